/*
 * Declares a Retrofit service that posts an error report as a form-encoded request to the
 * mobile-app-error path.
 */
package ir.rh.exceptionhandler.utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RetrofitClient {

    /**
     * Each argument is sent as one form field under a bracketed key; the returned Call sends
     * nothing until executed or enqueued.
     */
    @FormUrlEncoded
    @POST("mobile-app-error")
    Call<ResponseBody> postError(@Field("mobileAppError[error]") String error,
                       @Field("mobileAppError[info]") String info);
}
