/*
 * When a detail fragment reports it is finished, calls pop on the ShowDetailActivity's
 * fragmentHelper.
 */
package app.listeners;

import ir.telvetia.app.activities.ShowDetailActivity;
import ir.telvetia.app.interfaces.FinishFragment;

public final class ShowDetailFinishListener implements FinishFragment {
    public final ShowDetailActivity activity;

    public ShowDetailFinishListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        activity.fragmentHelper.pop();
    }
}
