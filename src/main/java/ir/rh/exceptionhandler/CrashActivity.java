/*
 * Shows the crash trace passed by the crash handler and lets the user restart or close the app.
 * onCreate reads the callback activity's class name and the trace from the intent extras and hands
 * the same intent to RestartClickListener. reportCrash checks the intent's send flag before
 * sending a report with the app's version code.
 */
package ir.rh.exceptionhandler;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.crash.ErrorReportSender;
import app.crash.KillProcessClickListener;
import app.crash.RestartClickListener;

import ir.telvetia.app.R;

/**
 * Crash screen started by CrashLauncher with the extras it writes: shows the trace, "restart"
 * reports it and opens the callback activity, "close" ends the process.
 */
public class CrashActivity extends AppCompatActivity {
    public static int processId;
    public Class<?> callbackActivityClass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        // The pid is kept in a static field, so code without this instance can read it.
        processId = android.os.Process.myPid();

        Intent intent = getIntent();
        try {
            // An unknown class name prints the stack trace and leaves callbackActivityClass null.
            callbackActivityClass = Class.forName(intent.getStringExtra("CrashActivity-call-back-activity"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.activity_crash_trace)).setText(intent.getStringExtra("CrashActivity-trace"));
        findViewById(R.id.activity_crash_restart).setOnClickListener(new RestartClickListener(this, intent));
        findViewById(R.id.activity_crash_close).setOnClickListener(KillProcessClickListener.INSTANCE);
    }

    /**
     * Sends the report only when the crash handler asked for it; the upload is only enqueued.
     */
    public void reportCrash(String info, String trace) {
        // The flag defaults to false, so an intent without it never sends. A failed package lookup
        // also sends nothing.
        if (getIntent().getBooleanExtra("CrashActivity-send-to-server", false)) {
            try {
                new ErrorReportSender(this, info, getPackageManager().getPackageInfo(getPackageName(), 0).versionCode, trace).run();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
