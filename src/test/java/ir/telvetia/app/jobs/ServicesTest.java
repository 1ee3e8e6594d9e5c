/*
 * Opens the services section (4) and checks its paging: two tabs and a page-one title at first.
 * After moving to page 1 it expects a page-two title and a list holding services 11 and 12.
 * Clicking the second entry adds the charter detail fragment under base_7 with type data_services
 * and the title Service 12.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fragments.main.CharterDetailFragment;
import app.fragments.main.ServicesFragment;
import ir.telvetia.app.AppHost;
import ir.telvetia.app.activities.ShowDetailActivity;

/** Job 13: service titles in pages of ten with tab dots and a page title; a title opens its service. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Test
    public void servicesArePagedAndOpenTheirDetail() throws Exception {
        ShowDetailActivity a = (ShowDetailActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class).putExtra("show_detail_activity", 4));
        FragmentManager fm = a.getSupportFragmentManager();
        ServicesFragment s = (ServicesFragment) fm.findFragmentByTag("base_4");
        AppHost.run(200);
        assertEquals(2, s.tabs.getTabCount());
        assertEquals("Services (page 1)", s.titleView.getText().toString());

        s.pager.setCurrentItem(1);
        AppHost.run(500);
        assertEquals("Services (page 2)", s.titleView.getText().toString());
        // The pager's first child is a RecyclerView, so the second page's ListView is reached
        // through the holder at adapter position 1.
        ListView page = ((RecyclerView) s.pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.findViewById(ir.telvetia.app.R.id.item_services_list);
        assertEquals("Service 11\nService 12\n", AppHost.texts(page, new StringBuilder()).toString());

        // performItemClick is given the row view, position 1 and id 1, so the click handler sees
        // the second service on this page.
        page.performItemClick(page.getChildAt(1), 1, 1);
        CharterDetailFragment detail = (CharterDetailFragment) fm.findFragmentByTag("base_7");
        assertEquals("data_services", detail.getArguments().getString("type_charter"));
        assertEquals("Service 12", detail.charterItem.getTitle());
    }
}
