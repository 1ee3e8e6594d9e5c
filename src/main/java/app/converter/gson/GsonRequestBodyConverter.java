package app.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import e.d0;
import e.x;

import f.e_2;
import f.f_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter /* okhttp3.RequestBody */ {
    /**
     * Every request body gets this media type; the writer encodes UTF-8 to match the declared
     * charset.
     */
    public static final x MEDIA_TYPE = x.a("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        f_2 buffer = new f_2();
        OutputStreamWriter writer = new OutputStreamWriter(new e_2(buffer), UTF_8);
        c.d.b.d.c_2 jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, (T) value);
        // Closing flushes the writer into the buffer, so it must come before the buffer is read.
        jsonWriter.close();
        return d0.create(MEDIA_TYPE, buffer.J());
    }
}
