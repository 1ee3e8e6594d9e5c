/*
 * Build callback that clears the courses table and then inserts the given list; deleteAll commits
 * on its own first, so if the insert fails the old rows are already gone.
 */
package app.sync;

import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.models.CourseModel;

import java.util.List;

public final class ReplaceCoursesTask implements DatabaseApp.BuildListener {

    public final List<CourseModel> courses;

    public ReplaceCoursesTask(final List<CourseModel> courses) {
        this.courses = courses;
    }

    @Override
    public final void onBuilt(DatabaseApp db) {
        db.courseDao().deleteAll();
        db.courseDao().insert(courses);
    }
}
