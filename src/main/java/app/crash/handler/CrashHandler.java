package app.crash.handler;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Main class that handles application crashes
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public String info = "";
    public Context context = null;

    public boolean debugGroups = false, sendToServer = true;
    public String callbackActivity = null;

    public CrashHandler(Context context, String information, Class<?> callbackActivity, boolean debugGroups, boolean sendToServer) {
        this.context = context;
        info = information;
        // callbackActivity must not be null; only its class name is kept, so it can travel in an
        // Intent.
        this.callbackActivity = callbackActivity.getName();
        this.debugGroups = debugGroups;
        this.sendToServer = sendToServer;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        // The trace text includes the exception's causes.
        exception.printStackTrace(printWriter);
        final String trace = result.toString();
        // The crash screen is started from a new thread, and that launcher ends the process.
        new Thread(new CrashLauncher(this, trace)).start();
    }
}
