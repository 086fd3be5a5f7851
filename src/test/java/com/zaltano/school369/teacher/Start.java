/*
 * Runs the app the way a device would: it builds the launcher activity, then follows each activity
 * started in turn until nothing new starts. It can also log in, and sync the screen, when system
 * properties ask for it. It prints the activity left showing and saves a 720 by 1280 screenshot of
 * it. follow and startNext are shared with the other tests, which use them to move from screen to
 * screen.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.WelcomeActivity;
import com.zaltano.school369.teacher.ui.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import databinding2.ActivityLoginBinding;

import server.SchoolServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, its host here: the Application, then the launcher activity, then
 * each activity the app starts in turn until it settles. Prints the activity showing and writes
 * target/start.png. The server stand-in runs beside it on this machine, where the app's
 * SERVER_URL points. Run with: mvn -q test-compile exec:java; with
 * -Dstart.account=... -Dstart.password=... it also logs in on the login screen, and with
 * -Dstart.scan=ADDRESS it then syncs the screen to the PC whose QR code gives that address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The host's window is the screenshot's size, so the frames it runs lay out and bind every row
// that the screenshot shows (rows first laid out at the screenshot would still be blank).
@Config(qualifiers = "w720dp-h1280dp")
public class Start {

    public static void main(String[] args) {
        // Fixed port, unlike the tests' free port, because the app's URL points here when run this
        // way.
        SchoolServer.start(8369);
        // Runs this class's single test through JUnit and exits 1 on any failure.
        int failures = JUnitCore.runClasses(Start.class).getFailureCount();
        System.exit(failures == 0 ? 0 : 1);
    }

    /** Runs the launcher and follows the activities it starts; returns the one left showing. */
    public static Activity follow(Class<? extends Activity> launcher) {
        return follow(Robolectric.buildActivity(launcher).setup().get());
    }

    /** Follows the activities that this one starts; returns the one left showing. */
    public static Activity follow(Activity activity) {
        // At most 20 hops. Each hop waits up to 300 rounds of 10 ms looper time plus a 5 ms sleep,
        // so a screen that starts nothing for that long counts as settled.
        for (int step = 0; step < 20; step++) {
            boolean started = false;
            for (int i = 0; i < 300 && !started; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
                started = shadowOf(activity.getApplication()).peekNextStartedActivity() != null;
                if (!started) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            if (!started) {
                return activity;
            }
            // The loop goes on from the activity just started, not from the launcher.
            activity = startNext(activity);
        }
        return activity;
    }

    /** Types the account and password into the login screen and taps Log in, as a user would. */
    public static void logIn(LoginActivity login, String account, String password) {
        ActivityLoginBinding binding = login.getContentViewBinding();
        binding.usernameEditText.setText(account);
        binding.passwordEditText.setText(password);
        shadowOf(login).setCurrentFocus(binding.passwordEditText);
        binding.loginButton.performClick();
    }

    /** Starts the activity that the app asked for last, as the system would. */
    public static Activity startNext(Activity from) {
        // Taking the intent off the queue keeps a start from being followed twice. Its component
        // is read by class name, so the intent must be explicit.
        Intent next = shadowOf(from.getApplication()).getNextStartedActivity();
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, resume and visible, as the system would.
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = follow(WelcomeActivity.class);
        String account = System.getProperty("start.account");
        if (account != null && activity instanceof LoginActivity) {
            logIn((LoginActivity) activity, account, System.getProperty("start.password"));
            activity = follow(activity);
        }
        String pc = System.getProperty("start.scan");
        if (pc != null && activity instanceof MainActivity) {
            // Only runs when the login has reached the main page.
            activity = ScreenSyncTest.syncScreen((MainActivity) activity, pc);
        }
        System.out.println("Showing: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        // Measured and laid out at exactly the bitmap's 720 by 1280, so the whole screen is drawn
        // into it.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
