/*
 * Success path of CourseListCallback: treats the result as a course list, passes it to the
 * listener, then replaces the stored courses with it.
 */
package app.sync;

import app.download.SuccessHandler;

import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.models.CourseModel;

import java.util.List;

import retrofit2.Response;

public final class CourseListResponseHandler implements SuccessHandler {

    public final CourseListCallback callback;
    public final CourseListListener listener;

    public CourseListResponseHandler(final CourseListCallback callback, final CourseListListener listener) {
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result, Response response) {
        final List<CourseModel> courses = (List<CourseModel>) result;
        // A null or empty list counts as an error, so an empty reply does not clear the local
        // table; the listener is notified before the database replace is started.
        if (courses != null && !courses.isEmpty()) {
            listener.onCoursesLoaded(courses);
            DatabaseApp.build(callback.repository.context, new ReplaceCoursesTask(courses));
        } else {
            listener.onCoursesError("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0627\u06cc\u062a");
        }
    }
}
