/*
 * Clicks each of the six home grid tiles and checks the ShowDetailActivity it opens. Its section
 * extra must run 1 to 6, its toolbar color must match the tile's color resource, and all six
 * toolbar titles must differ. The section 1 activity is kept to test fragment navigation. A tile
 * inside it hides base_1 and switches to the charter-details color. One back press restores base_1
 * and the section color with base_7 gone, and a second back press finishes the activity.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.telvetia.app.AppHost;
import ir.telvetia.app.R;
import ir.telvetia.app.activities.MainActivity;
import ir.telvetia.app.activities.ShowDetailActivity;

import java.util.HashSet;
import java.util.Set;

/** Job 5: the six home tiles open sections 1-6 with their toolbar; back steps through the fragments, then leaves. */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {

    @Test
    public void tilesOpenTheirSectionsAndBackStepsOut() throws Exception {
        AppHost.backend();
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewGroup grid = main.findViewById(R.id.mainGrid);
        // Indexed by tile position, so colors[i] belongs to section i + 1.
        int[] colors = {R.color.toolBarTutorials, R.color.toolBarCharter, R.color.toolBarInsurance,
                R.color.toolBarServices, R.color.toolBarIdCard, R.color.toolBarSaveAds};
        Set<String> titles = new HashSet<>();
        ShowDetailActivity training = null;
        for (int i = 0; i < 6; i++) {
            grid.getChildAt(i).performClick();
            ShowDetailActivity detail = (ShowDetailActivity) AppHost.next();
            assertEquals(i + 1, detail.getIntent().getIntExtra("show_detail_activity", -1));
            assertEquals(ContextCompat.getColor(main, colors[i]), detail.toolbarColor);
            titles.add(detail.toolbar.getTitle().toString());
            // Keeps only the activity from the first tile; later passes leave it unchanged.
            training = i == 0 ? detail : training;
        }
        // A set of size six means no two sections share a toolbar title.
        assertEquals(6, titles.size());

        ViewGroup tiles = training.findViewById(R.id.fragment_training_base);
        tiles.findViewWithTag("1").performClick();
        AppHost.run(500);
        Fragment first = training.getSupportFragmentManager().findFragmentByTag("base_1");
        assertTrue(first.isHidden());
        assertEquals(ContextCompat.getColor(main, R.color.toolBarCharterDetails), training.toolbarColor);

        training.onBackPressed();
        AppHost.run(100);
        assertFalse(first.isHidden());
        assertNull(training.getSupportFragmentManager().findFragmentByTag("base_7"));
        assertEquals(ContextCompat.getColor(main, colors[0]), training.toolbarColor);
        // The first back press only pops the detail fragment; the activity stays open.
        assertFalse(training.isFinishing());
        training.onBackPressed();
        assertTrue(training.isFinishing());
    }
}
