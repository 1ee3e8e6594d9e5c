/*
 * Starts MainActivity and clicks the tile tagged "1:2" in the pager's fourth fragment. It then
 * checks that the opened activity's type_charter extra is tafahom_name and that its PDF list shows
 * the row Memorandum 1, part 2.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.adapters.TabsPagerAdapter;
import ir.telvetia.app.AppHost;
import ir.telvetia.app.R;
import ir.telvetia.app.activities.MainActivity;

/** Job 8: a memorandum tile opens the charter detail (section 7) of its TAFAHOM_NAME item. */
@RunWith(RobolectricTestRunner.class)
public class MemorandaTest {

    @Test
    public void tileOpensItsMemorandum() throws Exception {
        AppHost.backend();
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((TabsPagerAdapter) main.viewPager.getAdapter()).fragments[3].getView().findViewWithTag("1:2").performClick();

        // AppHost.next is read as the activity the click started.
        Activity detail = AppHost.next();
        assertEquals("tafahom_name", detail.getIntent().getStringExtra("type_charter"));
        AppHost.run(500);
        String rows = AppHost.texts(detail.findViewById(R.id.fragment_charter_detail_list_pdf), new StringBuilder()).toString();
        // The rows are passed as the assertion message so a failure prints what was shown.
        assertTrue(rows, rows.contains("Memorandum 1, part 2"));
    }
}
