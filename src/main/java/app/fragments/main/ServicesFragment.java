/*
 * Shows the DATA_SERVICES item titles in a ViewPager2 through ServicesAdapter, ten titles per
 * page. Each page has a dot in the tab layout, and a header changes text when a tab is selected.
 * ServicesFragmentListener receives the full item array, while the adapter holds only the paged
 * titles.
 */
package app.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import androidx.fragment.app.Fragment;

import app.adapters.ServicesAdapter;
import app.util.CharterItemsProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ir.telvetia.app.interfaces.CallbackFragment;
import ir.telvetia.app.models.CharterItem;

import java.util.ArrayList;
import java.util.List;

public class ServicesFragment extends Fragment {
    public TabLayout tabs;
    public ViewPager2 pager;
    public TextView titleView;
    public CallbackFragment<Object> callback;
    public ServicesAdapter adapter;

    public ServicesFragment() {
        super();
    }

    // Updates the title when a tab is selected
    private class TitleTabListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab item) {
            // The text follows the pager's current item, not the tab argument. Page 0 shows the
            // first string and every later page shows the second.
            int pos = pager.getCurrentItem();

            if (pos == 0) {
                titleView.setText(getString(ir.telvetia.app.R.string.first));
            } else {
                titleView.setText(getString(ir.telvetia.app.R.string.second));
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab item) { }

        @Override
        public void onTabUnselected(TabLayout.Tab item) { }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        tabs = view.findViewById(ir.telvetia.app.R.id.fragment_services_tabDots);
        pager = view.findViewById(ir.telvetia.app.R.id.fragment_services_pager);
        titleView = view.findViewById(ir.telvetia.app.R.id.fragment_services_title);
        adapter = new ServicesAdapter();

        CharterItem[] all = CharterItemsProvider.getCharters(view.getContext(),
                CharterItem.Type.DATA_SERVICES);
        List<List<String>> pages = new ArrayList<>();
        final int pageSz = 10;

        // Integer division gives length / 10 + 1 pages. For 25 items, i runs from 0 to 2 and gives
        // ranges [0,10), [10,20) and [20,25). For 20 items the last range is [20,20), so an exact
        // multiple of ten adds an empty page, and zero items give one empty page.
        for (int i = 0; i <= all.length / pageSz; i++) {
            List<String> page = new ArrayList<>();
            // The full title list is rebuilt on every pass, so that subList can cut the current
            // page from it.
            for (CharterItem item : all) {
                page.add(item.getTitle());
            }

            page = page.subList(i * pageSz, Math.min(all.length, (i + 1) * pageSz));
            // subList returns a view of the temporary list, so it is copied to keep the page
            // separate from it.
            pages.add(new ArrayList<>(page));
        }

        adapter.serviceItems = pages;
        // The listener gets the whole array, not the paged titles.
        adapter.listener = new ServicesFragmentListener(this, all);
        pager.setAdapter(adapter);

        // Attach the tab dots to the pager
        new TabLayoutMediator(tabs, pager, (tab, position) -> { }).attach();

        TitleTabListener titleListener = new TitleTabListener();
        // The title is only set when a tab is selected; nothing here sets it before the first
        // selection.
        tabs.addOnTabSelectedListener(titleListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ir.telvetia.app.R.layout.fragment_services, container, false);
    }
}
