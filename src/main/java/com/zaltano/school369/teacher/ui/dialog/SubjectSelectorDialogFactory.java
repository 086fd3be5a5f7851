/*
 * Shows the subject selector dialog fragment with a title, the subject list and an item-click
 * callback, all set through setData before the fragment is shown.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.ui.base.DialogUtil;

import java.util.List;

public class SubjectSelectorDialogFactory {
    private static final String TAG = "DialogSubjectSelector";

    public static void showSubjectSelector(Activity activity, String title, List<SubjectBean> subjectList, DialogUtil.ItemClickCallback listener, String tag) {
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        AlertDialogFragmentSubjectSelector newFragment = AlertDialogFragmentSubjectSelector.newInstance();
        newFragment.setData(title, subjectList, listener);
        // The tag is used as given; unlike the common helpers, no default tag replaces a null or
        // empty one.
        newFragment.show(ft, tag);

    }
}
