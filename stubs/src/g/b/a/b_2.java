// Stand-in for the download-progress helper's OkHttp interceptor, used because no registry here serves that
// helper: it reports a response body's bytes read to the listener named by the request's X-DProgress header.
package g.b.a;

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

public class b_2 implements Interceptor {
    private final d_2 state;

    public b_2(d_2 state) {
        this.state = state;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String key = request.header("X-DProgress");
        Response response = chain.proceed(request.newBuilder().removeHeader("X-DProgress").build());
        final c_2 listener = key == null ? null : state.listeners.remove(key);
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
                    listener.a(read, body.contentLength());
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
