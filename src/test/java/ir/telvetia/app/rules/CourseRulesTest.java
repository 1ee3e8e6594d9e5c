/*
 * Checks three pre-registration rules through the real classes. The first is CourseAdapter's
 * MergeTask folding a new course list into the old one. The second follows a server reply from
 * CourseSafeResponseHandler through CourseSafeResponseCallback into the fragment's adapter and the
 * course database. The third is the length check of the membership code dialog.
 */
package ir.telvetia.app.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ir.telvetia.app.AppHost;
import ir.telvetia.app.R;
import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.jobs.PreregisterTest;
import ir.telvetia.app.models.CourseModel;
import ir.telvetia.app.models.CourseSafeResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.CourseAdapter;
import app.fragments.site.CourseSelectionDialog;
import app.fragments.site.PreregisterFragment;
import app.fragments.site.ToastMessageListener;
import app.sync.CourseRepository;
import app.sync.CourseSafeResponseCallback;
import app.sync.CourseSafeResponseHandler;

/** Pre-registration rules: the merge of course lists, the reply's marking and the code's length. */
@RunWith(RobolectricTestRunner.class)
public class CourseRulesTest {

    /**
     * Both boolean arguments take chosen, so a course built as chosen is also picked.
     */
    static CourseModel course(int id, String title, int remaining, boolean chosen) {
        return new CourseModel(id, "C" + id, title, 30, remaining, 1, chosen, chosen);
    }

    @Test
    public void mergeUpdatesByIdAppendsAndCopiesChosenOnlyWhenEditing() {
        CourseAdapter adapter = new CourseAdapter(RuntimeEnvironment.getApplication());
        List<CourseModel> old = new ArrayList<>(Arrays.asList(course(1, "Safety", 5, false)));
        // The third argument false means not editing. Course 1 takes the new title but keeps its
        // chosen flag, and course 2, unknown so far, is appended at the end.
        Object merged = adapter.new MergeTask().doInBackground(new Object[]{old, Arrays.asList(course(1, "Safety 2", -3, true), course(2, "First aid", 20, true)), false});
        // The merge changes the old list in place and returns that same list.
        assertSame(old, merged);
        assertEquals(2, old.size());
        assertEquals("Safety 2", old.get(0).getTitle());
        assertEquals(5, old.get(0).getRemainingCapacity()); // -3 keeps what was left
        assertFalse(old.get(0).isChosen());
        assertEquals("First aid", old.get(1).getTitle());

        // With editing true, the chosen and pick flags are copied from the new course, and the
        // remaining capacity 7 replaces the old 5.
        adapter.new MergeTask().doInBackground(new Object[]{old, Arrays.asList(course(1, "Safety 2", 7, true)), true});
        assertEquals(7, old.get(0).getRemainingCapacity());
        assertTrue(old.get(0).isChosen());
        assertTrue(old.get(0).isPick());
    }

    @Test
    public void replyMarksRegisteredAndDuplicateChosenAndFullAtZero() throws Exception {
        PreregisterFragment f = new PreregisterFragment();
        f.adapter = new CourseAdapter(RuntimeEnvironment.getApplication());
        // Three course ids wait in the selection, and the reply must clear all of them.
        f.selectedCourses.addAll(Arrays.asList(1, 2, 3));
        ToastMessageListener listener = new ToastMessageListener(f);
        // The three lists put course 1 among the registered, course 2 among the full and course 3
        // among the duplicates, each with a different remaining count.
        CourseSafeResponse reply = new CourseSafeResponse("ok", 1, null, 1, Arrays.asList(course(1, "a", 29, false)),
                Arrays.asList(course(2, "b", 3, false)), Arrays.asList(course(3, "c", 9, false)));
        new CourseSafeResponseHandler(new CourseSafeResponseCallback(new CourseRepository(RuntimeEnvironment.getApplication()), listener), listener).onSuccess(reply, null);
        // Gives the callback and its database writes 500 ms to finish.
        AppHost.run(500);

        assertTrue(f.selectedCourses.isEmpty());
        StringBuilder shown = new StringBuilder();
        for (CourseModel c : f.adapter.courses) {
            shown.append(c.getTitle()).append(c.getRemainingCapacity()).append(c.isChosen()).append(' ');
        }
        // Registered and duplicate courses show remaining -3 and chosen, whatever count the reply
        // carried. The full course shows 0 and stays unchosen.
        assertEquals("a-3true b0false c-3true ", shown.toString());
        int[] stored = new int[2];
        DatabaseApp.build(RuntimeEnvironment.getApplication(), db -> {
            stored[0] = db.courseDao().countCourses();
            // Course 3, a duplicate, is stored with the same -3 that the adapter shows.
            stored[1] = db.courseDao().findById(3).getRemainingCapacity();
        });
        assertEquals(2, stored[0]); // full courses are not stored
        assertEquals(-3, stored[1]);
    }

    @Test
    public void codeIsTakenOnlyWithThreeToNineteenCharacters() throws Exception {
        AppHost.backend();
        // Opens the pre-registration screen. Its course timer is cancelled so that it cannot fire
        // while the dialogs are tested.
        PreregisterFragment f = PreregisterTest.open();
        f.timer.cancel();
        // The codes are 2, 3, 19 and 20 characters long, and only 3 and 19 are taken. A refused
        // code leaves f.code as it was: "" after the first code, and the 19-character code after
        // the last.
        String[] codes = {"ab", "abc", "abcdefghijklmnopqrs", "abcdefghijklmnopqrst"};
        String[] kept = {"", "abc", "abcdefghijklmnopqrs", "abcdefghijklmnopqrs"};
        for (int i = 0; i < codes.length; i++) {
            // A new dialog for each code, so every check starts from a fresh dialog that is
            // showing.
            CourseSelectionDialog d = new CourseSelectionDialog(f, f.getActivity(), "", f.getActivity());
            d.alertDialog.show();
            ((EditText) d.alertDialog.findViewById(R.id.alert_dialog_get_code_code)).setText(codes[i]);
            // Clears earlier toasts, so a null latest toast proves that a taken code raised none.
            ShadowToast.reset();
            d.alertDialog.findViewById(R.id.alert_dialog_get_code_submit).performClick();
            boolean taken = kept[i].equals(codes[i]);
            // A taken code closes the dialog and raises no toast. A refused code keeps the dialog
            // open and shows the error toast.
            assertEquals(codes[i], !taken, d.alertDialog.isShowing());
            assertEquals(codes[i], taken ? null : "کد عضویت صحیح نمی باشد.", ShadowToast.getTextOfLatestToast());
            assertEquals(kept[i], f.code);
        }
    }
}
