/*
 * Drives section 2's charter list in two halves that share one RecyclerView and FragmentManager.
 * First it waits for the three rows, clicks the second row's title and checks the detail fragment
 * under base_7. After a back press it clicks the third row, which expands to show two sub-items,
 * then opens the second sub-item's detail and checks its title and its data_charter type.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapters.ChartersAdapter;
import app.fragments.main.CharterDetailFragment;
import app.fragments.main.CharterFragment;
import ir.telvetia.app.AppHost;
import ir.telvetia.app.activities.ShowDetailActivity;

/** Job 10: the charters list opens a leaf charter's detail, and a sub-item's detail. */
@RunWith(RobolectricTestRunner.class)
public class ChartersTest {

    @Test
    public void chartersAndSubItemsOpenTheirDetail() throws Exception {
        ShowDetailActivity a = (ShowDetailActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class).putExtra("show_detail_activity", 2));
        FragmentManager fm = a.getSupportFragmentManager();
        RecyclerView list = ((CharterFragment) fm.findFragmentByTag("base_2")).charterList;
        // The rows are read only after 200 ms of run time, which gives the adapter time to bind
        // them.
        AppHost.run(200);
        assertEquals("Charter 1\nCharter 2\nCharter 3\n", AppHost.texts(list, new StringBuilder()).toString());

        ((ChartersAdapter.CharterViewHolder) list.findViewHolderForAdapterPosition(1)).titleView.performClick();
        assertEquals("Charter 2", ((CharterDetailFragment) fm.findFragmentByTag("base_7")).charterItem.getTitle());

        // Back returns to the list so the third row can be clicked in the same activity.
        a.onBackPressed();
        ChartersAdapter.CharterViewHolder third = (ChartersAdapter.CharterViewHolder) list.findViewHolderForAdapterPosition(2);
        third.titleView.performClick();
        AppHost.run(200);
        // The holder is looked up again after the expand, because a rebind can give position 2 a
        // different holder than the one clicked.
        third = (ChartersAdapter.CharterViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("Charter 3\nCharter 3, part 1\nCharter 3, part 2\n", AppHost.texts(third.itemView, new StringBuilder()).toString());
        third.subList.getChildAt(1).performClick();
        CharterDetailFragment detail = (CharterDetailFragment) fm.findFragmentByTag("base_7");
        assertEquals("Charter 3, part 2", detail.charterItem.getTitle());
        assertEquals("data_charter", detail.getArguments().getString("type_charter"));
    }
}
