/*
 * Retrofit callback for a CourseSafeResponse. A received response goes to a ResponseHandler, with
 * CourseSafeResponseHandler as its success callback and CourseErrorCallback as its failure
 * callback. A transport failure shows the fixed error text directly.
 */
package app.sync;

import app.download.ResponseHandler;

import ir.telvetia.app.models.CourseSafeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseSafeResponseCallback implements Callback<CourseSafeResponse> {

    public final CourseRepository repository;

    public final CourseSafeListener listener;

    public CourseSafeResponseCallback(final CourseRepository repository, final CourseSafeListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<CourseSafeResponse> call, Response<CourseSafeResponse> response) {
        final ResponseHandler handler = new ResponseHandler<>(response);
        handler.successCallback = new CourseSafeResponseHandler(this, listener);
        handler.failureCallback = new CourseErrorCallback(listener);
        // Passes true to dispatch, whereas CourseListCallback passes false.
        handler.dispatch(true);
    }

    @Override
    public void onFailure(Call<CourseSafeResponse> call, Throwable error) {
        listener.showMessage("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0627\u06cc\u062a");
    }
}
