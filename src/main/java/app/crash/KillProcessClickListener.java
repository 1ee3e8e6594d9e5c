/*
 * Click handler that ends the app's own process at once; it holds no state, so one shared INSTANCE
 * serves every button.
 */
package app.crash;

import android.view.View;

public final class KillProcessClickListener implements View.OnClickListener {
    public final static KillProcessClickListener INSTANCE = new KillProcessClickListener();

    @Override
    public final void onClick(View v) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
