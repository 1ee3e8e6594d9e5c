/*
 * Routes side-drawer menu taps to ShowDetailActivity, passing a section number in the
 * show_detail_activity extra.
 */
package app.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;

import ir.telvetia.app.R;
import ir.telvetia.app.activities.MainActivity;
import ir.telvetia.app.activities.ShowDetailActivity;

public class NavListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * About us opens section 9 and contact us section 10; the drawer closes either way.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The intent is built for every item but started only for the two matching ids; any other
        // item just closes the drawer.
        Intent intent = new Intent(activity, ShowDetailActivity.class);
        if (item.getItemId() == R.id.item_about_us) {
            intent.putExtra("show_detail_activity", 9);
            activity.startActivity(intent);
        } else if (item.getItemId() == R.id.item_contact_us) {
            intent.putExtra("show_detail_activity", 10);
            activity.startActivity(intent);
        }
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the selection as handled even when no screen was opened.
        return true;
    }
}
