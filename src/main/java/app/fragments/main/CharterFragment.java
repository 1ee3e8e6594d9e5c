/*
 * Lists the DATA_CHARTER items from CharterItemsProvider in a ChartersAdapter, where each row is a
 * pair of item and selected flag. onViewCreated creates the adapter, fills it with every item
 * unselected, and gives it a ChartersRequestHandler that wraps a CharterFragmentListener. onResume
 * then sets every flag back to false, so returning to this screen shows no selection.
 */
package app.fragments.main;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import app.adapters.ChartersAdapter;
import app.adapters.ChartersRequestHandler;
import app.util.CharterItemsProvider;

import ir.telvetia.app.interfaces.CallbackFragment;
import ir.telvetia.app.models.CharterItem;

import java.util.ArrayList;

public class CharterFragment extends Fragment {
    public CallbackFragment<Object> callback;
    public RecyclerView charterList;
    public ChartersAdapter adapter;

    public CharterFragment() {
        super();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is only assigned in onViewCreated, so the reset is skipped when that has not
        // run.
        if (adapter != null) {
            // Clear every selection
            ArrayList list = new ArrayList<>();
            // Pair fields cannot be changed, so each entry is rebuilt with the same item and
            // FALSE, keeping the original order.
            for (Pair pair : adapter.charters) {
                list.add(Pair.create(pair.first, Boolean.FALSE));
            }
            // Clearing and refilling keeps the same list object that the adapter reads from.
            adapter.charters.clear();
            adapter.charters.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        charterList = view.findViewById(ir.telvetia.app.R.id.fragment_charter_rc);
        adapter = new ChartersAdapter();
        charterList.setLayoutManager(
                new LinearLayoutManager(charterList.getContext()));
        charterList.setAdapter(adapter);
        // Items come from CharterItemsProvider.getCharters for DATA_CHARTER. Each starts unselected before the
        // adapter is notified.
        CharterItem[] items = CharterItemsProvider.getCharters(charterList.getContext(), CharterItem.Type.DATA_CHARTER);
        adapter.charters.clear();
        for (CharterItem item : items) {
            adapter.charters.add(Pair.create(item, Boolean.FALSE));
        }
        adapter.notifyDataSetChanged();
        // The listener holds only this fragment and reaches the adapter through
        // ChartersRequestHandler.
        CharterFragmentListener listener = new CharterFragmentListener(this);
        if (adapter.callback == null) {
            adapter.callback = new ChartersRequestHandler(listener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ir.telvetia.app.R.layout.fragment_charter, container, false);
    }
}
