/*
 * Handles taps on a list of charters, where each row is a HashMap with a "charter" item and an
 * "isSelected" flag, and stores the tapped charter in the fragment's selectedCharter.
 */
package app.fragments.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import ir.telvetia.app.models.CharterItem;

import java.util.ArrayList;
import java.util.HashMap;

// Marks the clicked charter as the only selected one
public final class CharterItemClickListener implements AdapterView.OnItemClickListener {
    public final CharterDetailFragment fragment;
    public final ArrayList items;
    public final ArrayAdapter adapter;

    public CharterItemClickListener(CharterDetailFragment fragment, ArrayList items, ArrayAdapter adapter) {
        this.fragment = fragment;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes items directly, so items must be in the same order as the adapter's
        // rows.
        HashMap map = (HashMap) items.get(position);
        fragment.selectedCharter = (CharterItem) map.get("charter");
        // Every flag is cleared before the tapped one is set, so exactly one row ends up TRUE.
        for (HashMap entry : (ArrayList<HashMap>) items) {
            entry.put("isSelected", Boolean.FALSE);
        }
        map.put("isSelected", Boolean.TRUE);
        adapter.notifyDataSetChanged();
    }
}
