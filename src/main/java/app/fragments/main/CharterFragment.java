package app.fragments.main;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChartersAdapter;
import app.adapters.ChartersRequestHandler;

import ir.telvetia.app.interfaces.CallbackFragment;
import ir.telvetia.app.models.CharterItem;

import java.util.ArrayList;

/**
 * Lists DATA_CHARTER items, each paired with a selection flag that starts false.
 */
public class CharterFragment extends b.m.b.m {
    public CallbackFragment<Object> callback;
    public RecyclerView charterList;
    public ChartersAdapter adapter;

    public CharterFragment() {
        super();
    }

    @Override // b.m.b.m
    public void d0() {
        this.E = true;
        if (adapter != null) {
            // Clear every selection
            ArrayList list = new ArrayList<>();
            for (Pair pair : adapter.charters) {
                list.add(Pair.create(pair.first, Boolean.FALSE));
            }
            adapter.charters.clear();
            adapter.charters.addAll(list);
            adapter.a.b();
        }
    }

    @Override // b.m.b.m
    public void h0(View view, Bundle savedInstanceState) {
        charterList = (RecyclerView) view.findViewById(ir.telvetia.app.R.id.fragment_charter_rc);
        adapter = new ChartersAdapter();
        charterList.setLayoutManager(
                new LinearLayoutManager(charterList.getContext()));
        charterList.setAdapter(adapter);
        // Items come from c.d.a.a.a_2.h for DATA_CHARTER. Each starts unselected before the
        // adapter is notified.
        CharterItem[] items = c.d.a.a.a_2.h(charterList.getContext(), CharterItem.Type.DATA_CHARTER);
        adapter.charters.clear();
        for (CharterItem item : items) {
            adapter.charters.add(Pair.create(item, Boolean.FALSE));
        }
        adapter.a.b();
        CharterFragmentListener listener = new CharterFragmentListener(this);
        // The request handler is attached only if the adapter has none yet.
        if (adapter.callback == null) {
            adapter.callback = new ChartersRequestHandler(listener);
        }
    }

    @Override // b.m.b.m
    public void N(Bundle savedInstanceState) {
        super.N(savedInstanceState);
    }

    @Override // b.m.b.m
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ir.telvetia.app.R.layout.fragment_charter, container, false);
    }
}
