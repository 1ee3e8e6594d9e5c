/*
 * Handles submission of a code from the get-code dialog. A code of acceptable length closes the
 * dialog, is saved in shared preferences, is shown on the preregister fragment, and is sent with
 * the fragment's selected course ids in an enqueued preregister call. Any other code shows a
 * toast. The dialog must be a CourseSelectionDialog, because the work goes through its fragment
 * and context.
 */
package app.registration.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.fragments.site.CourseSelectionDialog;
import app.fragments.site.PreregisterFragment;
import app.fragments.site.ToastMessageListener;
import app.sync.CourseRepository;
import app.sync.CourseSafeResponseCallback;
import app.download.DownloadMode;

import app.util.CharterItemsProvider;

import ir.telvetia.app.R;
import ir.telvetia.app.interfaces.RetrofitClient;

import java.util.List;
import java.util.Objects;

public final class GetCodeClickListener implements View.OnClickListener {
    public final GetCodeDialog dialog;
    public final EditText codeInput;
    public final Context context;

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(dialog);

        String code = codeInput.getText().toString();

        // Accepts 3 to 19 characters: "ab" fails, "abc" passes, and a 20-character code fails.
        if ((code.length() > 2) && (code.length() < 20)) {
            dialog.alertDialog.dismiss();

            // The cast throws ClassCastException if the dialog is any other GetCodeDialog
            // subclass.
            CourseSelectionDialog courseSelectionDialog = (CourseSelectionDialog) dialog;

            Context preferencesContext = courseSelectionDialog.context;
            // The preferences file name is the package name, a colon and DownloadMode.Config;
            // apply writes in the background.
            SharedPreferences.Editor editor = preferencesContext.getSharedPreferences(preferencesContext.getPackageName() + ":" + DownloadMode.Config, Context.MODE_PRIVATE).edit();
            if ((Object) code instanceof Integer) {
                int I = (Integer) (Object) code;
                editor.putInt("code", I);
            } else {
                editor.putString("code", code);
            }
            editor.apply();

            courseSelectionDialog.fragment.code = code;
            // The fragment's code field and label are updated and its change-code button is shown
            // before the network call, so the screen shows the code whatever the reply.
            courseSelectionDialog.fragment.codeView.setText(courseSelectionDialog.fragment.getResources().getString(R.string.format_code_nmk, code));
            courseSelectionDialog.fragment.changeCodeButton.setVisibility(View.VISIBLE);
            PreregisterFragment fragment = courseSelectionDialog.fragment;
            CourseRepository repository = fragment.repository;
            List<Integer> selectedCourses = fragment.selectedCourses;
            ToastMessageListener listener = new ToastMessageListener(fragment);
            Objects.requireNonNull(repository);
            // The Integer list is copied into an array for the service method, and the reply goes
            // to CourseSafeResponseCallback with the repository and a toast listener.
            CharterItemsProvider.getService(RetrofitClient.class)
                    .preregisterCourses(code, selectedCourses.toArray(new Integer[0]))
                    .enqueue(new CourseSafeResponseCallback(repository, listener));
        } else {
            Toast.makeText(context, "کد عضویت صحیح نمی باشد.", Toast.LENGTH_LONG).show();
        }
    }

    public GetCodeClickListener(GetCodeDialog dialog, EditText codeInput, Context context) {
        this.dialog = dialog;
        this.codeInput = codeInput;
        this.context = context;
    }
}
