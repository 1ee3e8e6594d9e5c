/*
 * Holds the CharterFragment that is passed to ChartersRequestHandler as a
 * ChartersAdapter.ChartersListener.
 */
package app.fragments.main;

import app.adapters.ChartersAdapter;

public final class CharterFragmentListener implements ChartersAdapter.ChartersListener {
    public final CharterFragment fragment;

    public CharterFragmentListener(CharterFragment fragment) {
        this.fragment = fragment;
    }
}
