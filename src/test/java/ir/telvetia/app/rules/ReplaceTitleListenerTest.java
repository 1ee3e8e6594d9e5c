/*
 * Starts the detail screen for section 9 and calls ReplaceTitleListener.onReplace with several
 * tags. "base_3" changes the toolbar title and sets the insurance toolbar colour. A tag without an
 * underscore, one with a non-number after it, and "base_8" leave both title and colour as they
 * were.
 */
package ir.telvetia.app.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.listeners.ReplaceTitleListener;

import ir.telvetia.app.AppHost;
import ir.telvetia.app.R;
import ir.telvetia.app.activities.ShowDetailActivity;

/** ReplaceTitleListener reads the section from the tag after the underscore; other tags leave the toolbar. */
@RunWith(RobolectricTestRunner.class)
public class ReplaceTitleListenerTest {

    @Test
    public void sectionTagRestylesOthersLeaveTheToolbar() throws Exception {
        ShowDetailActivity detail = (ShowDetailActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class)
                .putExtra("show_detail_activity", 9));
        String before = detail.toolbar.getTitle().toString();
        ReplaceTitleListener listener = new ReplaceTitleListener(detail);

        // The 3 after the underscore picks the section whose title and colour are applied.
        listener.onReplace("base_3", false);
        String insurance = detail.toolbar.getTitle().toString();
        assertNotEquals(before, insurance);
        assertEquals(ContextCompat.getColor(detail, R.color.toolBarInsurance), detail.toolbarColor);

        // "base_8" is well formed, yet like the two malformed tags it keeps the insurance styling,
        // so not every section number restyles the toolbar.
        for (String tag : new String[] {"base", "base_x", "base_8"}) {
            listener.onReplace(tag, true);
            assertEquals(insurance, detail.toolbar.getTitle().toString());
            assertEquals(ContextCompat.getColor(detail, R.color.toolBarInsurance), detail.toolbarColor);
        }
    }
}
