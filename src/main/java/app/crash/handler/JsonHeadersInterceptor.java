/*
 * OkHttp interceptor that copies each outgoing request, adds JSON Accept and Content-Type headers
 * and passes the copy down the chain; it is stateless, so one INSTANCE is shared.
 */
package app.crash.handler;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Objects;

public final class JsonHeadersInterceptor implements Interceptor {
    public static final JsonHeadersInterceptor INSTANCE = new JsonHeadersInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain interceptorChain) throws IOException {
        Request oldRequest = interceptorChain.request();
        Objects.requireNonNull(oldRequest);
        Request.Builder builder = oldRequest.newBuilder();

        // addHeader appends, so a header of the same name already on the request is kept alongside
        // the new one.
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Content-Type", "application/json");
        Request request = builder.build();
        return interceptorChain.proceed(request);
    }
}
