/*
 * Retrofit callback for a request that returns a course list wrapped in SafeResponse. A received
 * response goes to a ResponseHandler, with CourseListResponseHandler set as its success callback
 * and CourseListErrorCallback as its failure callback, and both report to the same listener. A
 * transport failure reports the fixed error text directly.
 */
package app.sync;

import app.download.ResponseHandler;

import ir.telvetia.app.models.CourseModel;
import ir.telvetia.app.models.SafeResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseListCallback implements Callback<SafeResponse<List<CourseModel>>> {

    /**
     * Exposed so the success handler can reach the repository's context for database work.
     */
    public final CourseRepository repository;

    public final CourseListListener listener;

    public CourseListCallback(final CourseRepository repository, final CourseListListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<SafeResponse<List<CourseModel>>> call, Response<SafeResponse<List<CourseModel>>> response) {
        final ResponseHandler handler = new ResponseHandler<>(response);
        handler.successCallback = new CourseListResponseHandler(this, listener);
        handler.failureCallback = new CourseListErrorCallback(listener);
        handler.dispatch(false);
    }

    @Override
    public void onFailure(Call<SafeResponse<List<CourseModel>>> call, Throwable error) {
        listener.onCoursesError("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0627\u06cc\u062a");
    }
}
