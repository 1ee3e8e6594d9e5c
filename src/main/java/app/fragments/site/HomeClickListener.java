/*
 * Turns a tap on a home grid tile into a ShowDetailActivity start. The view id picks the section
 * index passed under "show_detail_activity".
 */
package app.fragments.site;

import android.content.Intent;
import android.view.View;

import ir.telvetia.app.R;
import ir.telvetia.app.activities.ShowDetailActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public HomeClickListener (HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        // Views not listed below keep -1 and open nothing.
        int index = -1;
        switch (v.getId()) {
            // For example, the charter tile gives index 2, so ShowDetailActivity starts with
            // "show_detail_activity" = 2.
            case R.id.activity_Home_item_charter:
                index = 2;
                break;
            case R.id.activity_Home_item_tutorial:
                index = 1;
                break;
            case R.id.activity_Home_item_Insurance:
                index = 3;
                break;
            case R.id.activity_Home_item_services:
                index = 4;
                break;
            case R.id.activity_Home_item_id_card:
                index = 5;
                break;
            case R.id.activity_Home_item_save_ads:
                index = 6;
                break;
        }

        if (index > -1) {
            Intent nextActivity = new Intent(v.getContext(), ShowDetailActivity.class);
            nextActivity.putExtra("show_detail_activity", index);
            // Started from the fragment, so the fragment must be attached when the tap arrives.
            this.homeFragment.startActivity(nextActivity);
        }
    }
}
