/*
 * Replaces the adapter's ads with every row from adsDao and redraws the list. It then clears the
 * loading flag and the spinner, as the network callbacks do.
 */
package app.fragments.main;

import ir.telvetia.app.database.DatabaseApp;

public final class LoadAdsCallback implements DatabaseApp.BuildListener {
    public final AdsFragment fragment;

    public LoadAdsCallback(AdsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBuilt(DatabaseApp db) {
        fragment.loading = Boolean.FALSE;
        fragment.adapter.ads = db.adsDao().getAll();
        fragment.adapter.notifyDataSetChanged();
        fragment.refreshLayout.setRefreshing(false);
    }
}
