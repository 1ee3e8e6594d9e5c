/*
 * When run, resets the MainActivity's backPressedOnce flag to false.
 */
package app.listeners;

import ir.telvetia.app.activities.MainActivity;

public final class ClearFlagRunnable implements Runnable {
    public final MainActivity activity;

    public ClearFlagRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.backPressedOnce = false;
    }
}
