/*
 * Drives FragmentBackStack over a plain activity's FragmentManager and checks its tag list, which
 * fragments are hidden, and the listener calls. Replacing with a tag already on the stack moves
 * that tag to the top and shows its existing fragment, not the new one passed in. Pop removes the
 * top fragment and shows the one below. Pop returns true only when the root is alone, and then it
 * changes nothing.
 */
package ir.telvetia.app.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.download.FragmentBackStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** FragmentBackStack: push, replace to a new and a known tag, pop back to the root. */
@RunWith(RobolectricTestRunner.class)
public class FragmentBackStackTest {

    @Test
    public void replaceAndPopKeepTheTagsInNavigationOrder() {
        FragmentManager fm = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        List<String> told = new ArrayList<>();
        // The listener records each tag it is told, with "<" appended when the move goes back.
        FragmentBackStack stack = new FragmentBackStack(fm, android.R.id.content, (tag, back) -> told.add(tag + (back ? "<" : "")));
        Fragment a = new Fragment(), b = new Fragment(), c = new Fragment();

        assertTrue(stack.push(a, "a"));
        // Fragment transactions commit asynchronously, so a is added now, before replace hides it.
        fm.executePendingTransactions();
        stack.replace(b, "b", false);
        stack.replace(c, "c", false);
        // Tag "b" is already on the stack, so the list becomes a, c, b and the original b is shown
        // again; findFragment(null) returns that b, not this new fragment.
        stack.replace(new Fragment(), "b", false);
        fm.executePendingTransactions();
        assertEquals(Arrays.asList("a", "c", "b"), stack.tags);
        assertTrue(a.isHidden() && c.isHidden());
        assertFalse(b.isHidden());
        assertEquals(b, stack.findFragment(null));

        // Popping with three entries returns false, removes b from the manager and shows c again.
        assertFalse(stack.pop());
        fm.executePendingTransactions();
        assertNull(fm.findFragmentByTag("b"));
        assertFalse(c.isHidden());
        assertFalse(stack.pop());
        // With only the root left, pop returns true, the tags stay [a] and the listener is not
        // called.
        assertTrue(stack.pop());
        fm.executePendingTransactions();
        assertEquals(Arrays.asList("a"), stack.tags);
        assertFalse(a.isHidden());
        assertNull(fm.findFragmentByTag("c"));
        // Push and each replace report their tag; the two pops report the tag now shown, marked
        // "<".
        assertEquals(Arrays.asList("a", "b", "c", "b", "c<", "a<"), told);
    }
}
