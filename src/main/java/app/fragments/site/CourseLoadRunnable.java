/*
 * Runs one course refresh on the main thread after RefreshTimerTask posts it. It shows the spinner
 * and, depending on the data mode, starts a database load, a server request, or both. Each path
 * reports to one shared CourseLoadCallback that ends the refresh.
 */
package app.fragments.site;

import android.content.Context;
import android.view.View;

import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.interfaces.RetrofitClient;

import app.sync.CourseListCallback;
import app.sync.CourseRepository;
import app.sync.LoadCoursesTask;
import app.util.CharterItemsProvider;

public final class CourseLoadRunnable implements Runnable {
    public final RefreshTimerTask task;
    public final Context context;

    public CourseLoadRunnable(RefreshTimerTask task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public final void run() {
        // This touches views, so it relies on being posted to the fragment's main-looper handler
        // rather than run on the Timer thread.
        this.task.fragment.progressBar.setVisibility(View.VISIBLE);
        CourseRepository repository = this.task.fragment.repository;
        CourseRepository.DataMode mode = CourseRepository.DataMode.ONLINE;
        // With BOTH, each branch gets this same callback, so it can be called twice for one
        // refresh.
        CourseLoadCallback callback = new CourseLoadCallback(this.task, this.context);
        // Offline mode reads the local database, online mode fetches the first page from the server
        if (mode == CourseRepository.DataMode.BOTH || mode == CourseRepository.DataMode.OFFLINE) {
            DatabaseApp.build(repository.context, new LoadCoursesTask(callback));
        }
        if (mode == CourseRepository.DataMode.BOTH || mode == CourseRepository.DataMode.ONLINE) {
            CharterItemsProvider.getService(RetrofitClient.class).getCourses(0L, 20L).enqueue(new CourseListCallback(repository, callback));
        }
    }
}
