/*
 * Handles the splash screen's ad request. A server response is wrapped in a ResponseHandler whose
 * success handler is AdsSuccessCallback and whose failure handler is AdsFailureCallback. A network
 * failure schedules navigation without an ad. Both handlers reach the splash activity through this
 * object's splash field.
 */
package app.listeners;

import ir.telvetia.app.activities.ScreenSplash;
import ir.telvetia.app.models.AdsModel;
import ir.telvetia.app.models.SafeResponse;

import app.download.ResponseHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsResponseCallback implements Callback<SafeResponse<List<AdsModel>>> {
    public final ScreenSplash splash;

    public AdsResponseCallback(ScreenSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onResponse(Call<SafeResponse<List<AdsModel>>> call, Response<SafeResponse<List<AdsModel>>> response) {
        // Delegate logic to the Handler
        ResponseHandler<SafeResponse<List<AdsModel>>, List<AdsModel>> handler = new ResponseHandler<>(response);

        handler.successCallback = new app.listeners.AdsSuccessCallback(this);
        handler.failureCallback = new app.listeners.AdsFailureCallback(this);

        // Both handlers are assigned before dispatch is called with false.
        handler.dispatch(false);
    }

    @Override
    public void onFailure(Call<SafeResponse<List<AdsModel>>> call, Throwable t) {
        // Pass null to signal failure
        ScreenSplash.scheduleNavigation(splash, null);
    }
}
