package com.zaltano.school369.teacher;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltano.acc369common.ui.dialog.AlertDialogFragmentTwoButton;
import com.zaltano.framework.download.DownloadService;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.WelcomeActivity;
import com.zaltano.school369.teacher.ui.dialog.AlertDialogFragmentUpgradeVersion;
import com.zaltano.school369.teacher.ui.user.LoginActivity;
import com.zaltano.school369.teacher.ui.user.MeFragment;
import com.zaltano.school369.teacher.ui.user.MyProfileActivity;
import com.zaltano.school369.teacher.ui.user.SettingFeedBackActivity;
import com.zaltano.school369.teacher.ui.user.UpdateNameActivity;
import com.zaltano.school369.teacher.ui.user.UpdatePasswordActivity;

import com.zaltano.framework.util.CommonUtils;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.dao.UserInfoPrefs;
import app.util.SessionUtil;
import databinding2.ActivityFeedbackBinding;
import databinding2.ActivityMyProfileBinding;
import databinding2.ActivityUpdateNameBinding;
import databinding2.FragmentMineBinding;
import databinding2.UpdatePasswordBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J7 profile and J8 log out, from the main frame's "me" tab, against the server stand-in: the
 * shipped teacher logs in (teacher01 / 123456), opens the "me" tab and then the profile.
 */
public class ProfileTest extends ServerTest {

    /** Clicks the main frame's "me" tab (its tab bar is the last view beside the content frame). */
    private static FragmentMineBinding openMeTab(MainActivity main) {
        // The tab bar is found by position. The content frame's parent holds that frame, and its
        // last child is the bar whose children are the tabs indexed by MainActivity.TAB_ME. If
        // that child order changed, the wrong view would be clicked.
        ViewGroup frame = (ViewGroup) main.getContentViewBinding().contentFrame.getParent();
        ViewGroup tabBar = (ViewGroup) frame.getChildAt(frame.getChildCount() - 1);
        tap(tabBar.getChildAt(MainActivity.TAB_ME));
        // The fragment is added under the tag "tab" plus the tab index, and its content binding is
        // set later. Both must be non-null before the binding is returned. meTab is called again
        // on each poll because the fragment may not exist yet on the first one.
        waitFor(() -> meTab(main) != null && meTab(main).getContentBinding() != null);
        return meTab(main).getContentBinding();
    }

