/*
 * Keeps the bottom navigation bar and the main pager in step: selecting a bar item moves
 * MainActivity's viewPager to that item's page.
 */
package app.listeners;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.telvetia.app.R;
import ir.telvetia.app.activities.MainActivity;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Turns the pager to the chosen item's page, except while the pager itself changes the
     * selection.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (!activity.navSyncing) {
            // Home, news, web search and instructions map to pages 0 to 3; any other id leaves the
            // page unchanged.
            switch (item.getItemId()) {
                case R.id.item_home:
                    activity.viewPager.setCurrentItem(0);
                    break;
                case R.id.item_news:
                    activity.viewPager.setCurrentItem(1);
                    break;
                case R.id.item_web_search:
                    activity.viewPager.setCurrentItem(2);
                    break;
                case R.id.item_instructions:
                    activity.viewPager.setCurrentItem(3);
                    break;
            }
        }
        // True is returned even while syncing or for an unknown id, so the bar shows the tapped
        // item as selected.
        return true;
    }
}
