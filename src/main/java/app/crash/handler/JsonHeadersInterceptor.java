package app.crash.handler;

import e.c0;
import e.e0;
import e.i0.h.f_2;
import e.w;

import java.util.Objects;

public final class JsonHeadersInterceptor implements w {
    public static final JsonHeadersInterceptor INSTANCE = new JsonHeadersInterceptor();

    @Override
    public final e0 a(w.a_2 chain) {
        f_2 interceptorChain = (f_2) chain;
        c0 oldRequest = interceptorChain.e;
        Objects.requireNonNull(oldRequest);
        c0.a_2 builder = new c0.a_2(oldRequest);

        // Every request passing through here is marked as sending and accepting JSON.
        builder.c_4.a("Accept", "application/json");
        builder.c_4.a("Content-Type", "application/json");
        c0 request = builder.a();
        // Continues the chain with the rebuilt request and the chain's existing connection values.
        return interceptorChain.b(request, interceptorChain.b, interceptorChain.c_4);
    }
}
