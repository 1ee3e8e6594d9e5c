/*
 * Ends the splash screen. With an ad, it opens Ads_timer with the ad's id in the ads_id extra;
 * without one, it opens MainActivity. In both cases it then finishes the splash.
 */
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
        if (ad != null) {
            // Go to Ads Screen
            Intent i = new Intent(splash, Ads_timer.class);
            i.putExtra("ads_id", ad.getId());
            i.putExtra(null, true);
            splash.startActivity(i);
        } else {
            // Go to Main Screen
            splash.startActivity(new Intent(splash, MainActivity.class));
        }
        // Finishing after either start removes the splash, so going back does not return to it.
        splash.finish();
    }
}
