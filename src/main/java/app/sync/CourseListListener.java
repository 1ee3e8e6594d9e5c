package app.sync;

import ir.telvetia.app.models.CourseModel;

import java.util.List;

/**
 * Receives the courses of a list request, or its error message.
 */
public interface CourseListListener {
    void onCoursesLoaded(List<CourseModel> courses);

    void onCoursesError(String message);
}
