/*
 * Opens the detail screen for section 1 and clicks three training tiles in turn on the fragment
 * tagged "base_1". Tile "3" only shows a toast, tile "1" fills the "base_7" fragment with the
 * training documents, and tile "2" shows the pre-registration fragment "base_12". All steps share
 * one FragmentManager and one tile view, so the back press between the last two steps is needed to
 * return to the tiles before clicking again.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.fragments.main.CharterDetailFragment;
import app.fragments.site.PreregisterFragment;
import ir.telvetia.app.AppHost;
import ir.telvetia.app.activities.ShowDetailActivity;

/** Job 9: the training tiles open the training documents, the pre-registration, or a toast. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    @Test
    public void tilesOpenDocumentsPreregistrationOrToast() throws Exception {
        AppHost.backend();
        // setup() takes the activity through create, start and resume, so the tile fragment
        // already has a view when it is looked up below.
        ActivityController<ShowDetailActivity> c = Robolectric.buildActivity(ShowDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class).putExtra("show_detail_activity", 1)).setup();
        ShowDetailActivity a = c.get();
        FragmentManager fm = a.getSupportFragmentManager();
        View tiles = fm.findFragmentByTag("base_1").getView();

        tiles.findViewWithTag("3").performClick();
        assertEquals("\u062f\u0631\u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0641\u0639\u0627\u0644 \u0646\u0645\u06cc\u0628\u0627\u0634\u062f", ShadowToast.getTextOfLatestToast());

        tiles.findViewWithTag("1").performClick();
        // Gives the documents' load 200 ms to finish before the rows are read.
        AppHost.run(200);
        CharterDetailFragment docs = (CharterDetailFragment) fm.findFragmentByTag("base_7");
        String rows = AppHost.texts(docs.getView(), new StringBuilder()).toString();
        // Each row is read as its parent title followed by the document title, the order
        // flattenCharters gives them.
        assertTrue(rows, rows.contains("Training documents\nTraining document 1\nTraining documents\nTraining document 2\n"));

        // Leaves the documents and shows the tiles again; the saved tiles view is reused for the
        // next click.
        a.onBackPressed();
        tiles.findViewWithTag("2").performClick();
        assertTrue(fm.findFragmentByTag("base_12") instanceof PreregisterFragment);
        assertTrue(fm.findFragmentByTag("base_12").isVisible());
        // Leaving the screen stops the pre-registration's course timer.
        c.pause().stop().destroy();
    }
}
