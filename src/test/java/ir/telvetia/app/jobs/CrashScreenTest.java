/*
 * Passes an exception to the default uncaught handler and checks that the crash screen appears
 * with the trace while the process is marked killed. Restart is then tried twice. Against the stub
 * backend it must open MainActivity and post a form carrying the trace and version name. Against a
 * server answering 500 with no body the click is checked only for running through. Close is then
 * expected to kill the process again, so the killed-process records are cleared first.
 */
package ir.telvetia.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import ir.rh.exceptionhandler.CrashActivity;
import ir.telvetia.app.AppHost;
import ir.telvetia.app.R;
import ir.telvetia.app.activities.MainActivity;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

/** Job 16: an uncaught exception opens the crash screen; restart reports it and reopens the app; close ends the process. */
@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {

    @Test
    public void crashScreenReportsRestartsAndCloses() throws Exception {
        AppHost.backend();
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        CrashActivity crash = (CrashActivity) AppHost.runUntilNext(2000);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(((TextView) crash.findViewById(R.id.activity_crash_trace)).getText().toString().contains("IllegalStateException: boom"));

        // Counting the forms before the click lets the new report be picked out by index, even if
        // earlier forms exist.
        int before = AppHost.backend().forms().size();
        crash.findViewById(R.id.activity_crash_restart).performClick();
        assertEquals(MainActivity.class, AppHost.next().getClass());
        // Polls in 50 ms steps, at most 40 times or about 2 s, until a new form arrives.
        for (int i = 0; i < 40 && AppHost.backend().forms().size() == before; i++) {
            AppHost.run(50);
        }
        List<String> requests = AppHost.backend().requests();
        assertTrue(requests.contains("POST http://crashreports.example/backend/public/api/mobile-app-error"));
        Map<String, List<String>> report = AppHost.backend().forms().get(before);
        assertTrue(report.toString().contains("IllegalStateException: boom"));
        assertTrue(report.toString().contains("version_name:1.1.15"));

        // A server error has no body; the reply is only logged.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", e -> {
            e.sendResponseHeaders(500, -1);
            e.close();
        });
        failing.start();
        // The proxy port now names the failing server, so the next report goes there; binding it
        // to port 0 gave it a free port.
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        try {
            crash.findViewById(R.id.activity_crash_restart).performClick();
            AppHost.run(1000);
        } finally {
            failing.stop(0);
            // Called again once the failing server is stopped, as at the start of the test.
            AppHost.backend();
        }

        ShadowProcess.clearKilledProcesses();
        crash.findViewById(R.id.activity_crash_close).performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
