/*
 * Tests Ads_timer's ad screen against an ad stored under id 7. It checks the title shown, the skip
 * button's visibility and when MainActivity starts, using AppHost's app-time loop for the
 * countdown.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.telvetia.app.AppHost;
import ir.telvetia.app.activities.Ads_timer;
import ir.telvetia.app.activities.MainActivity;
import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.models.AdsModel;

/** Job 2: the ad screen shows the stored ad, counts 10 s down (or offers skip) and moves on. */
@RunWith(RobolectricTestRunner.class)
public class AdScreenTest {

    private Ads_timer open(int id, boolean fromSplash) throws Exception {
        AppHost.backend();
        // Stores ad 7 before the activity starts, so only id 7 finds an ad.
        DatabaseApp.build(RuntimeEnvironment.getApplication(), db -> db.adsDao().insertAll(new AdsModel(7, "Spring fair", "t", 1, "ad1.png")));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Ads_timer.class).putExtra("ads_id", id);
        // fromSplash adds a boolean extra. The tests below show that with it the skip button is
        // hidden and MainActivity follows, and without it the button shows.
        return (Ads_timer) AppHost.start(fromSplash ? i.putExtra(null, true) : i);
    }

    @Test
    public void storedAdCountsDownThenOpensMain() throws Exception {
        Ads_timer ad = open(7, true);
        assertEquals("Spring fair", ad.titleText.getText().toString());
        assertEquals(View.GONE, ad.adsButton.getVisibility());
        // No start in the first 9500 ms, then one within the next 1000 ms, places the move between
        // 9.5 s and 10.5 s of app time.
        assertNull(AppHost.runUntilNext(9500));
        assertEquals(MainActivity.class, AppHost.runUntilNext(1000).getClass());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void skipButtonClosesTheSavedAd() throws Exception {
        Ads_timer ad = open(7, false);
        assertEquals(View.VISIBLE, ad.adsButton.getVisibility());
        ad.adsButton.performClick();
        assertTrue(ad.isFinishing());
        // After skipping, 11 s pass with no activity started, so skipping starts nothing even once
        // the countdown would have ended.
        assertNull(AppHost.runUntilNext(11000));
    }

    @Test
    public void unknownAdMovesOnAfterOneSecond() throws Exception {
        Ads_timer ad = open(999, true);
        assertEquals("", ad.titleText.getText().toString());
        // An unknown id shows an empty title and moves on between 900 ms and 1400 ms of app time.
        AppHost.run(900);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(MainActivity.class, AppHost.runUntilNext(500).getClass());
    }
}
