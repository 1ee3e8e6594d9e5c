/*
 * Plain advertisement holder with no Gson names, typing id as int and active as boolean where
 * AdsModel uses Integer and int.
 */
package ir.telvetia.app.models;

public class AdvertisementModel {
	public int id;
	public String title;
	public String text;
	public boolean active;
	public String imageFileName;

	/**
	 * There is no constructor, so a new instance starts with id 0, active false and null strings.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public boolean isActive() {
		return active;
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

	public void setActive(boolean active) {
		this.active = active;
	}
}
