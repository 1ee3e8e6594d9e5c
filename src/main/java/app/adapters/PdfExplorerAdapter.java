/*
 * Renders the charter detail's document rows from maps of keyed values, reusing recycled row
 * views.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ir.telvetia.app.R;
import ir.telvetia.app.models.CharterItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the charter detail's document list: "title" is the parent's title, "charter" the
 * document and "isSelected" whether it is the chosen one, shown by the row's background.
 */
public class PdfExplorerAdapter extends ArrayAdapter<HashMap<String, Object>> {
    /**
     * Kept so getView can inflate the same layout the ArrayAdapter was given.
     */
    public final int resource;

    public PdfExplorerAdapter(Context context, int resource, ArrayList<HashMap<String, Object>> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every field is set on each call, so a reused view never keeps another row's text or
        // highlight.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        HashMap<String, Object> item = getItem(position);

        ((TextView) view.findViewById(R.id.item_pdf_explorer_title)).setText((String) item.get("title"));
        ((TextView) view.findViewById(R.id.item_pdf_explorer_name)).setText(((CharterItem) item.get("charter")).getTitle());
        // A missing or null isSelected counts as not selected. The casts above throw if title is
        // not a String or charter is not a CharterItem.
        view.setBackgroundColor(Boolean.TRUE.equals(item.get("isSelected")) ? Color.LTGRAY : Color.TRANSPARENT);
        return view;
    }
}
