/*
 * Starts MainActivity against the stub backend and waits two seconds. It then checks that the
 * current notification was requested, that the notification dialog is showing the expected title
 * and body, and that its close button dismisses it.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.telvetia.app.AppHost;
import ir.telvetia.app.activities.MainActivity;

/** Job 4: the main screen asks for the current notice, shows it in the dialog, and its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void mainScreenShowsTheNoticeAndItsButtonClosesIt() throws Exception {
        AppHost.backend();
        MainActivity main = (MainActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Two seconds of run time let the request finish and the dialog appear before the asserts.
        AppHost.run(2000);

        assertTrue(AppHost.backend().requests().contains("GET http://backend.example/backend/public/api/notification/current"));
        assertTrue(main.notificationDialog.isShowing());
        assertEquals("Welcome", main.notificationDialog.titleView.getText().toString());
        assertEquals("Pre-registration for the new training courses is open.", main.notificationDialog.bodyView.getText().toString());
        // The close button must dismiss the same dialog instance whose fields were read above.
        main.notificationDialog.closeButton.performClick();
        assertFalse(main.notificationDialog.isShowing());
    }
}
