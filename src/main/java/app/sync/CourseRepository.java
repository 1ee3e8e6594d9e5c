/*
 * Holds the Context that the course callbacks use to open the database, plus a DataMode enum.
 */
package app.sync;

import android.content.Context;

public class CourseRepository {

    public enum DataMode {
        ONLINE,

        OFFLINE,

        BOTH
    }

    public final Context context;

    public CourseRepository(final Context context) {
        this.context = context;
    }
}
