/*
 * Build callback that writes its course list through the DAO's list insert, without clearing the
 * table first as ReplaceCoursesTask does.
 */
package app.sync;

import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.models.CourseModel;

import java.util.List;

public final class InsertCoursesTask implements DatabaseApp.BuildListener {

    public final List<CourseModel> courses;

    public InsertCoursesTask(final List<CourseModel> courses) {
        this.courses = courses;
    }

    @Override
    public final void onBuilt(DatabaseApp db) {
        db.courseDao().insert(courses);
    }
}
