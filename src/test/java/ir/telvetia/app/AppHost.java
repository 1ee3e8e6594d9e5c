/*
 * Test-side helpers that drive the app under Robolectric. backend() starts the BackendServer once
 * and routes the app's HTTP traffic to it through the JVM proxy properties. launch and start bring
 * activities to the resumed state, and run and runUntilNext advance the paused main looper in 50
 * ms steps. They sleep briefly at each step so real background threads can answer, while texts
 * collects what a screen shows. Tests call backend() before starting activities that use the
 * network.
 */
package ir.telvetia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * Does the Android host's part for the launcher and the tests: starts the launcher activity, runs
 * the main looper while background threads answer, and starts the activities the app asks for.
 */
public final class AppHost {

    static {
        // What the device reports: Retrofit then hands its callbacks to the main thread, as there.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * Shared by all tests in the JVM, so one server serves every test class.
     */
    private static BackendServer backend;

    /** Starts the stand-in backend once on loopback and points the app's hosts at it. */
    public static BackendServer backend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        // Set on every call, not just the first, so a test that pointed the proxy port elsewhere
        // gets it back by calling backend() again. The port comes from port(), not from the 0
        // passed in.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        return backend;
    }

    /** Launches the activity that the manifest names as the launcher. */
    public static Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Takes the first launcher match; a manifest without one makes get(0) throw.
        main.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        return start(main);
    }

    /** Creates, starts and resumes the activity the intent names. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, and on until it is visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity the app asked for last, or returns null when it asked for none. */
    public static Activity next() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity also removes the intent, so each started intent is followed only
        // once.
        return intent == null ? null : start(intent);
    }

    /** Runs the main looper for the given app time, giving network and database threads real time. */
    public static void run(long millis) throws InterruptedException {
        // Each step sleeps 10 ms of real time and advances the looper 50 ms, and millis rounds up
        // to whole steps. For example, run(900) makes 18 steps, and run(1) makes one full 50 ms
        // step.
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the main looper until the app asks for an activity, or the app time runs out. */
    public static Activity runUntilNext(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            // Checked before each step, so a start is caught at most 50 ms of app time after it
            // happens. peek leaves the intent for next() to consume; runUntilNext(1000) makes at
            // most 20 checks.
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                return next();
            }
            run(50);
        }
        return null;
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static StringBuilder texts(View view, StringBuilder out) {
        // INVISIBLE and GONE views are skipped with their whole subtree. Empty TextViews add
        // nothing, and every text ends with a newline.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
