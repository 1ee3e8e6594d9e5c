/*
 * Receives the result of one course refresh started by CourseLoadRunnable and applies it to the
 * PreregisterFragment reached through the timer task.
 */
package app.fragments.site;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import ir.telvetia.app.models.CourseModel;

import java.util.List;

import app.sync.CourseListListener;

public class CourseLoadCallback implements CourseListListener {

    public final RefreshTimerTask task;
    public final Context context;

    public CourseLoadCallback(RefreshTimerTask task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public void onCoursesLoaded(List<CourseModel> courses) {
        // Clearing refreshing lets the next RefreshTimerTask tick start a new load; the error path
        // clears it too, so a failure does not block later refreshes.
        this.task.fragment.refreshing = false;
        this.task.fragment.progressBar.setVisibility(View.INVISIBLE);
        this.task.fragment.adapter.updateCourses(courses, false);
    }

    @Override
    public void onCoursesError(String message) {
        this.task.fragment.refreshing = false;
        this.task.fragment.progressBar.setVisibility(View.INVISIBLE);
        // The message from the course source is shown as is.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
