package app.sync;

import ir.telvetia.app.models.CourseModel;

import java.util.List;

/**
 * Handlers cast this listener to CourseLoadCallback, so implementations must implement that as
 * well.
 */
public interface CourseListListener {
    void onCoursesLoaded(List<CourseModel> courses);

    void onCoursesError(String message);
}
