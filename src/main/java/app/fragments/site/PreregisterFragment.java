/*
 * Pre-registration screen. The member code comes from preferences, and checked courses are
 * collected into selectedCourses. While the fragment is resumed, a Timer runs RefreshTimerTask,
 * which posts course loads to the main-thread handler. Submit opens CourseSelectionDialog, and the
 * change-code button asks before ClearCodeDialogListener wipes the code. The timer, handler and
 * refreshing fields are shared with those helper classes and must follow the resume and pause
 * order.
 */
package app.fragments.site;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.telvetia.app.R;
import ir.telvetia.app.interfaces.OnBackPressedFragment;
import ir.telvetia.app.models.CourseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import app.adapters.CourseAdapter;
import app.download.DownloadMode;
import app.sync.CourseRepository;

public class PreregisterFragment extends Fragment implements CourseAdapter.CourseAdapterListener, View.OnClickListener, OnBackPressedFragment {
    @Nullable
    public Timer timer = null;
    /**
     * Stored membership code; empty when none is saved or after ClearCodeDialogListener clears it.
     */
    public String code = "";

    /**
     * Main-looper handler created in onResume and cleared in onPause; RefreshTimerTask posts loads
     * to it.
     */
    public Handler handler;

    /**
     * True from the time RefreshTimerTask starts a load until CourseLoadCallback reports back, so
     * overlapping loads are skipped.
     */
    public boolean refreshing = false;

    public TextView codeView;

    public ImageView changeCodeButton;

    public ProgressBar progressBar;

    /**
     * Ids of the checked courses, kept by onCourseChosen; submit needs at least one.
     */
    public List<Integer> selectedCourses = new ArrayList<>();

    public CourseAdapter adapter;

    public CourseRepository repository;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preregister, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Relies on onResume having created the timer. A cancelled Timer cannot be reused, so it
        // is dropped and onResume builds a new one.
        this.timer.cancel();
        this.timer.purge();
        this.timer = null;
        this.handler = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh handler on every resume, since onPause drops the old one.
        this.handler = new Handler(Looper.getMainLooper());
        if (this.timer == null) {
            this.timer = new Timer();
            // The first refresh runs 4 seconds after resume and then every 20 seconds at a fixed
            // rate, on the Timer's own thread.
            this.timer.scheduleAtFixedRate(new RefreshTimerTask(this), TimeUnit.SECONDS.toMillis(4), TimeUnit.SECONDS.toMillis(20));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.fragment_preregister_course_rc);

        this.progressBar = view.findViewById(R.id.fragment_preregister_progress);

        this.codeView = view.findViewById(R.id.fragment_preregister_code);
        this.changeCodeButton = view.findViewById(R.id.fragment_preregister_change_code);

        View submitButton = view.findViewById(R.id.fragment_preregister_submit);
        submitButton.setOnClickListener(this);

        this.adapter = new CourseAdapter(view.getContext());

        // Shared with CourseLoadRunnable and ClearCodeDialogListener through this field.
        this.repository = new CourseRepository(view.getContext());

        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(this.adapter);

        this.adapter.listener = this;

        this.codeView.setOnClickListener(this);
        this.changeCodeButton.setOnClickListener(this);

        Context context = this.getActivity();
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + ":" + DownloadMode.Config, Context.MODE_PRIVATE);
            this.code = sharedPreferences.getString("code", "");
            // Only a code longer than one character is shown, together with the change button;
            // otherwise the layout defaults stay.
            if (!this.code.isEmpty() && this.code.length() > 1) {
                this.codeView.setText(getResources().getString(R.string.format_code_nmk, this.code));

                this.changeCodeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_preregister_submit: {
                Context context = this.getActivity();
                if (context != null) {
                    // With nothing checked, a long toast asks the user to pick a course and no
                    // dialog opens.
                    if (this.selectedCourses.size() == 0) {
                        Toast.makeText(context, "دوره مورد نظر خود را انتخاب نمایید.", Toast.LENGTH_LONG).show();
                    } else {
                        // The dialog gets the current code, which may be empty.
                        new CourseSelectionDialog(this, context, code, context).alertDialog.show();
                    }
                }
            }
            break;

            case R.id.fragment_preregister_change_code: {
                Context context = this.getActivity();
                if (context != null) {
                    // Confirmation dialog: "yes" runs ClearCodeDialogListener and "no" only closes
                    // the dialog.
                    new AlertDialog.Builder(context)
                            .setTitle("کد عضویت")
                            .setMessage("آیا می خواهید کد عضویت نظام مهندسی خود را از دستگاه مورد نظر حذف نمایید؟")
                            .setPositiveButton("بله", new ClearCodeDialogListener(this))
                            .setNegativeButton("خیر", DismissDialogListener.INSTANCE)
                            .create()
                            .show();
                }
            }
            break;
        }
    }

    /**
     * Keeps selectedCourses, the course ids the submit sends, in step with the chosen rows.
     */
    @Override
    public void onCourseChosen(CourseModel course, boolean chosen) {
        if (chosen) {
            this.selectedCourses.add(course.getId());
        } else {
            // The cast makes this List.remove(Object), which removes the id value; for id 5 it
            // removes the entry 5, not the element at index 5. Only the first match is removed.
            this.selectedCourses.remove((Integer) course.getId());
        }
    }

    @Override
    public Boolean onBackPressed() {
        return true;
    }
}
