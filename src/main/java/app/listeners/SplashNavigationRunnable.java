package app.listeners;

import android.content.Intent;

import ir.telvetia.app.activities.Ads_timer;
import ir.telvetia.app.activities.MainActivity;
import ir.telvetia.app.activities.ScreenSplash;
import ir.telvetia.app.models.AdsModel;

public final class SplashNavigationRunnable implements Runnable {
    public final ScreenSplash splash;
    public final AdsModel ad;

    public SplashNavigationRunnable(ScreenSplash splash, AdsModel ad) {
        this.splash = splash;
        this.ad = ad;
    }

    @Override
    public final void run() {
        ScreenSplash splashActivity = this.splash;
        AdsModel adsData = this.ad;

        // A null ad means there is nothing to show, so the user goes straight to MainActivity.
        if (adsData != null) {
            // Go to Ads Screen
            Intent i = new Intent(splashActivity, Ads_timer.class);
            // The ad screen is told which ad to show through the "ads_id" extra.
            i.putExtra("ads_id", adsData.getId());
            i.putExtra(null, true);
            splashActivity.startActivity(i);
        } else {
            // Go to Main Screen
            splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
        }
        // The splash finishes in both branches, so back never returns to it.
        splashActivity.finish();
    }
}
