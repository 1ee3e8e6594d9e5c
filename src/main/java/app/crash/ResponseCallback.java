package app.crash;

import android.util.Log;

import e.f0;

import ir.rh.exceptionhandler.CrashActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only logs the outcome and never retries.
 */
public class ResponseCallback implements Callback<f0> {
    public ResponseCallback(CrashActivity activity) {
        super();
    }
    @Override
    public void onResponse(Call<f0> call, Response<f0> response) {
        try {
            Log.i("response", "onResponse: done - " + "\n" + response.body().string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<f0> call, Throwable t) {
        // A network or conversion failure ends here, with no further attempt.
        t.printStackTrace();
        Log.i("response", "onResponse: error");
    }
}
