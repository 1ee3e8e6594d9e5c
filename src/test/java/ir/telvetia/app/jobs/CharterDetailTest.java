/*
 * Tests the charter detail fragment from listing to display. It opens ShowDetailActivity for
 * charter 1 with no sub-item and checks the listed documents. It then downloads one, shows it and
 * reopens it from the cache. Finally it checks the failure paths against a backend without files
 * and against a cache path that can't be written. The steps share one activity and run in order,
 * each relying on the state the one before left.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.fragments.main.CharterDetailFragment;
import ir.telvetia.app.AppHost;
import ir.telvetia.app.activities.ShowDetailActivity;
import stubs.backend.BackendServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Job 11: the charter detail lists its documents, downloads the chosen one into the cache and shows it. */
@RunWith(RobolectricTestRunner.class)
public class CharterDetailTest {
    /**
     * The request line BackendServer logs for the second document; counting it shows whether the
     * cached copy was reused.
     */
    static final String PDF = "GET http://server.example/files/charters/data_charter_1_2.pdf";

    @Test
    public void chosenDocumentIsDownloadedCachedAndShown() throws Exception {
        BackendServer backend = AppHost.backend();
        // 7 picks the fragment tagged base_7, and Integer.MAX_VALUE as sub id means no sub-item,
        // as ChartersAdapter sends it.
        ShowDetailActivity a = (ShowDetailActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class)
                .putExtra("show_detail_activity", 7).putExtra("id_charter", 1).putExtra("id_sub_charter", Integer.MAX_VALUE).putExtra("type_charter", "data_charter"));
        CharterDetailFragment f = (CharterDetailFragment) a.getSupportFragmentManager().findFragmentByTag("base_7");
        ListView list = f.getView().findViewById(ir.telvetia.app.R.id.fragment_charter_detail_list_pdf);
        AppHost.run(200);
        // Each row gives the parent's title, then the document's title, in the order
        // PdfExplorerAdapter binds them.
        assertEquals("Charter 1\nCharter 1, part 1\nCharter 1\nCharter 1, part 2\n", AppHost.texts(list, new StringBuilder()).toString());

        f.showButton.performClick();
        // With no row selected, show only brings up a toast.
        assertEquals("لطفا یکی از آیتم ها راانتخاب کنید!", ShadowToast.getTextOfLatestToast());

        // Row 1 is the second document, whose file name ends in _1_2.
        list.performItemClick(list.getChildAt(1), 1, 1);
        f.showButton.performClick();
        AppHost.run(3000);
        assertEquals(1, Collections.frequency(backend.requests(), PDF));
        // Progress reaches 100 and the file lands in the cache's pdfs folder. Once the PDF has
        // loaded, the list hides and the toolbar shows the document title.
        assertEquals(100, f.progressBar.getProgress());
        assertTrue(new File(a.getCacheDir(), "pdfs/data_charter_1_2.pdf").isFile());
        assertEquals(View.GONE, f.pdfListLayout.getVisibility());
        assertEquals("Charter 1, part 2", a.toolbar.getTitle().toString());

        a.onBackPressed();
        assertEquals(View.VISIBLE, f.pdfListLayout.getVisibility());
        f.showButton.performClick();
        AppHost.run(500);
        // Still one request: showing the same document again reads it from the cache.
        assertEquals(1, Collections.frequency(backend.requests(), PDF));
        assertEquals(View.GONE, f.pdfListLayout.getVisibility());

        // A backend without the document: the download fails, a toast tells so and show works again.
        a.onBackPressed();
        // The property must be set before start and cleared right after, so only this server
        // serves from the empty folder; the proxy port then points the app at it.
        System.setProperty("backend.data", Files.createTempDirectory("empty").toString());
        BackendServer empty = BackendServer.start(0);
        System.clearProperty("backend.data");
        System.setProperty("http.proxyPort", String.valueOf(empty.port()));
        try {
            // Row 0 is data_charter_1_1, which is not yet cached, so show has to download it.
            list.performItemClick(list.getChildAt(0), 0, 0);
            f.showButton.performClick();
            AppHost.run(2000);
        } finally {
            empty.stop();
            // Restores the proxy port to the shared backend even if a step above throws.
            AppHost.backend();
        }
        assertTrue(ShadowToast.showedToast("\u062e\u0637\u0627:\u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06cc\u0644 \u0628\u0627 \u0645\u0634\u06a9\u0644 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f!"));
        assertTrue(f.showButton.isEnabled());
        assertEquals(View.VISIBLE, f.pdfListLayout.getVisibility());

        // The file can't be written: the failure is reported and show works again.
        assertTrue(new File(a.getCacheDir(), "pdfs/data_charter_1_1.pdf.download").mkdirs());
        // A directory at the .download path of data_charter_1_1 keeps the file from being written;
        // row 0 is still selected from the step before.
        f.showButton.performClick();
        // The button is disabled as soon as show starts, before any work finishes.
        assertFalse(f.showButton.isEnabled());
        AppHost.run(2000);
        assertTrue(f.showButton.isEnabled());
        // After the failure the button works again and progress is back at 0.
        assertEquals(0, f.progressBar.getProgress());
    }
}
