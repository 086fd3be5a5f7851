/*
 * Opens the account-entry subject dialog as a fragment of the given activity, handing it a subject
 * ID and a publish listener before it is shown.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.text.TextUtils;

import com.zaltano.acc369common.ui.base.DialogUtil;

public class AccountEntrySubjectDialogFactory {
    private static final String TAG = "DialogAccountEntrySubject";

    public static void show(Activity activity, int subjectID, DialogUtil.PublishListener listener, String tag) {
        // A null or empty tag falls back to the class default, so the fragment is always added
        // under a non-empty tag.
        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        AlertDialogFragmentAccountEntrySubject newFragment = AlertDialogFragmentAccountEntrySubject.newInstance();
        newFragment.setup(subjectID, listener);
        newFragment.show(ft, tag);
    }
}
