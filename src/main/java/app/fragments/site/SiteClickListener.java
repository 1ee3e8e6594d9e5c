/*
 * Opens a site from a tile tap.
 */
package app.fragments.site;

import android.view.View;

/**
 * Opens the site whose 1-based index is the tapped tile's tag.
 */
public final class SiteClickListener implements View.OnClickListener {
    public final SiteFragment fragment;

    public SiteClickListener(SiteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Tags must be strings of digits. A non-String tag throws ClassCastException and an
        // unparsable one throws NumberFormatException, and neither is caught here.
        fragment.openSite(Integer.parseInt((String) v.getTag()));
    }
}
