/*
 * Runs once the app database is built for the ad screen. It looks up the ad by the activity's
 * adsId, then either shows the title and starts the image load or, if no row matches, retries
 * later by posting updateTask.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;

import ir.telvetia.app.activities.Ads_timer;
import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.models.AdsModel;

public final class AdLoadCallback implements DatabaseApp.BuildListener {
    public final Ads_timer activity;

    public AdLoadCallback(Ads_timer activity) {
        this.activity = activity;
    }

    @Override
    public final void onBuilt(DatabaseApp db) {
        AdsModel adsInfo = db.adsDao().findById(activity.adsId);

        // A Handler on the main looper puts updateTask on the UI thread whatever thread onBuilt
        // runs on.
        if (adsInfo == null) {
            // Ad not found: post the task after one second
            new Handler(Looper.getMainLooper()).postDelayed(activity.updateTask, 1000);
        } else {
            // Update UI
            activity.titleText.setText(adsInfo.getTitle());

            try {
                if (activity.adsImage != null) {
                    // The image address is a fixed base path plus the ad's stored file name; an
                    // exception from the load is only printed, and the title stays shown.
                    activity.loadImage("http://ads.example/backend/public/storage/uploadedFiles/advertisement/"
                            + adsInfo.getImage_file_name());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
