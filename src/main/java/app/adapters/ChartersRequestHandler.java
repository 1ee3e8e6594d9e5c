/*
 * Forwards charter taps from ChartersAdapter to the fragment that owns the list, reaching it
 * through the listener.
 */
package app.adapters;

import app.fragments.main.CharterFragmentListener;

import ir.telvetia.app.models.CharterItem;

/**
 * Passes a tapped charter's (id, sub id) to the fragment's callback as a DATA_CHARTER detail.
 */
public final class ChartersRequestHandler {
    /**
     * Typed as the empty ChartersListener interface, so the cast in openCharter is the only way
     * this class uses it.
     */
    public final ChartersAdapter.ChartersListener listener;

    public ChartersRequestHandler(ChartersAdapter.ChartersListener listener) {
        this.listener = listener;
    }

    /**
     * Ids are 1-based; a charter without a sub-item passes Integer.MAX_VALUE as the sub id. The
     * listener must be a CharterFragmentListener, or this cast throws.
     */
    public void openCharter(int id, int subId) {
        ((CharterFragmentListener) listener).fragment.callback.onCallback(id, subId, CharterItem.Type.DATA_CHARTER);
    }
}
