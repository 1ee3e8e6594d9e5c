/*
 * Checks the news page, the pager's second fragment. After loading it lists three titles, and a
 * pull-to-refresh sends exactly one more news request and leaves the same rows. Clicking the
 * second row opens section 11 with that item's title and text. Finally an empty success reply is
 * fed straight into the callback chain, which must reveal the error image while keeping the three
 * rows.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.adapters.TabsPagerAdapter;
import app.fragments.site.NewsCallback;
import app.fragments.site.NewsFragment;
import app.fragments.site.NewsListSuccessCallback;
import ir.telvetia.app.AppHost;
import ir.telvetia.app.activities.MainActivity;
import ir.telvetia.app.models.NewsModel;

import java.util.ArrayList;
import java.util.Collections;

/** Job 6: the news page lists the backend's news, refreshes on a pull and opens an item. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Counted with Collections.frequency, so only exact matches of this request line count.
     */
    static final String NEWS = "GET http://backend.example/backend/public/api/news";

    @Test
    public void newsAreListedRefreshedAndOpened() throws Exception {
        AppHost.backend();
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.run(2000);
        NewsFragment news = (NewsFragment) ((TabsPagerAdapter) main.viewPager.getAdapter()).fragments[1];
        String rows = AppHost.texts(news.recyclerView, new StringBuilder()).toString();
        assertEquals("General assembly\nNew courses\nOffice hours\n", rows);

        int asked = Collections.frequency(AppHost.backend().requests(), NEWS);
        // The refresh listener is read from the layout's private mListener field and called
        // directly, standing in for a swipe gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(news.swipeRefresh, "mListener").onRefresh();
        AppHost.run(2000);
        assertEquals(asked + 1, Collections.frequency(AppHost.backend().requests(), NEWS));
        assertEquals(rows, AppHost.texts(news.recyclerView, new StringBuilder()).toString());

        // Index 1 is the second row, New courses, whose text the detail screen must then show.
        news.recyclerView.getChildAt(1).performClick();
        Activity detail = AppHost.next();
        assertEquals(11, detail.getIntent().getIntExtra("show_detail_activity", -1));
        AppHost.run(500);
        String shown = AppHost.texts(detail.findViewById(ir.telvetia.app.R.id.activity_show_detail_frame), new StringBuilder()).toString();
        assertTrue(shown, shown.contains("New courses\nFive new training courses have been added.\n"));

        // An empty reply keeps the rows and reveals the error image.
        new NewsListSuccessCallback(new NewsCallback(news)).onSuccess(new ArrayList<NewsModel>(), null);
        // The callback is built by hand around the fragment, so this step makes no request and
        // tests only the empty-list handling.
        assertEquals(View.VISIBLE, news.errorImage.getVisibility());
        assertEquals(3, news.adapter.getItemCount());
    }
}
