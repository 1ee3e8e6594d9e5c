/*
 * Node of a charter tree: each item has an id, title, image and relative url plus child
 * SubCharterItem nodes, mapped to JSON by the @SerializedName keys. Type turns lowercase keys into
 * constants, getUrl builds a full address from the stored path, and clone gives a shallow copy.
 */
package ir.telvetia.app.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CharterItem implements Cloneable{

	public CharterItem(Integer id, String title, String imageCharter,
					   SubCharterItem[] subCharterItems, String url) {
		this.id = id;
		this.title = title;
		this.imageCharter = imageCharter;
		this.subCategory = subCharterItems;
		this.url = url;
	}
	/**
	 * toString is overridden to return typeString, so valueOfType compares against the lowercase
	 * key rather than the constant name.
	 */
	public enum Type {
		CARTSHENASAEI_DAMROOSTAEI("cartshenasaei_damroostaei"),
		DATA_CHARTER("data_charter"),
		DATA_SERVICES("data_services"),
		HOVATGOZARY_VA_BIME("hovatgozary_va_bime"),
		MOAREFI_SAZMAN("moarefi_sazman"),
		RAHHYE_ERTEBATI("rahhaye_ertebati"),
		TAFAHOM_NAME("tafahom_name"),
		BAYGANI_TABLIGHAT("baygani_tablighat"),
		TRANING("traning");

		public String typeString;

		Type(String typeString) {
			this.typeString = typeString;
		}

		/**
		 * Case-sensitive: valueOfType("data_charter") returns DATA_CHARTER, while "DATA_CHARTER",
		 * an unknown key or null returns null.
		 */
		public static CharterItem.Type valueOfType(String type) {

			if (CARTSHENASAEI_DAMROOSTAEI.toString().equals(type))
				return CARTSHENASAEI_DAMROOSTAEI;
			else if(DATA_CHARTER.toString().equals(type))
				return DATA_CHARTER;
			else if(DATA_SERVICES.toString().equals(type))
				return DATA_SERVICES;
			else if(HOVATGOZARY_VA_BIME.toString().equals(type))
				return HOVATGOZARY_VA_BIME;
			else if(MOAREFI_SAZMAN.toString().equals(type))
				return MOAREFI_SAZMAN;
			else if(RAHHYE_ERTEBATI.toString().equals(type))
				return RAHHYE_ERTEBATI;
			else if(TAFAHOM_NAME.toString().equals(type))
				return TAFAHOM_NAME;
			else if(BAYGANI_TABLIGHAT.toString().equals(type))
				return BAYGANI_TABLIGHAT;
			else if(TRANING.toString().equals(type))
				return TRANING;
			else
				return null;
		}

		@Override
		public String toString() {
			return this.typeString;
		}
	}
	
	
	@Expose
	public @SerializedName("id") Integer id;

	@Expose
	public @SerializedName("title") String title;

	@Expose
	public @SerializedName("image_charter") String imageCharter;

	/**
	 * Children are SubCharterItem, itself a CharterItem, so nesting can go to any depth; an absent
	 * key leaves null.
	 */
	@Expose
	public @SerializedName("sub_category") SubCharterItem[] subCategory;

	@Expose
	public @SerializedName("url") String url;

	public Integer getId() {
		return id;
	}

	public String getImage_charter() {
		return imageCharter;
	}

	public String getName() {
		return title;
	}

	public SubCharterItem[] getSubCategory() {
		return subCategory;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Prepends a fixed server address to the stored path, so setUrl expects the path alone;
	 * passing getUrl's result back to setUrl would double the prefix.
	 */
	public String getUrl() {
		return "http://server.example/" + url;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setImage_charter(String imageCharter) {
		this.imageCharter = imageCharter;
	}

	public void setName(String name) {
		this.title = name;
	}

	public void setSubCategory(SubCharterItem[] subCategory) {
		this.subCategory = subCategory;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Object.clone copies fields one level deep, so the copy shares the subCategory array with the
	 * original.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
