package app.download;

import e.c0;
import e.e0;
import e.w;

import java.util.Objects;

public final class AcceptJsonInterceptor implements w {
    public static final AcceptJsonInterceptor INSTANCE = new AcceptJsonInterceptor();
    @Override
    public final e0 a(w.a_2 chain) {
        e.i0.h.f_2 realChain = ((e.i0.h.f_2) chain);
        c0 request = realChain.e;
        Objects.requireNonNull(request);
        // The copied request gets an Accept: application/json header, and every other part is
        // kept.
        c0.a_2 builder = new c0.a_2(request);
        builder.c_4.a("Accept", "application/json");
        return realChain.b(builder.a(), realChain.b, realChain.c_4);
    }
}
