/*
 * Wraps the GET notification/current reply; notification is null when the JSON lacks that key.
 */
package ir.telvetia.app.models;

import com.google.gson.annotations.SerializedName;

public class NotificationResponse {

	public @SerializedName("notification") NotificationCurrent notification;

	public NotificationCurrent getNotification() {
		return notification;
	}

	public void setNotification(NotificationCurrent notification) {
		this.notification = notification;
	}
}
