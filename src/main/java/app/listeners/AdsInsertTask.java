/*
 * Once the database is built, inserts the whole ad list given to the constructor through the ads
 * DAO in one insertAll call.
 */
package app.listeners;

import ir.telvetia.app.database.DatabaseApp;

import java.util.List;

public class AdsInsertTask implements DatabaseApp.BuildListener {
    public final List ads;

    public AdsInsertTask(AdsResponseCallback owner, List ads) {
        this.ads = ads;
    }

    @Override
    public void onBuilt(DatabaseApp db) {
        db.adsDao().insertAll(this.ads);
    }
}
