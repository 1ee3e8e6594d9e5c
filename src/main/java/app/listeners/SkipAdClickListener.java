/*
 * Handles the skip button on the ad screen.
 */
package app.listeners;

import android.view.View;

import ir.telvetia.app.activities.Ads_timer;

public final class SkipAdClickListener implements View.OnClickListener {
    public final Ads_timer activity;

    public SkipAdClickListener(Ads_timer activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.adsEnabled) {
            // Cancelling first stops further ticks; calling onFinish directly then runs the same
            // end step the timer would have run, including posting updateTask.
            activity.countDownTimer.cancel();
            // Manually trigger onFinish
            activity.countDownTimer.onFinish();
        } else {
            // Otherwise just close the activity
            activity.finish();
        }
    }
}