    private static MeFragment meTab(MainActivity main) {
        // Returns null until the fragment manager holds a fragment under this tag. The cast fails
        // if a fragment of another type carries the tag.
        return (MeFragment) main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_ME);
    }

    /** Logs in as the shipped teacher and opens the profile from the "me" tab's user row. */
    private static MyProfileActivity openProfile() {
        // next returns the screen that the login opened, and the cast requires it to be the main
        // frame.
        MainActivity main = (MainActivity) next(LoginTest.typeLogin("teacher01", "123456"));
        tap(openMeTab(main).rootLayout);
        // The user row starts the profile from the main frame, so next is asked of main rather
        // than of the fragment.
        return (MyProfileActivity) next(main);
    }

    /** Clicks the view as a finger would: once it is shown and enabled (bindings update on the next frame). */
    private static void tap(View view) {
        waitFor(() -> view.isShown() && view.isEnabled());
        // checkedPerformClick throws if the view is not visible or not enabled, and returns false
        // when no click listener ran. So the assert also fails on a row that is shown but has no
        // listener.
        assertTrue(shadowOf(view).checkedPerformClick());
    }

    private static String text(View view) {
        // Throws ClassCastException for a view that is not a TextView. Buttons and EditTexts pass
        // because they are TextView subclasses.
        return ((TextView) view).getText().toString();
    }

    /** J7: a new nickname and sex are saved on the server; the "me" tab shows the name, also after a new start. */
    @Test
    public void changeNicknameAndSex() {
        MainActivity main = (MainActivity) next(LoginTest.typeLogin("teacher01", "123456"));
        FragmentMineBinding me = openMeTab(main);
        // Before any change the shipped teacher's stored name is shown, which proves the tab read
        // the logged-in user.
        assertEquals("张明", text(me.nameView));
        tap(me.rootLayout);
        MyProfileActivity profile = (MyProfileActivity) next(main);
        ActivityMyProfileBinding profileView = profile.getContentViewBinding();
        assertEquals("男", text(profileView.schoolText)); // the sex row's value

        tap(profileView.fourthRowLayout); // ll_name
        UpdateNameActivity update = (UpdateNameActivity) next(profile);
        ActivityUpdateNameBinding nameView = update.getContentViewBinding();
        // An empty name must disable confirm. The wait is needed because the enabled state follows
        // the text on a later frame.
        nameView.etName.setText("");
        waitFor(() -> !nameView.btnConfirm.isEnabled());
        nameView.etName.setText("张老师");
        tap(nameView.btnConfirm);
        // The me tab and the profile both stay alive, so each must show the new name without being
        // reopened.
        waitFor(update::isFinishing);
        waitFor(() -> "张老师".equals(text(me.nameView)) && "张老师".equals(text(profileView.nameText)));

        tap(profileView.seventhRowLayout); // ll_sex
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog sexDialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the second entry of the sex list. The row then shows 女, and after the restart
        // the stored gender code is "f".
        shadowOf(sexDialog).clickOnItem(1);
        waitFor(() -> "女".equals(text(profileView.schoolText)));

        // A new start with the saved login reads the user back from the server.
        MainActivity again = (MainActivity) Start.follow(WelcomeActivity.class);
        // openMeTab runs inside the wait, so the new main frame's tab is clicked as soon as it
        // exists. The name can only come back from the server here.
        waitFor(() -> "张老师".equals(text(openMeTab(again).nameView)));
        assertEquals("f", UserInfoPrefs.getInstance().getGenderCode());
    }

    /** J7: after a password change the teacher logs in with the new password. */
    @Test
    public void changePasswordThenLogIn() {
        MyProfileActivity profile = openProfile();
        // The sixth row opens the password form. The trailing comment gives the row's layout id,
        // since the binding names rows by position.
        tap(profile.getContentViewBinding().sixthRowLayout); // ll_reset_password
        UpdatePasswordActivity update = (UpdatePasswordActivity) next(profile);
        UpdatePasswordBinding form = update.getContentViewBinding();
        form.oldPassword.setText("123456");
        form.newPassword.setText("654321");
        form.confirmPassword.setText("654321");
        tap(form.submitButton);
        waitFor(update::isFinishing);
        // The toast is checked after the form has finished, so it was shown before the screen
        // closed.
        assertTrue(ShadowToast.showedToast("密码修改成功"));

        // Logging out clears the session, so the next login must send the new password. Only then
        // does it reach MainActivity.
        SessionUtil.logout(RuntimeEnvironment.getApplication());
        assertEquals(MainActivity.class, next(LoginTest.typeLogin("teacher01", "654321")).getClass());
    }

    /** A wrong old password is refused with the server's message; a mistyped repeat never leaves the screen. */
    @Test
    public void wrongOldPasswordRefused() {
        MyProfileActivity profile = openProfile();
        tap(profile.getContentViewBinding().sixthRowLayout); // ll_reset_password
        UpdatePasswordActivity update = (UpdatePasswordActivity) next(profile);
        UpdatePasswordBinding form = update.getContentViewBinding();
        // With all three fields empty, submit starts disabled.
        assertFalse(form.submitButton.isEnabled());
        form.oldPassword.setText("123457");
        form.newPassword.setText("654321");
        form.confirmPassword.setText("654322");
        tap(form.submitButton);
        // This is asserted right after the click with no wait, so the mismatch message must appear
        // during the click itself, before any server answer.
        assertTrue(ShadowToast.showedToast("密码输入不一致"));

        form.confirmPassword.setText("654321");
        tap(form.submitButton);
        // Once the repeat matches, the request goes to the server and its refusal arrives later,
        // hence the wait. The form stays open afterwards.
        waitFor(() -> ShadowToast.showedToast("原密码错误"));
        assertFalse(update.isFinishing());
    }

    /** J7: feedback is sent; with nothing typed it cannot be. */
    @Test
    public void sendFeedback() {
        MyProfileActivity profile = openProfile();
        tap(profile.getContentViewBinding().secondRowLayout); // ll_feedback
        SettingFeedBackActivity feedback = (SettingFeedBackActivity) next(profile);
        ActivityFeedbackBinding form = feedback.getContentViewBinding();
        // An empty field keeps submit disabled. Typing enables it, and tap waits for that.
        assertFalse(form.submitButton.isEnabled());

        form.feedbackInput.setText("作业统计希望能导出表格");
        tap(form.submitButton);
        waitFor(feedback::isFinishing);
        assertTrue(ShadowToast.showedToast("反馈提交成功"));
    }

    /** J7: the version check says the installed version is the newest. */
    @Test
    public void versionCheckNewest() {
        MyProfileActivity profile = openProfile();
        tap(profile.getContentViewBinding().firstRowLayout); // ll_check_version
        // The toast appears only after the version request returns.
        waitFor(() -> ShadowToast.showedToast("当前版本为最新版本"));
        // No upgrade dialog fragment is added when the installed version is current.
        assertNull(profile.getFragmentManager().findFragmentByTag("DialogUpgradeVersion"));
    }

    /** J7: an older installed version gets the server's upgrade dialog, whose button starts the download. */
    @Test
    public void versionCheckOffersUpgrade() {
        MyProfileActivity profile = openProfile();
        Application app = RuntimeEnvironment.getApplication();
        // Lowering the installed versionName in Robolectric's package manager makes the server's
        // version newer, which triggers the upgrade dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        // Granting the storage permission up front lets the download start without a permission
        // prompt interrupting the click.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(profile.getContentViewBinding().firstRowLayout); // ll_check_version
        waitFor(() -> profile.getFragmentManager().findFragmentByTag("DialogUpgradeVersion") != null);
        AlertDialogFragmentUpgradeVersion upgrade = (AlertDialogFragmentUpgradeVersion)
                profile.getFragmentManager().findFragmentByTag("DialogUpgradeVersion");
        waitFor(() -> upgrade.getDialog() != null && upgrade.getDialog().isShowing());
        View dialog = upgrade.getDialog().getWindow().getDecorView();
        assertEquals("发现新版本", text(dialog.findViewById(R.id.tv_dialog_title)));
        // Below the stored minimum version the upgrade is forced: one button only.
        View force = dialog.findViewById(R.id.tv_force_upgrade);
        assertEquals(View.VISIBLE, force.getVisibility());
        // The button lies whole inside the dialog's window.
        int[] at = new int[2];
        force.getLocationInWindow(at);
        // at[0] is the button's left edge in the window. That edge plus the button's width must
        // not pass the decor width, otherwise the button would be clipped on the right.
        assertTrue(at[0] + force.getWidth() <= dialog.getWidth());
        tap(force);

        // getNextStartedService pops the service intent that Robolectric recorded when the button
        // was clicked.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        // The URL is built from the server's port, so the dialog passed the server's download link
        // through unchanged.
        String url = "http://127.0.0.1:" + server.port() + "/files/app/teacher-1.0.apk";
        assertEquals(url, start.getStringExtra("downloadUrl"));
        // Robolectric does not run started services by itself. The service is therefore built from
        // the same intent and given one start command (flags 0, start id 1) to reach its download
        // path.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request reached the system DownloadManager.
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    /** J8: logging out returns to the login screen with the session cleared; a new start shows login. */
    @Test
    public void logoutReturnsToLogin() {
        MyProfileActivity profile = openProfile();
        tap(profile.getContentViewBinding().thirdRowLayout); // ll_logout
        waitFor(() -> profile.getFragmentManager().findFragmentByTag("DialogLogout") != null);
        AlertDialogFragmentTwoButton confirm = (AlertDialogFragmentTwoButton)
                profile.getFragmentManager().findFragmentByTag("DialogLogout");
        // The dialog's views are bound after the fragment is added, so the binding is awaited
        // before it is measured or clicked.
        waitFor(() -> confirm.getContentViewBinding() != null);
        // The confirm is as high as its words and buttons, not the screen.
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets pending layout passes run, so both heights are real. The dialog's
        // decor must be strictly shorter than the activity's.
        assertTrue(confirm.getDialog().getWindow().getDecorView().getHeight() < profile.getWindow().getDecorView().getHeight());
        tap(confirm.getContentViewBinding().secondButton); // 是

        // Confirming starts LoginActivity and finishes the profile. The access key is then empty,
        // which is why a new start through WelcomeActivity also ends on login.
        assertEquals(LoginActivity.class, next(profile).getClass());
        assertTrue(profile.isFinishing());
        assertEquals("", UserInfoPrefs.getInstance().getAccessKey());
        assertEquals(LoginActivity.class, Start.follow(WelcomeActivity.class).getClass());
    }

    /** J9: once the account logs in on another terminal, the next call here leads back to login. */
    @Test
    public void loginElsewhereLeadsBackToLogin() throws Exception {
        MyProfileActivity profile = openProfile();
        // The salt only has to match between the hashed password and the salt field that the
        // server reads.
        String salt = "7";
        // This JSON-RPC 2.0 login call is sent from outside the app to open a second session for
        // the same account.
        String body = "{\"id\":1,\"jsonrpc\":\"2.0\",\"method\":\"user.login\",\"params\":{\"loginId\":\"teacher01\","
                + "\"saltedPassword\":\"" + CommonUtils.hashWithSuffix("123456", salt) + "\",\"salt\":\"" + salt + "\"}}";
        HttpURLConnection other = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/user.login").openConnection();
        // setDoOutput(true) makes the connection send a POST. Reading the response code forces the
        // request out, and the code must be 200.
        other.setDoOutput(true);
        other.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, other.getResponseCode());

        // Changing the sex is just a call that needs the session. After the second login, that
        // call leads the app to LoginActivity with the access key cleared.
        tap(profile.getContentViewBinding().seventhRowLayout); // ll_sex
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(LoginActivity.class, next(profile).getClass());
        assertEquals("", UserInfoPrefs.getInstance().getAccessKey());
    }
}
