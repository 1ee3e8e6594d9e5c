/*
 * Course-submit dialog built on GetCodeDialog with the current membership code, also keeping the
 * PreregisterFragment and a second context.
 */
package app.fragments.site;

import android.content.Context;

import app.registration.dialog.GetCodeDialog;

public class CourseSelectionDialog extends GetCodeDialog {

    public final PreregisterFragment fragment;
    public final Context context;

    /**
     * The dialog is built with context, while the field keeps preferencesContext;
     * PreregisterFragment passes the same activity for both.
     */
    public CourseSelectionDialog(PreregisterFragment fragment, Context context, String code, Context preferencesContext) {
        super(context, code);
        this.fragment = fragment;
        this.context = preferencesContext;
    }
}
