/*
 * Reads a JSON response body into a value with the Gson TypeAdapter, requires that the whole
 * document is consumed, and closes the body whether parsing succeeds or throws.
 */
package app.converter.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import java.io.IOException;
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
    public Object convert(Object body) throws IOException, MalformedURLException, UnknownHostException {
        ResponseBody value = (ResponseBody) body;
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // Trailing content after the first value, as in {"a":1}{"b":2}, is rejected with an
            // exception instead of being silently dropped.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The finally block releases the body's stream even when read or the trailing check
            // throws.
            value.close();
        }
    }
}
