/*
 * Small static helpers for the crash code: a null-or-empty check, an HTTP method test and a
 * path-plus-query string builder.
 */
package app.crash;

import android.annotation.SuppressLint;
import android.content.Context;

import okhttp3.HttpUrl;

public final class CrashUtils {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean permitsBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    public static String urlWithQuery(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
        // For path /a and query x=1 this gives /a?x=1, and with no query only /a.
        return query != null ? path + "?" + query : path;
    }
}
