package app.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.adapters.ServicesAdapter;

import com.google.android.material.tabs.TabLayout;

import ir.telvetia.app.interfaces.CallbackFragment;
import ir.telvetia.app.models.CharterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows service titles in pages of ten inside a ViewPager2, with tab dots and a title that follows
 * the page.
 */
public class ServicesFragment extends b.m.b.m {
    public TabLayout tabs;
    public ViewPager2 pager;
    public TextView titleView;
    public CallbackFragment<Object> callback;
    public ServicesAdapter adapter;

    public ServicesFragment() {
        super();
    }

    // Updates the title when a tab is selected
    private class TitleTabListener implements TabLayout.d_2 {
        @Override
        public void b(TabLayout.g_2 item) {
            int pos = pager.getCurrentItem();

            if (pos == 0) {
                titleView.setText(C(ir.telvetia.app.R.string.first));
            } else {
                titleView.setText(C(ir.telvetia.app.R.string.second));
            }
        }

        @Override
        public void a(TabLayout.g_2 item) { }

        @Override
        public void c(TabLayout.g_2 item) { }
    }

    @Override // b.m.b.m
    public void h0(View view, Bundle bundle) {
        tabs = view.findViewById(ir.telvetia.app.R.id.fragment_services_tabDots);
        pager = view.findViewById(ir.telvetia.app.R.id.fragment_services_pager);
        titleView = view.findViewById(ir.telvetia.app.R.id.fragment_services_title);
        adapter = new ServicesAdapter();

        CharterItem[] all = c.d.a.a.a_2.h(view.getContext(),
                CharterItem.Type.DATA_SERVICES);
        List<List<String>> pages = new ArrayList<>();
        final int pageSz = 10;

        // The loop makes length/10 + 1 pages. For example, 23 items give the slices 0-9, 10-19 and
        // 20-22.
        for (int i = 0; i <= all.length / pageSz; i++) {
            List<String> page = new ArrayList<>();
            for (CharterItem item : all) {
                page.add(item.getTitle());
            }

            // subList is only a view, so each slice is copied into its own list before it is
            // stored.
            page = page.subList(i * pageSz, Math.min(all.length, (i + 1) * pageSz));
            pages.add(new ArrayList<>(page));
        }

        adapter.serviceItems = pages;
        // The listener gets the full item array, not the paged titles.
        adapter.listener = new CharterTabSelector(this, all);
        pager.setAdapter(adapter);

        // Attach the tab dots to the pager
        c.d.a.a.c0.e_2 mediator = new c.d.a.a.c0.e_2(tabs, pager, new c.d.a.a.c0.e_2.b_2() {});
        if (mediator.e) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.d = pager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.e = true;
        c.d.a.a.c0.e_2.c_2 pageChangeCallback = mediator.f = new c.d.a.a.c0.e_2.c_2(mediator.a);
        mediator.b.d.a.add(pageChangeCallback);
        c.d.a.a.c0.e_2.d_2 tabSelectedListener = new c.d.a.a.c0.e_2.d_2(mediator.b, true);
        mediator.g = tabSelectedListener;
        if (!mediator.a.H.contains(tabSelectedListener)) {
            mediator.a.H.add(tabSelectedListener);
        }
        c.d.a.a.c0.e_2.a_2 dataObserver = (c.d.a.a.c0.e_2.a_2) (mediator.h = mediator.new a_2());
        mediator.d.a.registerObserver(dataObserver);
        mediator.a();
        mediator.a.m(mediator.b.getCurrentItem(), 0.0F, true, true);

        TitleTabListener titleListener = new TitleTabListener();
        if (!tabs.H.contains(titleListener)) {
            tabs.H.add(titleListener);
        }
    }

    @Override // b.m.b.m
    public void N(Bundle savedInstanceState) {
        super.N(savedInstanceState);
    }

    @Override // b.m.b.m
    public View Q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ir.telvetia.app.R.layout.fragment_services, container, false);
    }
}
