/*
 * Stores one ad, then opens the ads section (6) while the proxy points at a closed port, so the
 * first load fails and the stored ad stays listed. A direct call to the refresh listener then
 * fetches from the stub backend. That refresh must list three ads and save them next to the stored
 * one, making four rows. Clicking the third row opens Ads_timer with ads_id 3.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.fragments.main.AdsFragment;
import ir.telvetia.app.AppHost;
import ir.telvetia.app.activities.Ads_timer;
import ir.telvetia.app.activities.ShowDetailActivity;
import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.models.AdsModel;

import java.net.ServerSocket;
import java.util.Collections;

/** Job 14: saved ads come from the database, then from the backend on a pull (and are saved); one opens the ad screen. */
@RunWith(RobolectricTestRunner.class)
public class SavedAdsTest {
    static final String ADS = "GET http://backend.example/backend/public/api/advertisement?first=0&rows=10";

    @Test
    public void adsAreListedSavedRefreshedAndOpened() throws Exception {
        AppHost.backend();
        DatabaseApp.build(RuntimeEnvironment.getApplication(), db -> db.adsDao().insertAll(new AdsModel(9, "Saved ad", "", 1, "")));
        // The first request finds no server, so the saved ads stay listed.
        try (ServerSocket none = new ServerSocket(0)) {
            // The socket is bound only to get a free port and is closed when the block ends, so
            // nothing listens there when the request is made.
            System.setProperty("http.proxyPort", String.valueOf(none.getLocalPort()));
        }
        ShowDetailActivity a = (ShowDetailActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class).putExtra("show_detail_activity", 6));
        AdsFragment ads = (AdsFragment) a.getSupportFragmentManager().findFragmentByTag("base_6");
        AppHost.run(1000);
        assertEquals("Saved ad\n", AppHost.texts(ads.adsList, new StringBuilder()).toString());

        // Counting before the refresh makes the check independent of how many requests the first
        // load sent.
        int asked = Collections.frequency(AppHost.backend().requests(), ADS);
        // The listener is read from the private mListener field and called directly, standing in
        // for a pull gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(ads.refreshLayout, "mListener").onRefresh();
        AppHost.run(2000);
        assertEquals(asked + 1, Collections.frequency(AppHost.backend().requests(), ADS));
        assertEquals("Training courses\nInsurance\nMembership cards\n", AppHost.texts(ads.adsList, new StringBuilder()).toString());
        final int[] saved = new int[1];
        DatabaseApp.build(a, db -> saved[0] = db.adsDao().countAds());
        // Four rows: the stored ad 9 plus the three fetched ones.
        assertEquals(4, saved[0]);

        ads.adsList.getChildAt(2).performClick();
        Activity next = AppHost.next();
        assertEquals(Ads_timer.class, next.getClass());
        assertEquals(3, next.getIntent().getIntExtra("ads_id", -1));
    }
}
