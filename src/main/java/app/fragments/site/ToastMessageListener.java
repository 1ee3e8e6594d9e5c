/*
 * Shows course sync messages as a short toast in the PreregisterFragment's activity.
 */
package app.fragments.site;

import android.content.Context;
import android.widget.Toast;

import app.sync.CourseSafeListener;

public class ToastMessageListener implements CourseSafeListener {

    public final PreregisterFragment fragment;

    public ToastMessageListener(PreregisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showMessage(String message) {
        Context context = this.fragment.getActivity();
        // When the fragment is detached, getActivity() is null and the message is dropped.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
