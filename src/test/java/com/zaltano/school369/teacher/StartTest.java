/*
 * Checks that with no saved login, following the app from its welcome screen ends on a login
 * screen whose account field, password field and button are all shown.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.view.View;

import com.zaltano.school369.teacher.ui.WelcomeActivity;
import com.zaltano.school369.teacher.ui.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding2.ActivityLoginBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** J1: with no saved login the app goes from the welcome screen to the login screen. */
    @Test
    public void startWithoutLoginShowsLoginScreen() {
        // The runner must have created the app's own Application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SchoolTeacherApplication);
        Activity activity = Start.follow(WelcomeActivity.class);
        assertEquals(LoginActivity.class, activity.getClass());
        ActivityLoginBinding binding = ((LoginActivity) activity).getContentViewBinding();
        assertShown(binding.usernameEditText);
        assertShown(binding.passwordEditText);
        assertShown(binding.loginButton);
    }

    private static void assertShown(View view) {
        // isShown needs the view and all its ancestors to be visible.
        assertTrue(view.isShown());
    }
}
