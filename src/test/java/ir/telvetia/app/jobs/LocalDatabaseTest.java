/*
 * Writes one advertisement and one course in a first DatabaseApp.build call, then reads them back
 * in a second call. The checks cover the image name, the course title, both row counts and the
 * chosen flag. Results leave the second lambda through a String array, since captured locals
 * cannot be reassigned.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.telvetia.app.database.DatabaseApp;
import ir.telvetia.app.models.AdsModel;
import ir.telvetia.app.models.CourseModel;

/** Job 17: what one DatabaseApp.build stores, a later build finds. */
@RunWith(RobolectricTestRunner.class)
public class LocalDatabaseTest {

    @Test
    public void rowsStoredInOneBuildAreFoundInTheNext() {
        DatabaseApp.build(RuntimeEnvironment.getApplication(), db -> {
            db.adsDao().insertAll(new AdsModel(7, "Sale", "Half price", 1, "a.png"));
            db.courseDao().insert(new CourseModel(3, "C103", "Project management", 1, 1, 1, true, false));
        });
        String[] found = new String[4];
        DatabaseApp.build(RuntimeEnvironment.getApplication(), db -> {
            found[0] = db.adsDao().findById(7).getImage_file_name();
            found[1] = db.courseDao().findById(3).getTitle();
            // Both counts are joined as "ads courses", so "1 1" also shows that no extra rows were
            // added to either table.
            found[2] = db.adsDao().countAds() + " " + db.courseDao().countCourses();
            found[3] = String.valueOf(db.courseDao().getAll().get(0).isChosen());
        });
        assertEquals("a.png", found[0]);
        assertEquals("Project management", found[1]);
        assertEquals("1 1", found[2]);
        assertEquals("true", found[3]);
    }
}
