/*
 * Picks the drawable or colour for answer option buttons in paper preview. The button methods
 * choose a rounded rectangle when PaperUtil reports a multiple-choice type and a circle otherwise,
 * in grey outline, blue, green or red depending on the button's state. The mixed background and
 * the text methods return the same value for every type.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.content.Context;

import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.school369.teacher.R;

/**
 * 文件说明：试卷预览资源工具类
 */
public class PaperResourceUtil {


    public static int getBtnResIdNormal(Context context, String questionType) {
        int resId;
        if (PaperUtil.isMultiChoiceQuestion(questionType)) {
            resId = R.drawable.shape_hollow_rectangle_round_corner_grey;
        } else {
            resId = R.drawable.shape_hollow_circle_grey;
        }
        return resId;
    }

    public static int getBtnResIdChoose(Context context, String questionType) {
        int resId;
        if (PaperUtil.isMultiChoiceQuestion(questionType)) {
            resId = R.drawable.shape_rectangle_round_corner_blue;
        } else {
            resId = R.drawable.shape_circle_blue;
        }
        return resId;
    }

    public static int getBtnResIdCorrect(Context context, String questionType) {
        int resId;
        if (PaperUtil.isMultiChoiceQuestion(questionType)) {
            resId = R.drawable.shape_rectangle_round_corner_green;
        } else {
            resId = R.drawable.shape_circle_green;
        }
        return resId;
    }
    public static int getBtnResIdWrong(Context context, String questionType) {
        int resId;
        if (PaperUtil.isMultiChoiceQuestion(questionType)) {
            resId = R.drawable.shape_rectangle_round_corner_red;
        } else {
            resId = R.drawable.shape_circle_red;
        }
        return resId;
    }
    /**
     * Returns the same background for every question type, single- or multiple-choice.
     */
    public static int getBtnResIdMixed(Context context, String questionType) {
        int resId;
        resId = R.drawable.bg_box_mixed;
        return resId;
    }
    /**
     * Returns a resolved colour value from getColor(), not a resource id, so callers must use it
     * as a colour directly; the two methods below do the same.
     */
    public static int getTextResINormal(Context context, String questionType) {
        int resId;
        resId = context.getResources().getColor(R.color.text_color_paper);
        return resId;
    }

    public static int getTextResIdChoose(Context context, String questionType) {
        int resId;
        resId =context.getResources().getColor(R.color.text_color_white);
        return resId;
    }

    public static int getTextResIdCorrect(Context context, String questionType) {
        int resId;
        resId = context.getResources().getColor(R.color.text_color_green);
        return resId;
    }

}
