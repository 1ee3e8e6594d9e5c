// Stand-in for the download-progress helper's Retrofit converter factory, used because no registry here serves
// that helper: it turns the @RuntimeTag progress listener argument into the X-DProgress header's key.
package g.b.a;

import app.runtime.RuntimeTag;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class a_2 extends Converter.Factory {
    private final d_2 state;

    public a_2(d_2 state) {
        this.state = state;
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != c_2.class) {
            return null;
        }
        for (Annotation annotation : annotations) {
            if (annotation instanceof RuntimeTag) {
                return new Converter<c_2, String>() {
                    @Override
                    public String convert(c_2 listener) {
                        return state.add(listener);
                    }
                };
            }
        }
        return null;
    }
}
