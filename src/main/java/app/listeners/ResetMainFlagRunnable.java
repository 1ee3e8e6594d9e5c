package app.listeners;

import ir.telvetia.app.activities.MainActivity;

public final class ResetMainFlagRunnable implements Runnable {
    public final MainActivity.PageChangeListener pageListener;

    public ResetMainFlagRunnable(MainActivity.PageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public final void run() {
        // Clears navSyncing on the MainActivity reached through the page listener.
        pageListener.mainActivity.navSyncing = false;
    }
}
