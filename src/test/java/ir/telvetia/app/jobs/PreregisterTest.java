/*
 * Drives the preregister fragment of section 12. Submitting with nothing chosen gives a toast.
 * Once the course list loads, the first and fourth courses are ticked and submitted with a
 * membership code, then the posted form, the saved code, the ticks after the reply and the stored
 * chosen flag are checked. A second instance shows the saved code, and confirming change code
 * clears the code, the list and the stored courses, so a third instance reports no saved code.
 * Each instance's timer is cancelled once its checks are done.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.telvetia.app.AppHost;
import ir.telvetia.app.R;
import ir.telvetia.app.activities.ShowDetailActivity;
import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.models.CourseModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.fragments.site.PreregisterFragment;

/** Job 15: courses are listed, chosen and preregistered with the membership code; "change code" forgets it. */
@RunWith(RobolectricTestRunner.class)
public class PreregisterTest {

    /**
     * Starts a fresh ShowDetailActivity for section 12 on each call and returns its base_12
     * fragment, so every call gets a new fragment with its own timer.
     */
    public static PreregisterFragment open() throws Exception {
        AppCompatActivity a = (AppCompatActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ShowDetailActivity.class).putExtra("show_detail_activity", 12));
        return (PreregisterFragment) a.getSupportFragmentManager().findFragmentByTag("base_12");
    }

    @Test
    public void choosesCoursesSubmitsTheCodeAndChangesIt() throws Exception {
        AppHost.backend();
        PreregisterFragment f = open();
        f.getView().findViewById(R.id.fragment_preregister_submit).performClick();
        assertEquals("دوره مورد نظر خود را انتخاب نمایید.", ShadowToast.getTextOfLatestToast());

        RecyclerView list = f.getView().findViewById(R.id.fragment_preregister_course_rc);
        // Waits at most 400 steps of 250 ms, about 100 s of run time, for the first rows.
        for (int t = 0; t < 400 && list.getChildCount() == 0; t++) {
            AppHost.run(250); // the fragment's java.util.Timer first posts after 4 s of real time
        }
        assertTrue(AppHost.backend().requests().contains("GET http://backend.example/backend/public/api/course?first=0&rows=20"));
        assertTrue(AppHost.texts(list, new StringBuilder()).toString().startsWith("Workplace safety\nC101\n"));
        list.getChildAt(0).findViewById(R.id.item_course_chosen).performClick();
        // Scrolling first makes sure a holder exists for the fourth row, which may not be laid out
        // on the first screen.
        list.scrollToPosition(4);
        AppHost.run(100);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_course_chosen).performClick();

        f.getView().findViewById(R.id.fragment_preregister_submit).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        EditText code = d.findViewById(R.id.alert_dialog_get_code_code);
        code.setText("T3-1001");
        d.findViewById(R.id.alert_dialog_get_code_submit).performClick();
        assertFalse(d.isShowing());
        // Polls in 100 ms steps, up to 300 times, until selectedCourses is empty.
        for (int t = 0; t < 300 && !f.selectedCourses.isEmpty(); t++) {
            AppHost.run(100); // the reply clears the chosen ids
        }
        AppHost.run(500);
        // The last form posted is taken as the preregistration.
        Map<String, List<String>> form = AppHost.backend().forms().get(AppHost.backend().forms().size() - 1);
        assertEquals(Arrays.asList("T3-1001"), form.get("preregister[memberCode]"));
        assertEquals("T3-1001", f.getContext().getSharedPreferences("ir.telvetia.app:Config", Context.MODE_PRIVATE).getString("code", null));
        // Ids 1 and 4 belong to the ticked positions 0 and 3, so in this data a course's id is one
        // more than its position.
        assertEquals(Arrays.asList("1", "4"), form.get("preregister[courseIds][]"));
        assertTrue(f.adapter.courses.get(0).isChosen());
        assertFalse(f.adapter.courses.get(3).isChosen()); // full: the reply unticks it
        CourseModel[] stored = new CourseModel[1];
        DatabaseApp.build(f.getContext(), db -> stored[0] = db.courseDao().findById(1));
        assertTrue(stored[0].isChosen());
        f.timer.cancel();

        PreregisterFragment g = open();
        assertEquals("Membership code: T3-1001", g.codeView.getText().toString());
        g.changeCodeButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmation was clicked on the line above; 100 ms lets the clearing run before the
        // checks.
        AppHost.run(100);
        g.timer.cancel();
        assertEquals("", g.codeView.getText().toString());
        assertEquals(0, g.adapter.getItemCount());
        int[] count = new int[1];
        DatabaseApp.build(g.getContext(), db -> count[0] = db.courseDao().countCourses());
        assertEquals(0, count[0]);
        g = open();
        g.timer.cancel();
        assertEquals("No membership code saved", g.codeView.getText().toString());
    }
}
