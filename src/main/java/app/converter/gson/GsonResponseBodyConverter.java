package app.converter.gson;

import c.d.b.d.d_2;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;

import e.f0;

import java.net.MalformedURLException;
import java.net.UnknownHostException;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object body) throws d_2, MalformedURLException, UnknownHostException {
        f0 value = (f0) body;
        c.d.b.d.a_2 jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Anything after the first JSON value fails the conversion instead of being silently
            // ignored.
            if (jsonReader.Y() != c.d.b.d.b_2.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The response body is closed on success and on every failure.
            value.close();
        }
    }
}
