/*
 * Child node of CharterItem that adds nothing; it inherits the fields, Type, getUrl prefix and
 * clone.
 */
package ir.telvetia.app.models;

public class SubCharterItem extends CharterItem{

	public SubCharterItem(Integer id, String title, String imageCharter,
						  SubCharterItem[] subCharterItems, String url) {
		super(id, title, imageCharter, subCharterItems, url);
	}
}
