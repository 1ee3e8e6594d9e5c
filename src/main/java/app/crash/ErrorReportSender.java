/*
 * Sends one crash trace as a Runnable. run builds a Retrofit client whose OkHttp client adds JSON
 * headers through JsonHeadersInterceptor, posts the trace, and hands the reply to
 * ResponseCallback. The call is enqueued, so run returns before any reply arrives.
 */
package app.crash;

import ir.rh.exceptionhandler.CrashActivity;
import ir.rh.exceptionhandler.utils.RetrofitClient;

import app.converter.gson.GsonConverterFactory;
import app.crash.handler.JsonHeadersInterceptor;

import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Posts a crash trace to the error-reporting endpoint.
 */
public final class ErrorReportSender implements Runnable {
    public final CrashActivity activity;
    public final String prefix;
    public final int versionCode;
    public final String trace;


    @Override
    public final void run() {
        Objects.requireNonNull(activity);
        // A fresh Retrofit and OkHttp client is built on each run, and nothing is cached between
        // reports.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("http://crashreports.example/backend/public/api/");
        Retrofit retrofit = builder.client(new OkHttpClient.Builder().addInterceptor(JsonHeadersInterceptor.INSTANCE).build())
                .addConverterFactory(GsonConverterFactory.create()).build();
        RetrofitClient retrofitClient = retrofit.create(RetrofitClient.class);
        // The first argument joins prefix and version code as text, so prefix "v" and 12 give
        // "v12".
        Call<ResponseBody> call = retrofitClient.postError(prefix + versionCode, trace);
        call.enqueue(new ResponseCallback(activity));
    }

    public ErrorReportSender(CrashActivity activity, String prefix, int versionCode, String trace) {
        this.activity = activity;
        this.prefix = prefix;
        this.versionCode = versionCode;
        this.trace = trace;
    }
}
