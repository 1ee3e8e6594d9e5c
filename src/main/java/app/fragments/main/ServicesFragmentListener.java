/*
 * Holds a ServicesFragment and its charter items for ServicesAdapter. It implements
 * ServicesAdapter.ServicesListener without overriding any method, so it only carries state.
 */
package app.fragments.main;

import app.adapters.ServicesAdapter;

import ir.telvetia.app.models.CharterItem;

public final class ServicesFragmentListener implements ServicesAdapter.ServicesListener {
    /**
     * Holds the fragment and the same item array the service pages were built from.
     */
    public final ServicesFragment fragment;
    public final CharterItem[] items;

    public ServicesFragmentListener(ServicesFragment fragment, CharterItem[] items) {
        this.fragment = fragment;
        this.items = items;
    }
}
