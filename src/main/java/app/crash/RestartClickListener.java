/*
 * Click handler on the crash screen that passes the crash info and trace from the launching Intent
 * to the activity's reportCrash, then opens the callback activity if one is set.
 */
package app.crash;

import android.content.Intent;
import android.view.View;

import ir.rh.exceptionhandler.CrashActivity;

import java.util.Objects;

public final class RestartClickListener implements View.OnClickListener {
    public final CrashActivity activity;
    public final Intent intent;

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        // These extra keys must match the ones CrashLauncher writes, and a missing key yields
        // null.
        String information = intent.getStringExtra("CrashActivity-info");
        String trace = intent.getStringExtra("CrashActivity-trace");
        activity.reportCrash(information, trace);

        if (activity.callbackActivityClass != null) {
            activity.startActivity(new Intent(activity, activity.callbackActivityClass));
        }
    }

    public RestartClickListener(CrashActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
}
