/*
 * Covers logging in from the welcome screen. typeLogin follows WelcomeActivity to the login screen
 * and submits an account and password, and each test then checks where the app goes. Outcomes are
 * read from the next started activity, the latest toast, or the started-activity queue. A test
 * that expects no navigation peeks at that queue instead of taking from it. The expired-session
 * case restarts the server on the same port, so the saved login still reaches it but the new
 * server does not know the session.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.WelcomeActivity;
import com.zaltano.school369.teacher.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.SessionUtil;
import server.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends ServerTest {

    /**
     * Returns the login screen right after submitting, without waiting for the reply; callers pass
     * it to next or watch toasts for the result.
     */
    static LoginActivity typeLogin(String account, String password) {
        LoginActivity login = (LoginActivity) Start.follow(WelcomeActivity.class);
        Start.logIn(login, account, password);
        return login;
    }

    /** J2, J9: the shipped teacher logs in and the main frame lists the teacher's classes. */
    @Test
    public void loginOpensMainFrameWithClasses() {
        Activity main = next(typeLogin("teacher01", "123456"));
        assertEquals(MainActivity.class, main.getClass());
        RecyclerView menu = ((MainActivity) main).getContentViewBinding().menuRecyclerView;
        waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 3);
    }

    /** J1: with a saved login the app starts on the main frame. */
    @Test
    public void savedLoginStartsOnMainFrame() {
        next(typeLogin("teacher01", "123456"));
        // The first login saved the session, so starting again from WelcomeActivity goes straight
        // to MainActivity.
        assertEquals(MainActivity.class, Start.follow(WelcomeActivity.class).getClass());
    }

    /** J1: a saved login whose session the server no longer knows leads back to login. */
    @Test
    public void expiredSavedLoginLeadsToLogin() {
        next(typeLogin("teacher01", "123456"));
        int port = server.port();
        // Restarting on the same port keeps the app's server address working while the new server
        // starts without the saved session.
        server.stop();
        server = SchoolServer.start(port);
        assertEquals(LoginActivity.class, Start.follow(WelcomeActivity.class).getClass());
    }

    /** A wrong password keeps the login screen and shows the server's message. */
    @Test
    public void wrongPasswordStaysOnLogin() {
        LoginActivity login = typeLogin("teacher01", "654321");
        waitFor(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // peekNextStartedActivity gives null when no activity was started, which shows the wrong
        // password kept the user on the login screen.
        assertNull(shadowOf(login.getApplication()).peekNextStartedActivity());
    }

    /**
     * A teacher with no school is sent to fill it in, one with no mobile to bind one. J2: the login
     * screen's popup then lists both accounts, each with a delete icon that shows.
     */
    @Test
    public void loginLeadsToMissingSchoolOrMobile() {
        // The two target screens are compared by simple class name, so the test needs no import
        // for them.
        assertEquals("UpdateSchoolActivity", next(typeLogin("teacher02", "123456")).getClass().getSimpleName());
        assertEquals("BindMobileActivity", next(typeLogin("teacher03", "123456")).getClass().getSimpleName());
        // Logging out makes WelcomeActivity lead to the login screen again, where the popup opened
        // by iv_show should list the two accounts used above.
        SessionUtil.logout(RuntimeEnvironment.getApplication());
        LoginActivity login = (LoginActivity) Start.follow(WelcomeActivity.class);
        login.findViewById(R.id.iv_show).performClick();
        ListView rows = (ListView) shadowOf(login.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list);
        waitFor(() -> rows.getChildCount() == 2);
        ImageView delete = (ImageView) rows.getChildAt(0).findViewById(R.id.iv_right);
        // A non-zero width shows the delete icon was laid out, not only given a drawable.
        assertTrue(delete.getDrawable() != null && delete.getWidth() > 0);
    }
}
