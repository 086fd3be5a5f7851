/*
 * Asks the user to confirm logging out with a two-button dialog from the common factory. The left
 * button only closes it, and the right one closes it and sends the activity to the login screen.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.framework.util.AspLog;

import app.teacher.ui.NavigationHelper;

/**
 * Desc  退出登陆弹框
 *
 */

public class LogoutDialogFactory {
    private static final String TAG = "DialogLogout";

    public static void showLogoutConfirm(final Activity activity) {
        CommonDialogFactory.showTwoButtonDialog(activity, "你真的要转身离开吗？", "否", "是", new DialogUtil.ConfirmListener() {
            @Override
            public void clickLeft(Dialog dialog) {
                dialog.dismiss();

            }

            @Override
            public void clickRight(Dialog dialog) {
                AspLog.a(TAG, " right button...");
                dialog.dismiss();
                NavigationHelper.logoutToLogin(activity);
            }
        }, TAG);
    }
}
