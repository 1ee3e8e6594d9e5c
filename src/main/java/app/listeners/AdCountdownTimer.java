/*
 * Drives the ad screen's countdown: each tick writes a label plus the whole seconds left into the
 * activity's countdownText, and on finish writes a closing label and posts the activity's
 * updateTask to its handler.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import ir.telvetia.app.activities.Ads_timer;

public class AdCountdownTimer extends CountDownTimer {
    public final Ads_timer activity;

    public AdCountdownTimer(Ads_timer activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 4999 ms left shows 4.
        activity.countdownText.setText("\u062b\u0627\u0646\u06cc\u0647 \u0628\u0627\u0642\u06cc \u0645\u0627\u0646\u062f\u0647: "
                + (millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        activity.countdownText.setText("\u067e\u0627\u06cc\u0627\u0646");
        activity.handler.post(activity.updateTask);
    }
}
