/*
 * Title and text of the current notification, nested under the notification key of
 * NotificationResponse.
 */
package ir.telvetia.app.models;

import com.google.gson.annotations.SerializedName;

public class NotificationCurrent {

	public @SerializedName("title") String title;
	public @SerializedName("text") String text;

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
