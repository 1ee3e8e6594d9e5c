/*
 * Logs the outcome of an enqueued crash-report call under the "response" tag, without retrying or
 * changing any screen.
 */
package app.crash;

import android.util.Log;

import okhttp3.ResponseBody;

import ir.rh.exceptionhandler.CrashActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseCallback implements Callback<ResponseBody> {
    public ResponseCallback(CrashActivity activity) {
        super();
    }
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // A non-success reply has no body, only an error body.
            ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
            // string() reads the whole body into memory and can throw IOException, which is caught
            // below so a read error only prints a stack trace.
            Log.i("response", "onResponse: done - " + "\n" + (body == null ? null : body.string()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Reached on transport failures such as no connection, not on error status codes, which
        // arrive in onResponse.
        t.printStackTrace();
        Log.i("response", "onResponse: error");
    }
}
