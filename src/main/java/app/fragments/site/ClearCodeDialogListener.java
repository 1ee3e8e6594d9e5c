/*
 * Handles "yes" on the dialog that asks to remove the stored membership code. It drops the saved
 * code and the course table, empties the shown list, and resets the code UI of the
 * PreregisterFragment it was built with.
 */
package app.fragments.site;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import ir.telvetia.app.database.DatabaseApp;

import app.adapters.CourseAdapter;
import app.download.DownloadMode;
import app.sync.ClearCoursesTask;

public final class ClearCodeDialogListener implements DialogInterface.OnClickListener {
    public final PreregisterFragment fragment;

    public ClearCodeDialogListener(PreregisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.fragment.getActivity();
        if (context != null) {
            // Same preferences file and "code" key that PreregisterFragment.onViewCreated reads,
            // so the code is gone on the next view creation.
            context.getSharedPreferences(context.getPackageName() + ":" + DownloadMode.Config, Context.MODE_PRIVATE).edit().remove("code").apply();
        }
        DatabaseApp.build(
                this.fragment.repository.context,
                ClearCoursesTask.INSTANCE
        );
        CourseAdapter adapter = this.fragment.adapter;
        // Clearing the adapter's list in place and then notifying keeps the RecyclerView in step
        // with the emptied data.
        adapter.courses.clear();
        adapter.notifyDataSetChanged();

        this.fragment.codeView.setText("");
        this.fragment.code = "";
        // The spinner stays visible until the next timed refresh, whose callback hides it again.
        this.fragment.progressBar.setVisibility(View.VISIBLE);
        this.fragment.changeCodeButton.setVisibility(View.GONE);
    }
}
