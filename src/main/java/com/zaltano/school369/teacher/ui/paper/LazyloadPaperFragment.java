/*
 * Builds the arguments for one top-level question page. Only the question at the given index is
 * stored, and the question list slot is set to null, so each page carries one question instead of
 * the whole paper. The shorter overload passes no child statistics.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.QuestionStatistics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LazyloadPaperFragment extends PaperFragment {
    private static final String TAG = "LazyloadPaperFragment";

    public static Fragment newInstance(String jobId, long studentUid, ArrayList<Question> questionList,
                                       int index, QuestionStatistics questionStatistics, PaperStateBean paperStateBean) {
        return newInstance(jobId, studentUid, questionList, index, questionStatistics, null, paperStateBean);
    }

    // 有多个childQuestionStatistics
    public static Fragment newInstance(String jobId, long studentUid, ArrayList<Question> questionList,
                                       int index,
                                       QuestionStatistics currQuestionStatistics,
                                       List<QuestionStatistics> childQuestionStatistics,
                                       PaperStateBean paperStateBean) {
        Bundle bundle = new Bundle();
        LazyloadPaperFragment fragment = new LazyloadPaperFragment();

        bundle.putString("jobId", jobId);
        bundle.putLong("studentUid", studentUid);

        bundle.putInt("index", index);
        bundle.putSerializable("questionList", null);
        // index must be a valid position in questionList, or get throws.
        bundle.putSerializable("question", questionList.get(index));
        bundle.putSerializable("questionStatistics", currQuestionStatistics);
        // The cast requires a Serializable list, such as ArrayList, or null; any other List type
        // throws ClassCastException.
        bundle.putSerializable("childQuestionStatisticsList", (Serializable) childQuestionStatistics);
        bundle.putSerializable("paperStateBean", paperStateBean);
        fragment.setArguments(bundle);
        return fragment;
    }
}
