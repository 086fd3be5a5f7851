/*
 * A filter list of subjects. Each row's text is the subject name with full-width parentheses
 * changed to ASCII ones.
 */
package com.zaltano.acc369common.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zaltano.acc369common.model.bean.SubjectBean;

import java.util.List;

public class RAdapterSubjectFilter extends RAdapterFilter<SubjectBean> {
    public RAdapterSubjectFilter(Context context, List<SubjectBean> mDataList) {
        super(context, mDataList);
    }

    @Override
    public String getItemText(int position) {
        SubjectBean subjectBean = mDataList.get(position);
        return cleanSubjectName(subjectBean.subjectName);
    }

    /**
     * Null or empty names are returned unchanged. Otherwise "（" and "）" become "(" and ")", so
     * "A（B）" gives "A(B)".
     */
    public static String cleanSubjectName(String subjectName) {
        if (!TextUtils.isEmpty(subjectName)) {
            subjectName = subjectName.replace("（", "(");
            subjectName = subjectName.replace("）", ")");
        }
        return subjectName;
    }
}
