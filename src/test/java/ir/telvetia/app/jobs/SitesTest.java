/*
 * Starts the main screen with the backend in place, clicks the tile tagged "2" on the third page
 * of the pager, and checks the activity that the click starts. The click must send a view intent
 * whose data is that site's web address.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapters.TabsPagerAdapter;
import ir.telvetia.app.AppHost;
import ir.telvetia.app.activities.MainActivity;

/** Job 7: a related-site tile opens its web address. */
@RunWith(RobolectricTestRunner.class)
public class SitesTest {

    @Test
    public void tileOpensItsWebAddress() throws Exception {
        AppHost.backend();
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((TabsPagerAdapter) main.viewPager.getAdapter()).fragments[2].getView().findViewWithTag("2").performClick();

        // Robolectric records started activities instead of running them, so the next recorded
        // intent is the one the tile click sent.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://province.example/", opened.getDataString());
    }
}
