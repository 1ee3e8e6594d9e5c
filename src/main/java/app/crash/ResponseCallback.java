package app.crash;

import android.util.Log;

import okhttp3.ResponseBody;

import ir.rh.exceptionhandler.CrashActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only logs the outcome and never retries.
 */
public class ResponseCallback implements Callback<ResponseBody> {
    public ResponseCallback(CrashActivity activity) {
        super();
    }
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            Log.i("response", "onResponse: done - " + "\n" + response.body().string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A network or conversion failure ends here, with no further attempt.
        t.printStackTrace();
        Log.i("response", "onResponse: error");
    }
}
