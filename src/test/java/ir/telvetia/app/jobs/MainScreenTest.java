/*
 * Walks the main screen. Moving the pager to page 1 selects the news item and sets the news title
 * and color, and a drag that is never finished leaves that style in place. Choosing the
 * instructions item moves the pager to page 3, and the drawer's about-us and contact-us items open
 * sections 9 and 10. Back from page 3 returns to page 0 and the next back only shows a toast.
 * After the 1100 ms wait, two more backs are needed before the activity finishes.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ir.telvetia.app.AppHost;
import ir.telvetia.app.R;
import ir.telvetia.app.activities.MainActivity;
import ir.telvetia.app.activities.ShowDetailActivity;

/** Job 3: pager and bottom navigation in step, title per page, drawer menu, back to page 0 then twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The frames a device draws: they move the pager's scroll on, Robolectric draws none. */
    private static void frames(MainActivity main) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            // computeScroll advances the pager's scroller one step; ten passes with 50 ms between
            // them let the page settle.
            main.viewPager.computeScroll();
            AppHost.run(50);
        }
    }

    @Test
    public void pagesNavigationDrawerAndBack() throws Exception {
        AppHost.backend();
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.run(300);

        main.viewPager.setCurrentItem(1);
        frames(main);
        assertEquals(R.id.item_news, main.bottomNav.getSelectedItemId());
        assertEquals("اخبار", main.toolbar.getTitle().toString());
        assertEquals(ContextCompat.getColor(main, R.color.toolBarNews), main.toolbarColor);
        // Mid-drag toward page 0 the toolbar keeps the shown page's style.
        main.viewPager.beginFakeDrag();
        main.viewPager.fakeDragBy(100);
        assertEquals("اخبار", main.toolbar.getTitle().toString());
        main.viewPager.endFakeDrag();
        frames(main);

        main.bottomNav.setSelectedItemId(R.id.item_instructions);
        frames(main);
        assertEquals(3, main.viewPager.getCurrentItem());
        assertEquals("تفاهم نامه ها", main.toolbar.getTitle().toString());

        NavigationView drawer = main.findViewById(R.id.navigation_view);
        int[] items = {R.id.item_about_us, R.id.item_contact_us};
        for (int i = 0; i < 2; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            ShowDetailActivity detail = (ShowDetailActivity) AppHost.next();
            assertEquals(9 + i, detail.getIntent().getIntExtra("show_detail_activity", -1));
        }

        main.onBackPressed();
        frames(main);
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(R.id.item_home, main.bottomNav.getSelectedItemId());
        // The first back on page 0 shows a toast instead of leaving.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
        // After 1100 ms the earlier press no longer counts, so the next press again only arms the
        // exit and the one after it finishes.
        AppHost.run(1100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
