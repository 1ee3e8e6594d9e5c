package app.listeners;

import ir.telvetia.app.activities.MainActivity;

public final class ResetMainFlagRunnable implements Runnable {
    public final MainActivity.MainActivityHelper activity;

    public ResetMainFlagRunnable(MainActivity.MainActivityHelper activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Clears navSyncing on the MainActivity reached through the helper.
        activity.mainActivity.navSyncing = false;
    }
}
