/*
 * Leaves the ad screen for the main screen: starts MainActivity, then finishes this Ads_timer
 * activity so going back does not return to the ad.
 */
package app.listeners;

import android.content.Intent;

import ir.telvetia.app.activities.Ads_timer;
import ir.telvetia.app.activities.MainActivity;

public final class OpenMainRunnable implements Runnable {
    public final Ads_timer activity;

    public OpenMainRunnable(Ads_timer activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Start MainActivity
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);

        // Close this ad screen
        activity.finish();
    }
}
