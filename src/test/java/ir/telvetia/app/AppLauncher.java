/*
 * Drives the launch flow from start to finish and prints where it ends.
 */
package ir.telvetia.app;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher activity under Robolectric, its host here, follows the screens
 * it opens until it settles, and prints the screen reached with its visible texts. The stand-in
 * backend must run first (see README). Run by name only: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Activity activity = AppHost.launch();
        System.out.println("started " + activity.getClass().getSimpleName());
        Activity next;
        // Follows each newly started activity until 15 s of app time pass with no new start;
        // activity then holds the last screen reached.
        while ((next = AppHost.runUntilNext(15000)) != null) {
            activity = next;
            System.out.println("moved on to " + activity.getClass().getSimpleName());
        }
        System.out.println("reached " + activity.getClass().getSimpleName() + ", showing:");
        System.out.print(AppHost.texts(activity.getWindow().getDecorView(), new StringBuilder()));
    }
}
