/*
 * OkHttp interceptor that rebuilds each outgoing request with an Accept header asking for JSON and
 * sends the copy down the chain; the shared INSTANCE can serve every client.
 */
package app.download;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Objects;

public final class AcceptJsonInterceptor implements Interceptor {
    public static final AcceptJsonInterceptor INSTANCE = new AcceptJsonInterceptor();
    @Override
    public final Response intercept(Interceptor.Chain realChain) throws IOException {
        Request request = realChain.request();
        Objects.requireNonNull(request);
        Request.Builder builder = request.newBuilder();
        // addHeader appends rather than replaces, so a request that already has Accept ends up
        // with both values.
        builder.addHeader("Accept", "application/json");
        return realChain.proceed(builder.build());
    }
}
