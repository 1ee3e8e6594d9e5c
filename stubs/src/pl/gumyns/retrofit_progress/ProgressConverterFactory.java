// Stand-in for the retrofit_progress library's Retrofit converter factory, used because no registry here serves
// that library: it turns the @DownloadProgress progress listener argument into the X-DProgress header's key.
package pl.gumyns.retrofit_progress;

import pl.gumyns.retrofit_progress.annotation.DownloadProgress;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ProgressConverterFactory extends Converter.Factory {
    private final ProgressListenerPool pool;

    public ProgressConverterFactory(ProgressListenerPool pool) {
        this.pool = pool;
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != ProgressListener.class) {
            return null;
        }
        for (Annotation annotation : annotations) {
            if (annotation instanceof DownloadProgress) {
                return new Converter<ProgressListener, String>() {
                    @Override
                    public String convert(ProgressListener listener) {
                        return pool.add(listener);
                    }
                };
            }
        }
        return null;
    }
}
