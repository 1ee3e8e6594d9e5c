package app.crash;

import e.a0;
import e.f0;
import e.i0.g.g_2;
import e.j;
import e.m;
import e.q;
import e.z;

import ir.rh.exceptionhandler.CrashActivity;
import ir.rh.exceptionhandler.utils.RetrofitCreator;

import app.crash.handler.JsonHeadersInterceptor;

import java.net.ProxySelector;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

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


    /**
     * Builds a new Retrofit client on every run and returns without waiting for the upload.
     */
    @Override
    public final void run() {
        final CrashActivity activity = this.activity;
        final String prefix = this.prefix;
        final int versionCode = this.versionCode;
        final String trace = this.trace;
        Objects.requireNonNull(activity);
        ArrayList interceptors = new ArrayList<>();
        new ArrayList<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        new ArrayDeque<>();
        List<a0> protocols = z.y;
        List<m> specs = z.z_2;

        if (ProxySelector.getDefault() == null) {
            new e.i0.l.a_2();
        }
        SocketFactory.getDefault();
        j jar = j.c_4;
        int first = e.f_2.a;
        e.a_2 authenticator = e.a_2.b;
        TimeUnit unit = TimeUnit.MINUTES;
        new g_2(5, 5L, unit);
        int second = q.a;
        e.c_2 pinner = e.c_2.b;
        interceptors.add(JsonHeadersInterceptor.INSTANCE);
        Retrofit.Builder builder1 = new Retrofit.Builder();
        // Retrofit requires the base URL to end with a slash.
        builder1.baseUrl("http://crashreports.example/backend/public/api/");
        z.b_2 builder2 = new z.b_2();
        Retrofit retrofit = builder1.client(new z(builder2))
                .addConverterFactory(h.c.a.a_2.a()).build();
        RetrofitCreator.RetrofitClient retrofitClient = retrofit.create(RetrofitCreator.RetrofitClient.class);
        // The version code is appended to the prefix; for example "app-" and 12 give "app-12".
        Call<f0> call = retrofitClient.postError(prefix + versionCode, trace);
        // The reply is only logged; the activity's state is not changed by it.
        call.enqueue(new ResponseCallback(activity));
    }

    public ErrorReportSender(CrashActivity activity, String prefix, int versionCode, String trace) {
        this.activity = activity;
        this.prefix = prefix;
        this.versionCode = versionCode;
        this.trace = trace;
    }
}
