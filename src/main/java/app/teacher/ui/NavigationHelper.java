package app.teacher.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.util.ActivityStack;
import app.util.SessionUtil;
import app.util.TaskHelper;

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
        TaskHelper.clearTask(currentActivity);
        MainActivity.start(currentActivity);
    }

    public static void logoutToLogin(Activity currentActivity) {
        // The session is cleared before the login screen starts; finishAll then closes every
        // tracked activity.
        logout((Context) currentActivity);
        currentActivity.startActivity(new Intent(currentActivity, LoginActivity.class));
        ActivityStack.getInstance().finishAll();
    }

}
