/*
 * Runs the ads and course DAOs on a database built by DatabaseApp. Inserting a row with an id that
 * already exists replaces that row instead of adding one. Lookups give null for an unknown id or
 * for fields that do not match. Delete removes the row with the same id, and deleteAll empties the
 * table.
 */
package ir.telvetia.app.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.interfaces.DatabaseDAOs;
import ir.telvetia.app.models.AdsModel;
import ir.telvetia.app.models.CourseModel;

import java.util.Arrays;

/** The ads and course DAOs: insert or replace by id, find, count, delete and clear. */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    @Test
    public void adsAreReplacedByIdFoundByTitleAndTextAndDeleted() {
        DatabaseApp.build(RuntimeEnvironment.getApplication(), db -> {
            DatabaseDAOs.AdsDao ads = db.adsDao();
            ads.insertAll(Arrays.asList(new AdsModel(1, "Sale", "Half price", 1, null), new AdsModel(2, "News", "Open day", 1, null)));
            // Id 1 is already stored, so the row is replaced: the count stays 2, and the text,
            // active flag and image are the new ones.
            ads.insertAll(new AdsModel(1, "Sale", "Two for one", 0, "b.png"));
            assertEquals(2, ads.countAds());
            assertEquals("Two for one", ads.findById(1).getText());
            assertEquals(0, ads.findById(1).getActive());
            assertNull(ads.findById(9)); // an unknown ad id
            // The second argument works as a pattern: "Open%" matches the text "Open day" of the
            // ad titled News.
            assertEquals(2, (int) ads.findByName("News", "Open%").getId());
            // "Half price" belongs to ad 1, titled Sale, so title and text must match within the
            // same row.
            assertNull(ads.findByName("News", "Half price"));
            // Only the id is set on the ad passed in, yet ad 1 is removed, so deletion goes by id.
            ads.delete(new AdsModel(1, null, null, 0, null));
            assertNull(ads.findById(1));
            assertEquals(1, ads.getAll().size());
        });
    }

    @Test
    public void coursesAreReplacedByIdDeletedAndCleared() {
        DatabaseApp.build(RuntimeEnvironment.getApplication(), db -> {
            DatabaseDAOs.CourseDao courses = db.courseDao();
            courses.insert(Arrays.asList(new CourseModel(1, "C101", "Safety", 30, 30, 1, false, false), new CourseModel(2, "C102", "First aid", 20, 20, 1, false, false)));
            // The replacing course carries a negative remaining capacity and chosen true, and both
            // are stored as given.
            courses.insert(new CourseModel(1, "C101", "Safety 2", 30, -3, 1, true, false));
            assertEquals(2, courses.countCourses());
            CourseModel one = courses.findById(1);
            assertEquals("Safety 2", one.getTitle());
            assertEquals(-3, one.getRemainingCapacity());
            assertEquals(true, one.isChosen());
            assertNull(courses.findById(9));
            courses.delete(one);
            // After course 1 is deleted, the only row left is course 2.
            assertEquals(2, courses.getAll().get(0).getId());
            assertEquals(1, courses.countCourses());
            courses.deleteAll();
            assertEquals(0, courses.countCourses());
        });
    }
}
