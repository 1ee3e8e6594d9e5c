/*
 * Dialog button listener that only dismisses the dialog.
 */
package app.fragments.site;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * It holds no state, so one shared instance serves every dialog.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
