/*
 * Runs on a fresh thread started by the uncaught-exception handler. It packs the handler's
 * settings and the trace into Intent extras, starts CrashActivity, then kills the current process.
 */
package app.crash.handler;

import android.content.Intent;
import android.os.Looper;

import ir.rh.exceptionhandler.CrashActivity;

import java.util.Objects;

public final class CrashLauncher implements Runnable {
    public final CrashHandler handler;
    public final String trace;

    @Override
    public final void run() {
        Objects.requireNonNull(handler);
        // Prepares a Looper for this new thread, which has none of its own.
        Looper.prepare();
        Intent intent = new Intent(handler.context, CrashActivity.class);
        // NEW_TASK is needed because the activity is started from a plain Context rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("CrashActivity-info", handler.info);
        intent.putExtra("CrashActivity-trace", trace);
        intent.putExtra("CrashActivity-debug-groups", handler.debugGroups);
        intent.putExtra("CrashActivity-send-to-server", handler.sendToServer);
        intent.putExtra("CrashActivity-call-back-activity", handler.callbackActivity);
        handler.context.startActivity(intent);
        // Killing comes after startActivity so the crash screen request is sent before the process
        // ends.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public CrashLauncher(CrashHandler handler, String trace) {
        this.handler = handler;
        this.trace = trace;
    }
}
