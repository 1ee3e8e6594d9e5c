/*
 * Build callback that reads every stored course and hands the list to onCoursesLoaded, which gets
 * an empty list for an empty table; it never calls onCoursesError.
 */
package app.sync;

import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.models.CourseModel;

import java.util.List;

public final class LoadCoursesTask implements DatabaseApp.BuildListener {

    public final CourseListListener listener;

    public LoadCoursesTask(final CourseListListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBuilt(DatabaseApp db) {
        final List<CourseModel> courses = db.courseDao().getAll();
        listener.onCoursesLoaded(courses);
    }
}
