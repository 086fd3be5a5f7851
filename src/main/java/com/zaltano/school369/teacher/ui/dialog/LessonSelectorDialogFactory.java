/*
 * Shows the lesson selector dialog fragment for an activity, handing it the list of curriculum
 * entries before it is shown.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.zaltano.acc369common.model.bean.CurriculumTableBean;

import java.util.List;

/**
 * 课程选择弹框
 *
 */

public class LessonSelectorDialogFactory {
    private static final String TAG = "DialogLessonSelector";


    public static void showLessonSelector(Activity activity, List<CurriculumTableBean> lessonList, String tag) {
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        AlertDialogFragmentLessonSelector lessonSelectorDialog = AlertDialogFragmentLessonSelector.newInstance();

        lessonSelectorDialog.setLessons(lessonList);

        // The tag is used as given, with no fallback to the class's default tag; show adds and
        // commits the fragment in the new transaction.
        lessonSelectorDialog.show(ft, tag);
    }
}
