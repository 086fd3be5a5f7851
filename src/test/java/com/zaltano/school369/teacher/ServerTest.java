/*
 * Base of the tests that run the app against the server on a free port. Before each test it logs
 * the app out, copies stdout into a log that tests can search, starts the server and points the
 * app's URL at it. After each test it stops the server, restores stdout and resets the local
 * broadcast manager. It also gives waitFor, which drives the main looper against a deadline, and
 * next, which starts the activity the app asked for.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.SessionUtil;
import server.SchoolServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the server stand-in, started on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    /**
     * Started for each test; its base URL is written into MyApplication.serverUrl.
     */
    protected SchoolServer server;
    /** The server's log (its stdout), where a user reads the SMS codes it would text. */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * The real stdout, echoed into while the test runs and put back afterwards.
     */
    private PrintStream console;

    @Before
    public void startServer() {
        // The app keeps its stores in singletons that outlive a test here; each test starts logged
        // out, as after the app's own logout.
        SessionUtil.logout(RuntimeEnvironment.getApplication());
        console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                // Each byte goes to the real console and, under the log's lock, into the log,
                // since server threads print while tests read.
                console.write(b);
                synchronized (log) {
                    log.write(b);
                }
            }
        }, true, StandardCharsets.UTF_8));
        // Port 0 lets the system choose a free port, which is read back through port().
        server = SchoolServer.start(0);
        MyApplication.serverUrl = "http://127.0.0.1:" + server.port() + "/api";
    }

    @After
    public void stopServer() throws ReflectiveOperationException {
        server.stop();
        System.setOut(console);
        // The screens of a test stay registered with the process-wide LocalBroadcastManager; a
        // fresh one keeps them from reloading with their old session in the next test.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // With the static instance cleared, the next getInstance builds a fresh manager.
        broadcasts.set(null, null);
    }

    /** True when the server's log holds the text. */
    protected boolean logged(String text) {
        synchronized (log) {
            return new String(log.toByteArray(), StandardCharsets.UTF_8).contains(text);
        }
    }

    /** The last SMS code that the server's log shows for the mobile, or null. */
    protected String smsCodeInLog(String mobile) {
        String text;
        synchronized (log) {
            text = new String(log.toByteArray(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("SMS code for " + mobile + ": (\\d+)").matcher(text);
        String code = null;
        // Every match is walked and the last one kept; a log with codes 1111 and then 2222 for the
        // same mobile gives 2222.
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** Drives the main looper (where Volley delivers answers) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten-second deadline. Each pass runs 10 ms of looper time and sleeps 10 ms, so background
        // threads can deliver.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Fails the test once the deadline passes, instead of returning.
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
        // Waits for a start to be queued, then takes it off the queue and builds it.
        waitFor(() -> shadowOf(from.getApplication()).peekNextStartedActivity() != null);
        return Start.startNext(from);
    }
}
