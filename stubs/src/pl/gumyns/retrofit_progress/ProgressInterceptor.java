// Stand-in for the retrofit_progress library's OkHttp interceptor, used because no registry here serves that
// library: it reports a response body's bytes read to the listener named by the request's X-DProgress header.
package pl.gumyns.retrofit_progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class ProgressInterceptor implements Interceptor {
    private final ProgressListenerPool pool;

    public ProgressInterceptor(ProgressListenerPool pool) {
        this.pool = pool;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String key = request.header("X-DProgress");
        Response response = chain.proceed(request.newBuilder().removeHeader("X-DProgress").build());
        final ProgressListener listener = key == null ? null : pool.listeners.remove(key);
        if (listener == null) {
            return response;
        }
        final ResponseBody body = response.body();
        final BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            long read;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long n = super.read(sink, byteCount);
                if (n != -1) {
                    read += n;
                    listener.update(read, body.contentLength());
                }
                return n;
            }
        });
        return response.newBuilder().body(new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        }).build();
    }
}
