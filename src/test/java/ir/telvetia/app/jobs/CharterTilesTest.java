/*
 * Opens the detail screen for sections 3, 5, 9 and 10 in turn, clicks the tile tagged "2" in each
 * section's base fragment, and checks the charter detail fragment that click adds under tag
 * base_7. That fragment must carry the expected charter type argument and item title. The three
 * arrays are read in parallel by index, so they must keep the same length and order.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fragments.main.CharterDetailFragment;
import ir.telvetia.app.AppHost;
import ir.telvetia.app.activities.ShowDetailActivity;

/** Job 12: the tiles of insurance (3), id cards (5), about us (9) and contact us (10) open their charter type. */
@RunWith(RobolectricTestRunner.class)
public class CharterTilesTest {

    @Test
    public void tilesOpenTheirCharterType() throws Exception {
        int[] sections = {3, 5, 9, 10};
        String[] types = {"hovatgozary_va_bime", "cartshenasaei_damroostaei", "moarefi_sazman", "rahhaye_ertebati"};
        String[] titles = {"Insurance 2", "Id card 2", "Structure", "Phone numbers"};
        for (int i = 0; i < sections.length; i++) {
            // Each pass starts a fresh ShowDetailActivity with its own FragmentManager, so a
            // base_7 fragment from an earlier pass is never found here.
            ShowDetailActivity a = (ShowDetailActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class).putExtra("show_detail_activity", sections[i]));
            FragmentManager fm = a.getSupportFragmentManager();
            fm.findFragmentByTag("base_" + sections[i]).getView().findViewWithTag("2").performClick();
            CharterDetailFragment detail = (CharterDetailFragment) fm.findFragmentByTag("base_7");
            assertEquals(types[i], detail.getArguments().getString("type_charter"));
            assertEquals(titles[i], detail.charterItem.getTitle());
        }
    }
}
