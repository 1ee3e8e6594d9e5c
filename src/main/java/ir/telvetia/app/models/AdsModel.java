/*
 * One advertisement as read from GET advertisement and as laid out in the advertisement table,
 * whose columns match these fields.
 */
package ir.telvetia.app.models;

import com.google.gson.annotations.SerializedName;

public class AdsModel {

	public AdsModel()
	{

	}

	public AdsModel(Integer id, String title, String text, int active,
					String imageFileName)
	{
		this.id = id;
		this.title = title;
		this.text = text;
		this.active = active;
		this.imageFileName = imageFileName;
	}

	/**
	 * Integer, so the id may be null, matching the nullable primary key of the advertisement
	 * table.
	 */
	@SerializedName("id") public Integer id;
	@SerializedName("title") public String title;
	@SerializedName("text") public String text;
	/**
	 * An int flag rather than a boolean, so the JSON must carry a number; getActive and isActive
	 * both return this raw value.
	 */
	@SerializedName("active") public int active;
	@SerializedName("image_file_name") public String imageFileName;

	public int getActive() {
		return active;
	}

	public Integer getId() {
		return id;
	}

	public String getImage_file_name() {
		return imageFileName;
	}

	public String getText() {
		return text;
	}

	public String getTitle() {
		return title;
	}

	public int isActive() {
		return active;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setImage_file_name(String imageFileName) {
		this.imageFileName = imageFileName;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
