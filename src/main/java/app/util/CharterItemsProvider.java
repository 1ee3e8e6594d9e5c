/*
 * Static helpers that build Retrofit services, load one type's charter list from assets and parse
 * JSON with Gson.
 */
package app.util;

import android.content.Context;

import com.google.gson.Gson;

import app.converter.gson.GsonConverterFactory;
import app.download.AcceptJsonInterceptor;

import ir.telvetia.app.models.CharterItem;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Creates the backend services, reads the charter data shipped in assets (one file a type, named
 * by its typeString) and parses JSON.
 */
public final class CharterItemsProvider {

    public static <T> T getService(Class<T> service) {
        // A new OkHttp client and Retrofit instance are built on every call, each with the Accept
        // interceptor and Gson conversion. Callers that keep the returned service avoid rebuilding
        // them.
        return new Retrofit.Builder()
                .baseUrl("http://backend.example/backend/public/api/")
                .client(new OkHttpClient.Builder().addInterceptor(AcceptJsonInterceptor.INSTANCE).build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    public static CharterItem[] getCharters(Context context, CharterItem.Type type) {
        // try-with-resources closes the reader. A missing asset becomes an IllegalStateException
        // naming the type, while malformed JSON surfaces as Gson's own unchecked exception.
        try (Reader reader = new InputStreamReader(context.getAssets().open(type.typeString + ".json"), "UTF-8")) {
            return new Gson().fromJson(reader, CharterItem[].class);
        } catch (IOException e) {
            throw new IllegalStateException("No charter data for " + type, e);
        }
    }

    public static <T> T fromJson(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }
}
