/*
 * Writes the given ads through adsDao().insertAll once DatabaseApp delivers the database. Only the
 * list is stored.
 */
package app.fragments.main;

import ir.telvetia.app.database.DatabaseApp;

import java.util.List;

public class InsertAdsAction implements DatabaseApp.BuildListener {
    public final List ads;

    public InsertAdsAction(AdsFragment.ResponseCallback callback, List ads) {
        this.ads = ads;
    }

    @Override
    public void onBuilt(DatabaseApp value) {
        value.adsDao().insertAll(ads);
    }
}
