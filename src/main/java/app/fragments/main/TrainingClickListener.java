/*
 * Turns taps on TrainingFragment's tiles into actions by parsing each tile's string tag as a
 * number. The tiles that open a screen ask the hosting activity to do it through the
 * CallbackFragment interface.
 */
package app.fragments.main;

import android.view.View;
import android.widget.Toast;

import ir.telvetia.app.interfaces.CallbackFragment;
import ir.telvetia.app.models.CharterItem;
import ir.telvetia.app.utils.G;

/**
 * Click handler for TrainingFragment's tiles. The tag string chooses the action.
 */
public final class TrainingClickListener implements View.OnClickListener {
    public final TrainingFragment fragment;

    public TrainingClickListener(TrainingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // A tag that can't be parsed leaves id at -1. Views without a string tag and ids other
        // than 1, 2 and 3 do nothing.
        if (view.getTag() instanceof String) {
            int id = -1;
            try {
                // parseInt rejects surrounding spaces and decimals, so a tag such as 1.0 also
                // leaves id at -1 and the tap does nothing.
                id = Integer.parseInt(((String) view.getTag()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (id) {
                // 1 sends code 7 with the training type. 2 sends code 12 alone. 3 only shows a
                // toast.
                case 1:
                    // A detached fragment has no context, so the tap is dropped. An attached one
                    // needs an activity that implements CallbackFragment, or the cast throws.
                    if (fragment.getContext() != null)
                        ((CallbackFragment) fragment.getContext()).onCallback(7, id, Integer.MAX_VALUE, CharterItem.Type.TRANING);
                    break;
                case 2:
                    if (fragment.getContext() != null)
                        ((CallbackFragment) fragment.getContext()).onCallback(12);
                    break;
                case 3:
                    if (fragment.getContext() != null) {
                        // Cancels the previous toast so rapid taps replace the message instead of
                        // queuing it.
                        if (fragment.toast != null) fragment.toast.cancel();
                        // The toast is built on the application context and kept on the fragment,
                        // so the next tap can cancel it.
                        fragment.toast = Toast.makeText(G.applicationContext,
                                "\u062f\u0631\u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0641\u0639\u0627\u0644 \u0646\u0645\u06cc\u0628\u0627\u0634\u062f",
                                Toast.LENGTH_SHORT);
                        fragment.toast.show();
                    }
                    break;
            }
        }
    }
}
