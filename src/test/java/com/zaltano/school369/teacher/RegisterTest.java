/*
 * Walks phone registration from the login screen's register link: open the register screen's first
 * fragment, type a mobile and request an SMS code, then confirm with the code the server logged
 * for that mobile and a password. smsCodeInLog links the code request to the confirm step, so each
 * test waits until it returns a code before confirming. The outcomes checked are a move to
 * UpdateSchoolActivity carrying the new user, a wrong code refused with no activity started, and
 * an already-registered mobile that gets no code logged.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.zaltano.acc369common.model.bean.UserInfoBean;
import com.zaltano.school369.teacher.ui.WelcomeActivity;
import com.zaltano.school369.teacher.ui.user.LoginActivity;
import com.zaltano.school369.teacher.ui.user.RegisterPhoneActivity;
import com.zaltano.school369.teacher.ui.user.RegisterPhoneFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import databinding2.RegisterPhoneBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: registering a teacher account by phone, from the login screen's Register link. */
public class RegisterTest extends ServerTest {
    /**
     * A mobile with no account, unlike 13800000001 in the last test, so the code request is
     * accepted.
     */
    private static final String NEW_MOBILE = "13700000001";

    /** Opens the register screen from the login screen; returns its first (basic education) tab. */
    private static RegisterPhoneFragment openRegister() {
        LoginActivity login = (LoginActivity) Start.follow(WelcomeActivity.class);
        login.findViewById(R.id.tv_register).performClick();
        Activity register = next(login);
        assertEquals(RegisterPhoneActivity.class, register.getClass());
        // Fragment 0 is the basic-education tab; its content binding holds the fields the helpers
        // below fill in.
        return (RegisterPhoneFragment) ((FragmentActivity) register).getSupportFragmentManager().getFragments().get(0);
    }

    /** Types the mobile and asks for a code. */
    private static RegisterPhoneBinding sendCode(RegisterPhoneFragment tab, String mobile) {
        RegisterPhoneBinding binding = tab.getContentBinding();
        binding.etPhone.setText(mobile);
        // The send button must be enabled once a mobile is typed, so a failure here means the
        // screen refused the number before any request.
        assertTrue(binding.btnSendMsgCode.isEnabled());
        binding.btnSendMsgCode.performClick();
        return binding;
    }

    /**
     * Puts the same password in both password fields so they match, then requires confirm to be
     * enabled before clicking.
     */
    private static void confirm(RegisterPhoneBinding binding, String code, String password) {
        binding.etMsgCode.setText(code);
        binding.etPassword.setText(password);
        binding.etConfirmPassword.setText(password);
        assertTrue(binding.btnConfirm.isEnabled());
        binding.btnConfirm.performClick();
    }

    /** A new mobile gets a code, registers and goes on to fill in the school. */
    @Test
    public void registerReachesFillInSchool() {
        RegisterPhoneFragment tab = openRegister();
        RegisterPhoneBinding binding = sendCode(tab, NEW_MOBILE);
        // The code is made by the server, so the test waits until it appears in the log before
        // typing it.
        waitFor(() -> smsCodeInLog(NEW_MOBILE) != null);
        confirm(binding, smsCodeInLog(NEW_MOBILE), "abc123");
        Activity school = next(tab.getActivity());
        assertEquals("UpdateSchoolActivity", school.getClass().getSimpleName());
        // The registered user travels to UpdateSchoolActivity as the Serializable extra userInfo,
        // and its mobile must be the one typed.
        UserInfoBean user = (UserInfoBean) school.getIntent().getSerializableExtra("userInfo");
        assertEquals(NEW_MOBILE, user.mobile);
    }

    /** A wrong SMS code is refused: the server's message shows and the screen stays. */
    @Test
    public void wrongSmsCodeIsRefused() {
        RegisterPhoneFragment tab = openRegister();
        RegisterPhoneBinding binding = sendCode(tab, NEW_MOBILE);
        waitFor(() -> smsCodeInLog(NEW_MOBILE) != null);
        // Chooses a six-digit code sure to differ from the real one: 000000, or 111111 when the
        // real code happens to be 000000.
        String wrong = smsCodeInLog(NEW_MOBILE).equals("000000") ? "111111" : "000000";
        // Counting toasts first lets the wait see the server's refusal even if a toast with the
        // same text was shown earlier.
        int toasts = ShadowToast.shownToastCount();
        confirm(binding, wrong, "abc123");
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // No activity queued means the register screen stayed.
        assertNull(shadowOf(tab.getActivity().getApplication()).peekNextStartedActivity());
    }

    /** A mobile that already has an account gets no code. */
    @Test
    public void registeredMobileIsRefused() {
        RegisterPhoneFragment tab = openRegister();
        sendCode(tab, "13800000001");
        waitFor(() -> ShadowToast.showedToast("手机已注册，验证码发送失败"));
        // Besides the toast, no code may be logged for the registered mobile.
        assertNull(smsCodeInLog("13800000001"));
    }
}
