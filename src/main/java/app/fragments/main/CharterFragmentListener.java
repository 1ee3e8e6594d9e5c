package app.fragments.main;

import app.adapters.ChartersAdapter;

// Anonymous from CharterFragment.h0
public final class CharterFragmentListener implements ChartersAdapter.ChartersListener {
    public final CharterFragment fragment;

    public CharterFragmentListener(CharterFragment fragment) {
        this.fragment = fragment;
    }
}
