/*
 * Supplies one ChildPaperFragment per sub-question of a parent question to a ViewPager. On
 * construction it removes every fragment the given manager holds, so the manager cannot return
 * pages left from an earlier parent. Together with POSITION_NONE and an emptied saved state, this
 * means each data change or restore builds its pages from the current parent.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.QuestionStatistics;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.CollectionUtil;

import java.util.List;

public class ChildPaperFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager mFragmentManager;

    private Question mParentQuestion;
    private List<QuestionStatistics> mQuestionStatisticsList;

    private String mJobId;
    private long mStudentUid;
    private PaperStateBean mPaperStateBean;


    public ChildPaperFragmentPagerAdapter(FragmentManager fm, String jobId, long studentId,
                                          Question questionParent,
                                          List<Question> questionList,
                                          List<QuestionStatistics> questionStatisticsList,
                                          PaperStateBean paperStateBean) {
        super(fm);
        mFragmentManager = fm;
        mJobId = jobId;
        mStudentUid = studentId;
        mParentQuestion = questionParent;
        mQuestionStatisticsList = questionStatisticsList;
        mPaperStateBean = paperStateBean;
        // Must run after the fields are set, because it ends with notifyDataSetChanged, which
        // queries getCount.
        clearFragmentCache();
    }


    private void clearFragmentCache() {
        // All non-null fragments in the manager are removed, not only ones this adapter made, so
        // the manager should hold only these pages.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mFragmentManager.getFragments() != null) {
            AspLog.d("jsonjson", " getChildFragmentManager size:" + mFragmentManager.getFragments().size());
            for (Fragment item : mFragmentManager.getFragments()) {
                if (item != null) {
                    ft.remove(item);
                }
            }
        }
        ft.commit();
        // Running pending transactions at once makes the removal finish before the pager asks for
        // its first page, so FragmentPagerAdapter cannot find an old fragment under its tag.
        mFragmentManager.executePendingTransactions();
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        String questionId;
        Question currentChildQuestion = null;
        // Example: position 1 of a parent with children [a, b] gives child b and its id. With no
        // parent or no children, the fragment gets a null question and no statistics.
        if (mParentQuestion != null && !CollectionUtil.isEmpty(mParentQuestion.childQuestions)) {
            currentChildQuestion = mParentQuestion.childQuestions.get(position);
            questionId = mParentQuestion.childQuestions.get(position).questionId;
        } else {
            questionId = "";
        }

        QuestionStatistics currQuestionStatistics = null;
        if (mQuestionStatisticsList != null
                && mQuestionStatisticsList.size() > 0
                && !TextUtils.isEmpty(questionId)) {
            // The first entry whose questionId equals the child's id wins; later entries with the
            // same id are ignored.
            for (int i = 0; i < mQuestionStatisticsList.size(); i++) {
                // 按照对应的questionId取对应的统计数据
                if (questionId.equals(mQuestionStatisticsList.get(i).questionId)) {
                    currQuestionStatistics = mQuestionStatisticsList.get(i);
                    break;
                }
            }
        }

        return ChildPaperFragment.newInstance(mJobId, mStudentUid, mParentQuestion, currentChildQuestion, position, currQuestionStatistics, mPaperStateBean);
    }

    @Override
    public int getCount() {
        int childCount = 0;
        if (mParentQuestion != null && !CollectionUtil.isEmpty(mParentQuestion.childQuestions)) {
            childCount = mParentQuestion.childQuestions.size();
        }
        return childCount;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces every page to be rebuilt on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        //清空保存的页面状态
        Bundle bundle = (Bundle) super.saveState();
        // If the superclass returns a bundle, its states entry is cleared so no per-page state is
        // restored.
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }
}
