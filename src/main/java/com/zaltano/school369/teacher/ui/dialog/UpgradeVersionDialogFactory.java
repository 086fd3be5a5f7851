/*
 * Shows the version-upgrade dialog fragment with the force flag, title, message and upgrade URL,
 * always under this class's fixed tag.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class UpgradeVersionDialogFactory {
    private static final String TAG = "DialogUpgradeVersion";
    public static void showUpgradeVersion(Activity activity, int isForceUpgrade, String upgradeTitle, String upgradeMessage, String upgradeUrl) {
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        AlertDialogFragmentUpgradeVersion newFragment = AlertDialogFragmentUpgradeVersion.newInstance();
        newFragment.setUpgradeInfo(isForceUpgrade, upgradeTitle, upgradeMessage, upgradeUrl);
        // The tag is fixed rather than passed in, so callers cannot choose it.
        newFragment.show(ft, TAG);
    }

}
