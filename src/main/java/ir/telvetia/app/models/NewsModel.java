/*
 * One news item from GET news, mapped by Gson with sub_title and image_file_name as JSON keys; the
 * accessor names copy those underscored keys.
 */
package ir.telvetia.app.models;

import com.google.gson.annotations.SerializedName;

public class NewsModel {

    /**
     * No no-argument constructor exists, so Gson creates instances without running any
     * constructor, and fields missing from the JSON keep Java defaults.
     */
    public NewsModel(Integer id, String title, String subTitle, String text, int active,
                     String imageFileName)
    {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.text = text;
        this.active = active;
        this.imageFileName = imageFileName;
    }

    /**
     * Integer, so a missing id is null, while the int active becomes 0.
     */
    public @SerializedName("id") Integer id;

    public @SerializedName("title") String title;

    public @SerializedName("sub_title") String subTitle;

    public @SerializedName("text") String text;

    /**
     * An int flag, not a boolean, as in AdsModel; the JSON has to carry a number.
     */
    public @SerializedName("active") int active;

    public @SerializedName("image_file_name") String imageFileName;

    public int getActive() {
        return active;
    }

    public Integer getId() {
        return id;
    }

    public String getImage_file_name() {
        return imageFileName;
    }

    public String getSub_title() {
        return subTitle;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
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

    public void setSub_title(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
