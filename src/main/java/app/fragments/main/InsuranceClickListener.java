/*
 * Turns a click on an insurance child view into onCallback(7, id, Integer.MAX_VALUE,
 * HOVATGOZARY_VA_BIME) on the fragment's context. The id is the view's string tag parsed as an
 * int.
 */
package app.fragments.main;

import android.view.View;

import ir.telvetia.app.interfaces.CallbackFragment;
import ir.telvetia.app.models.CharterItem;

public final class InsuranceClickListener implements View.OnClickListener {
    public final InsuranceFragment fragment;

    public InsuranceClickListener(InsuranceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getTag() instanceof String) {
            int id = -1;
            // An unparsable tag is logged and leaves id at -1. That fails the id > 0 test below,
            // as do tags of "0" or below.
            try {
                id = Integer.parseInt(((String) view.getTag()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The context is cast to CallbackFragment, so the host must implement it.
            if (id > 0 && fragment.getContext() != null) {
                ((CallbackFragment) fragment.getContext()).onCallback(7, id,
                        Integer.MAX_VALUE, CharterItem.Type.HOVATGOZARY_VA_BIME);
            }
        }
    }
}
