/*
 * At process start, stores the application context in a static field, installs a crash handler for
 * threads without their own uncaught-exception handler, and creates a new Account, all shared
 * statically.
 */
package ir.telvetia.app.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import app.crash.handler.CrashHandler;

import ir.telvetia.app.activities.MainActivity;
import ir.telvetia.app.models.Account;

public class G extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context applicationContext;
    public static Account currentAccount;

    @Override
    public void onCreate() {
        super.onCreate();

        Context context = applicationContext = getApplicationContext();
        // The info string joins fixed version values with device build fields, one key:value pair
        // per line.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(context, "version_code:1\nversion_name:1.1.15\nmodel:" + Build.MODEL + "\nbrand:" + Build.BRAND + "\nproduct:" + Build.PRODUCT + "\nversion_Sdk:" + Build.VERSION.SDK_INT + "\ncode_name:" + Build.VERSION.CODENAME, MainActivity.class, true, true));

        currentAccount = new Account();
    }
}
