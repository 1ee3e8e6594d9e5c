/*
 * Build callback that removes every course row through the DAO's deleteAll once it receives the
 * database; one shared instance is exposed.
 */
package app.sync;

import ir.telvetia.app.database.DatabaseApp;

public final class ClearCoursesTask implements DatabaseApp.BuildListener {

    public static final ClearCoursesTask INSTANCE = new ClearCoursesTask();

    @Override
    public final void onBuilt(DatabaseApp db) {
        db.courseDao().deleteAll();
    }
}
