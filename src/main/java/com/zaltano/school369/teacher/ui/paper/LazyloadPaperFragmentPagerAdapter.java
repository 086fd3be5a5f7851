/*
 * Supplies one LazyloadPaperFragment per top-level question to a ViewPager. It matches each
 * question to its statistics and, for composite questions, to the statistics of their
 * sub-questions. As a state adapter it can destroy off-screen pages. POSITION_NONE and the emptied
 * saved state make every data change or restore rebuild pages from the current lists.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;

import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.QuestionStatistics;
import com.zaltano.framework.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LazyloadPaperFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private String mJobId;
    private long mStudentUid;

    private List<Question> mQuestionList;
    private List<QuestionStatistics> mQuestionStatisticsList;
    private PaperStateBean mPaperStateBean;

    /**
     * The question list must be non-null and an ArrayList because getItem casts it; the statistics
     * list may be null.
     */
    public LazyloadPaperFragmentPagerAdapter(FragmentManager fm, String jobId, long uid,
                                             List<Question> questionList,
                                             List<QuestionStatistics> questionStatisticsList,
                                             PaperStateBean paperStateBean) {
        super(fm);
        mJobId = jobId;
        mStudentUid = uid;
        mQuestionList = questionList;
        mQuestionStatisticsList = questionStatisticsList;
        mPaperStateBean = paperStateBean;
    }

    @Override
    public Fragment getItem(int position) {
        QuestionStatistics currQuestionStatistics = null;
        Question currQuestion = mQuestionList.get(position);

        List<QuestionStatistics> childQuestionStatistics = null;
        Set<String> childQuestionIds = null;

        // For a question with sub-questions, their ids are gathered into a set. For a plain
        // question, both the set and the child list stay null.
        if (!CollectionUtil.isEmpty(currQuestion.childQuestions)) {
            childQuestionStatistics = new ArrayList<>(currQuestion.childQuestions.size());
            childQuestionIds = new HashSet<>(currQuestion.childQuestions.size());
            for (Question item : currQuestion.childQuestions) {
                childQuestionIds.add(item.questionId);
            }
        }

        String questionId;
        if (mQuestionStatisticsList != null
                && mQuestionStatisticsList.size() > 0
                && !TextUtils.isEmpty(questionId = mQuestionList.get(position).questionId)) {
            // One pass collects the question's own statistics and those of its sub-questions. It
            // stops at the question's own entry only when there are no sub-questions or every
            // sub-question already has an entry. Example: with sub ids {c1, c2} and list [c1, p,
            // c2], c1 is added; at p only one of two is found, so the scan goes on and adds c2.
            // With [c1, c2, p] it stops at p.
            for (int i = 0; i < mQuestionStatisticsList.size(); i++) {
                if (questionId.equals(mQuestionStatisticsList.get(i).questionId)) {
                    currQuestionStatistics = mQuestionStatisticsList.get(i);
                    if (CollectionUtil.isEmpty(childQuestionIds)) {
                        break;
                    } else if (childQuestionIds.size() == childQuestionStatistics.size()) {
                        // 所有小题的统计完成
                        break;
                    }
                } else if (!CollectionUtil.isEmpty(childQuestionIds) && childQuestionIds.contains(mQuestionStatisticsList.get(i).questionId)) {
                    childQuestionStatistics.add(mQuestionStatisticsList.get(i));
                }
            }
        }

        // The statistics may be null, and the child list empty, when no entry matches.
        Fragment fragment = LazyloadPaperFragment.newInstance(mJobId,
                mStudentUid,
                (ArrayList<Question>) mQuestionList,
                position,
                currQuestionStatistics,
                childQuestionStatistics,
                mPaperStateBean);
        return fragment;
    }

    @Override
    public int getCount() {
        return mQuestionList.size();
    }


    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and recreate every page
        // rather than keep the existing fragments.
        return POSITION_NONE;
    }

    /**
     * 字体大小变化时刷新页面
     */
    public void updateViewFontSize(float fontSize) {
        // Rebuilds all pages through getItemPosition.
        notifyDataSetChanged();
    }

    @Override
    public Parcelable saveState() {
        //清空保存的页面状态
        Bundle bundle = (Bundle) super.saveState();
        // Clearing the states array means restored pages start from their arguments instead of
        // saved fragment state.
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }
}
