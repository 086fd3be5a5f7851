package app.teacher.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.util.ActivityStack;
import app.util.SessionUtil;

import com.zaltano.acc369common.model.UserInfo;
import com.zaltano.acc369common.model.bean.UserInfoBean;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.user.LoginActivity;

public class NavigationHelper extends SessionUtil {


    /**
     * The tab argument is ignored; this always goes to the main screen's default state.
     */
    public static void navigateToMain(Activity currentActivity, int tab) {
        navigateHome(currentActivity);
    }

    public static void navigateHome(Activity currentActivity) {
        // The task is cleared before MainActivity starts so the main screen becomes the task's
        // root.
        ActivityStack.getInstance().finishAll();
        MainActivity.start(currentActivity);
    }

    /**
     * Saves the refreshed user info of a login that is already stored.
     */
    public static boolean navigateAfterLogin(Activity currentActivity, UserInfo userInfo) {
        return saveUserInfo(currentActivity, userInfo);
    }

    /**
     * Logs in with the answer of a login and the account it was made with.
     */
    public static boolean navigateAfterLogin(Activity currentActivity, UserInfo userInfo, String session) {
        return loginWithInfo(currentActivity, userInfo, session);
    }

    public static boolean navigateAfterLogin(Activity currentActivity, UserInfoBean userBean, String session) {
        return loginWithBean(currentActivity, userBean, session);
    }

    /**
     * Saves the user's info without logging in (a new registration that still needs its school).
     */
    public static boolean navigateWithUser(Activity currentActivity, UserInfoBean userBean) {
        return saveUserBean(currentActivity, userBean);
    }

    public static void logoutToLogin(Activity currentActivity) {
        // The session is cleared before the login screen starts; finishAll then closes every
        // tracked activity.
        logout((Context) currentActivity);
        currentActivity.startActivity(new Intent(currentActivity, LoginActivity.class));
        ActivityStack.getInstance().finishAll();
    }

}
