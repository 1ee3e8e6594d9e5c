package app.fragments.site;

import android.content.Context;

import java.util.TimerTask;

/**
 * Timer task run every period by PreregisterFragment. It starts a course load only when none is
 * running, the adapter exists and the fragment is attached.
 */
public class RefreshTimerTask extends TimerTask {

    public final PreregisterFragment fragment;

    public RefreshTimerTask(PreregisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Context context = this.fragment.getActivity();
        // Returns early while a load is in progress, before onViewCreated has made the adapter, or
        // after the fragment is detached.
        if (this.fragment.refreshing || this.fragment.adapter == null || context == null)
            return;

        // Set here on the Timer thread before posting, so the next tick skips even if the runnable
        // has not run yet.
        this.fragment.refreshing = true;
        this.fragment.handler.post(new CourseLoadRunnable(this, context));
    }
}
