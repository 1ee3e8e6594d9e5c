/*
 * Builds a two-level charter tree and checks what flattenCharters does with it. It should give one
 * row per leaf, in order, and each row holds the leaf itself, the title of its direct parent and
 * an unselected flag. The sub-category arrays it walks should be cleared.
 */
package ir.telvetia.app.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.fragments.main.CharterDetailFragment;
import ir.telvetia.app.models.CharterItem;
import ir.telvetia.app.models.SubCharterItem;

import java.util.HashMap;
import java.util.List;

/** CharterDetailFragment.flattenCharters: leaves become rows titled by their parent; sub-categories are cleared. */
@RunWith(RobolectricTestRunner.class)
public class CharterFlattenTest {

    @Test
    public void leavesBecomeRowsTitledByTheirParent() {
        SubCharterItem b = new SubCharterItem(1, "B", null, null, "b.pdf");
        SubCharterItem d = new SubCharterItem(1, "D", null, null, "d.pdf");
        SubCharterItem c = new SubCharterItem(2, "C", null, new SubCharterItem[]{d}, null);
        CharterItem a = new CharterItem(1, "A", null, new SubCharterItem[]{b, c}, null);
        CharterItem e = new CharterItem(2, "E", null, null, "e.pdf");

        // A holds leaf b and sub-item C, C holds leaf d, and E is a top-level leaf. The expected
        // rows are (A, b), (C, d) and (null, e): d takes C's title rather than A's, and e has no
        // parent, so its title is null.
        List<HashMap<String, Object>> rows = new CharterDetailFragment().flattenCharters(new CharterItem[]{a, e}, null);

        assertEquals(3, rows.size());
        Object[][] expected = {{"A", b}, {"C", d}, {null, e}};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], rows.get(i).get("title"));
            assertSame(expected[i][1], rows.get(i).get("charter"));
            assertEquals(false, rows.get(i).get("isSelected"));
        }
        assertNull(a.getSubCategory());
        assertNull(c.getSubCategory());
        // An empty array gives no rows, even when a title is passed.
        assertTrue(new CharterDetailFragment().flattenCharters(new CharterItem[0], "A").isEmpty());
    }
}
