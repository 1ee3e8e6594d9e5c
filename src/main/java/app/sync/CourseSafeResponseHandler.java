/*
 * Applies a CourseSafeResponse to the listener's fragment and to the local database. Registered
 * and duplicate courses are flagged as chosen, and full-capacity courses get a remaining capacity
 * of 0. The fragment's selection is then cleared and all three groups are added to its adapter,
 * after which registered and duplicate courses are stored. A null result shows the fixed error
 * text instead.
 */
package app.sync;

import app.fragments.site.ToastMessageListener;
import app.download.SuccessHandler;

import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.models.CourseModel;
import ir.telvetia.app.models.CourseSafeResponse;

import java.util.List;

import retrofit2.Response;

public final class CourseSafeResponseHandler implements SuccessHandler {

    public final CourseSafeResponseCallback callback;
    public final CourseSafeListener listener;

    public CourseSafeResponseHandler(final CourseSafeResponseCallback callback, final CourseSafeListener listener) {
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result, Response rawResponse) {
        final CourseSafeResponse response = (CourseSafeResponse) result;
        if (response != null) {
            // Registered and duplicate courses are marked as chosen with a remaining capacity of -3.
            for (CourseModel registered : response.getRegistered()) {
                registered.setChosen(true);
                registered.setRemainingCapacity(-3);
            }
            for (CourseModel duplicate : response.getDuplicate()) {
                duplicate.setChosen(true);
                duplicate.setRemainingCapacity(-3);
            }
            // Full courses are not marked chosen and, unlike the other two groups, are not written
            // to the database below.
            for (CourseModel full : response.getFullCapacity()) {
                full.setRemainingCapacity(0);
            }

            final List<CourseModel> registeredCourses = response.getRegistered();
            final List<CourseModel> fullCapacityCourses = response.getFullCapacity();
            final List<CourseModel> duplicateCourses = response.getDuplicate();

            // The listener is cast to ToastMessageListener to reach its fragment; selectedCourses
            // is cleared before the three groups are added to the adapter.
            final ToastMessageListener messageListener = (ToastMessageListener) listener;
            messageListener.fragment.selectedCourses.clear();
            messageListener.fragment.adapter.addCourses(registeredCourses, true);
            messageListener.fragment.adapter.addCourses(fullCapacityCourses, true);
            messageListener.fragment.adapter.addCourses(duplicateCourses, true);
            // Each group gets its own build request and InsertCoursesTask, so registered and
            // duplicate courses are written in two separate DAO calls.
            DatabaseApp.build(callback.repository.context, new InsertCoursesTask(response.getRegistered()));
            DatabaseApp.build(callback.repository.context, new InsertCoursesTask(response.getDuplicate()));
        } else {
            listener.showMessage("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0627\u06cc\u062a");
        }
    }
}
