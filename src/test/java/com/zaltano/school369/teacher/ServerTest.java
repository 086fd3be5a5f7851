package com.zaltano.school369.teacher;

import android.app.Activity;
import android.os.Looper;

import com.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.util.SessionUtil;
import server.SchoolServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the server stand-in, started on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected SchoolServer server;

    @Before
    public void startServer() {
        // The app keeps its stores in singletons that outlive a test here; each test starts logged
        // out, as after the app's own logout.
        SessionUtil.logout(RuntimeEnvironment.getApplication());
        server = SchoolServer.start(0);
        MyApplication.serverUrl = "http://127.0.0.1:" + server.port() + "/api";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Drives the main looper (where Volley delivers answers) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits for the activity to start another one, and starts it. */
    protected static Activity next(Activity from) {
        waitFor(() -> shadowOf(from.getApplication()).peekNextStartedActivity() != null);
        return Start.startNext(from);
    }
}
