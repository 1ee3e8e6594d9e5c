package app.crash;

import android.view.View;

import ir.rh.exceptionhandler.CrashActivity;

public final class KillProcessClickListener implements View.OnClickListener {
    public final static KillProcessClickListener INSTANCE = new KillProcessClickListener();

    @Override
    public final void onClick(View v) {
        final int processId = CrashActivity.processId;
        // Ends this process at once; nothing after this call runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
