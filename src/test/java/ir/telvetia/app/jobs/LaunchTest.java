/*
 * Checks two launch paths. With the normal stub backend the splash requests one advertisement and
 * the next screen is Ads_timer. Its ads_id extra must find a row in the local database whose title
 * matches the screen's title. With a backend whose advertisements data is an empty JSON object,
 * the splash opens MainActivity instead and shows exactly one long toast.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ir.telvetia.app.AppHost;
import ir.telvetia.app.activities.Ads_timer;
import ir.telvetia.app.activities.MainActivity;
import ir.telvetia.app.database.DatabaseApp;
import stubs.backend.BackendServer;

import java.io.File;
import java.nio.file.Files;

/** Job 1: the splash asks for ads, saves the first and opens the ad screen with its id; a server error opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashSavesTheFirstAdAndOpensTheAdScreen() throws Exception {
        AppHost.backend();
        Activity splash = AppHost.launch();
        Activity next = AppHost.runUntilNext(10000);

        assertEquals(Ads_timer.class, next.getClass());
        int adId = next.getIntent().getIntExtra("ads_id", -1);
        assertTrue(AppHost.backend().requests().contains("GET http://backend.example/backend/public/api/advertisement?first=0&rows=1"));
        final String[] title = new String[1];
        // The lambda writes into a one-element array because locals captured by a lambda must be
        // effectively final.
        DatabaseApp.build(splash, db -> title[0] = db.adsDao().findById(adId).getTitle());
        assertEquals(title[0], ((Ads_timer) next).titleText.getText().toString());
    }

    @Test
    public void serverErrorOpensTheMainScreenWithTheErrorToast() throws Exception {
        AppHost.backend();
        File data = Files.createTempDirectory("broken").toFile();
        Files.write(new File(data, "advertisements.json").toPath(), "{}".getBytes());
        // Set only around BackendServer.start and cleared right after it.
        System.setProperty("backend.data", data.getPath());
        // Port 0 lets the server take any free port, read back through port().
        BackendServer broken = BackendServer.start(0);
        System.clearProperty("backend.data");
        System.setProperty("http.proxyPort", String.valueOf(broken.port()));
        AppHost.launch();

        assertEquals(MainActivity.class, AppHost.runUntilNext(5000).getClass());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        broken.stop();
    }
}
