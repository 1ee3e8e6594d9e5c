package app.fragments.main;

import android.view.View;

import ir.telvetia.app.interfaces.CallbackFragment;
import ir.telvetia.app.models.CharterItem;

public final class IdCardClickListener implements View.OnClickListener {
    public final IdCardFragment fragment;

    public IdCardClickListener(IdCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The tag holds a numeric id as a string. If the tag isn't a string, nothing happens. If
        // it can't be parsed, id stays -1. Positive ids are sent only while getContext() is not null.
        if (view.getTag() instanceof String) {
            int id = -1;
            try {
                id = Integer.parseInt(((String) view.getTag()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (id > 0 && fragment.getContext() != null) {
                ((CallbackFragment) fragment.getContext()).onCallback(7, id, Integer.MAX_VALUE, CharterItem.Type.CARTSHENASAEI_DAMROOSTAEI);
            }
        }
    }
}
