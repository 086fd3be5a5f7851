/*
 * Drives the forgot-password and bind-mobile screens under Robolectric against the server behind
 * ServerTest. Each test types a mobile, presses send, reads the code the server logged for that
 * mobile, types it back and checks which activity starts next. requestCode, submit and click all
 * work on one VerifyMsgCodeBinding, and click idles the main looper before asserting the button is
 * enabled. Refusals are checked by waiting for a toast's text and by finding no activity queued to
 * start.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.WelcomeActivity;
import com.zaltano.school369.teacher.ui.user.BindMobileActivity;
import com.zaltano.school369.teacher.ui.user.LoginActivity;
import com.zaltano.school369.teacher.ui.user.LoginForgetPasswordActivity;
import com.zaltano.school369.teacher.ui.user.ResetPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import app.util.SessionUtil;
import databinding2.ResetPasswordBinding;
import databinding2.VerifyMsgCodeBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4 forgot password and J5 bind mobile: SMS codes read from the server's log, as a user reads them. */
public class VerifyCodeTest extends ServerTest {
    /** Types the mobile, asks for a code and waits until the server's log shows it. */
    private String requestCode(VerifyMsgCodeBinding form, String mobile) {
        form.usernameEdit.setText(mobile);
        click(form.sendMsgCodeButton);
        // Polls until the server has logged a code for this mobile, then reads the log again,
        // because the wait's condition result is not kept.
        waitFor(() -> smsCodeInLog(mobile) != null);
        return smsCodeInLog(mobile);
    }

    private static void submit(VerifyMsgCodeBinding form, String code) {
        form.msgCodeEdit.setText(code);
        click(form.confirmButton);
    }

    /** Clicks a button once the screen has drawn it enabled, as a finger can. */
    private static void click(View button) {
        // Runs whatever is queued on the main looper first, so the button's enabled state reflects
        // every update posted so far.
        shadowOf(Looper.getMainLooper()).idle();
        // performClick fires the listener even on a disabled view, so this assert stops the test
        // from pressing what a user could not.
        assertTrue(button.isEnabled());
        button.performClick();
    }

    private static LoginForgetPasswordActivity openForgotPassword() {
        LoginActivity login = (LoginActivity) Start.follow(WelcomeActivity.class);
        // Tapping this hint starts the forgot-password screen; next(login) returns the started
        // activity, and the cast fails if a different one started.
        login.getContentViewBinding().firstHintText.performClick();
        return (LoginForgetPasswordActivity) next(login);
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J4: the code sent to the teacher's mobile opens the reset; the new password logs in, then and after a logout. */
    @Test
    public void resetPasswordThenLogInWithIt() {
        LoginForgetPasswordActivity forgot = openForgotPassword();
        VerifyMsgCodeBinding form = forgot.getContentViewBinding();
        submit(form, requestCode(form, "13800000001"));
        ResetPasswordActivity reset = (ResetPasswordActivity) next(forgot);
        ResetPasswordBinding passwords = reset.getContentViewBinding();
        passwords.passwordEditText.setText("new-pass1");
        // A mismatching confirmation comes first: the reset must refuse it with the
        // password_different toast and stay on this screen.
        passwords.confirmPasswordEditText.setText("new-pass2");
        click(passwords.submitButton);
        waitForToast(reset.getString(R.string.password_different));
        passwords.confirmPasswordEditText.setText("new-pass1");
        click(passwords.submitButton);
        Activity main = next(reset);
        assertEquals(MainActivity.class, main.getClass());

        // Logging out and back in with the new password shows it was stored, not only accepted for
        // this session.
        SessionUtil.logout(main);
        assertEquals(MainActivity.class, next(LoginTest.typeLogin("teacher01", "new-pass1")).getClass());
    }

    /** J5: a teacher without a mobile binds one with its code and reaches the main frame. */
    @Test
    public void bindMobileThenMainFrame() {
        // Logging in as teacher03 must lead to BindMobileActivity; the cast fails if it leads
        // anywhere else.
        BindMobileActivity bind = (BindMobileActivity) next(LoginTest.typeLogin("teacher03", "123456"));
        VerifyMsgCodeBinding form = bind.getContentViewBinding();
        submit(form, requestCode(form, "13800000003"));
        assertEquals(MainActivity.class, next(bind).getClass());
    }

    /** A wrong code is refused on both screens, and neither moves on. */
    @Test
    public void wrongCodeRefused() {
        LoginForgetPasswordActivity forgot = openForgotPassword();
        VerifyMsgCodeBinding form = forgot.getContentViewBinding();
        // otherThan makes the submitted code differ from the real one, whatever the server sent.
        submit(form, otherThan(requestCode(form, "13800000001")));
        waitForToast("验证码错误");
        assertNull(shadowOf(forgot.getApplication()).peekNextStartedActivity());

        BindMobileActivity bind = (BindMobileActivity) next(LoginTest.typeLogin("teacher03", "123456"));
        form = bind.getContentViewBinding();
        submit(form, otherThan(requestCode(form, "13800000003")));
        // This screen words the refusal differently from the forgot-password screen, so it waits
        // for its own text.
        waitForToast("验证码错误或已过期");
        assertNull(shadowOf(bind.getApplication()).peekNextStartedActivity());
    }

    /** A mobile that no account has gets no code for a reset. */
    @Test
    public void unknownMobileRefusedOnReset() {
        VerifyMsgCodeBinding form = openForgotPassword().getContentViewBinding();
        form.usernameEdit.setText("13812345678");
        click(form.sendMsgCodeButton);
        waitForToast("手机尚未注册,验证码发送失败");
        // Nothing logged for this mobile shows the server sent no code, not merely that the app
        // showed an error.
        assertNull(smsCodeInLog("13812345678"));
    }

    /** The buttons stay off until the mobile is whole and a code is typed. */
    @Test
    public void incompleteFieldsKeepButtonsOff() {
        VerifyMsgCodeBinding form = openForgotPassword().getContentViewBinding();
        // Seven digits, short of the eleven used elsewhere; these checks run without idling the
        // looper, so the enabled state must change within setText itself.
        form.usernameEdit.setText("1380000");
        assertFalse(form.sendMsgCodeButton.isEnabled());
        form.usernameEdit.setText("13800000001");
        assertTrue(form.sendMsgCodeButton.isEnabled());
        assertFalse(form.confirmButton.isEnabled());
    }

    private static String otherThan(String code) {
        // Any code but 000000 gives 000000, and 000000 gives 111111, so the result never equals
        // the input.
        return code.equals("000000") ? "111111" : "000000";
    }
}
