/*
 * Renders an entry-type question whose answer is a list of records that can be added or removed.
 * The constructor parses the question's stored answer set into a new mutable list. setViewInfo
 * shows that list in a RecyclerView unless analysis and explanation are both on. The click
 * listener edits the same list in place and refreshes the adapter, and the edited list is turned
 * back into an answer string only for logging.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.acc369common.ui.paper.question.AbstractPaperQuestion;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.view.recyclerview.RecyclerViewDivider;
import com.zaltano.framework.view.recyclerview.WrapContentLinerLayoutManager;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RecyclerAdapterEntryQuestion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 录入题，答案为一组记录，可增删
 */
public class EntryQuestion extends AbstractPaperQuestion {
    private static final String TAG = "PaperEntryQuestion";

    /**
     * Each map is one record keyed by PaperUtil's record type, subject and value keys. The list is
     * shared with the adapter, so edits show after notifyDataSetChanged.
     */
    private List<Map<String, String>> mAnswerSetList;

    public EntryQuestion() {
        super();
    }

    public EntryQuestion(Activity activity, Question question, PaperStateBean paperStateBean, View.OnClickListener itemClickListener, View.OnTouchListener touchListener) {
        super(activity, question, paperStateBean);
        // Copying into a new ArrayList lets add and remove work whatever list type PaperUtil
        // returns.
        List<Map<String, String>> answerSetList = new ArrayList<Map<String, String>>();
        answerSetList.addAll(PaperUtil.convertAccRecord(mQuestion.answerSet));
        mAnswerSetList = answerSetList;

    }

    @Override
    protected void setViewInfo() {
        super.setViewInfo();

        int questionNo = mQuestion.questionNo;
        // With analysis and explanation both shown, the record list is hidden. In every other
        // combination the list is built, and mIsShowAnalysis is passed on to the adapter.
        if (mIsShowAnalysis && mIsShowExplain) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            LinearLayoutManager layoutManager = new WrapContentLinerLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);

            RecyclerAdapterEntryQuestion adapter = new RecyclerAdapterEntryQuestion(mActivity, mQuestion,
                    mAnswerSetList, questionNo,
                    mIsShowAnalysis,
                    mItemClickListener,
                    null);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.addItemDecoration(
                    new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL));
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter is read at click time, so clicks only work after setViewInfo has
            // attached it.
            RecyclerAdapterEntryQuestion adapter = (RecyclerAdapterEntryQuestion) mRecyclerView.getAdapter();
            switch (v.getId()) {
                case R.id.ibtn_delete:
                    // The row position comes from the view tag the adapter sets and must be an
                    // Integer. Example: with 3 records, a position of 3 or -1 is rejected and only
                    // logged.
                    int answerPosition = (int) v.getTag(R.id.tag_answer_position);
                    if (answerPosition >= 0 && answerPosition < mAnswerSetList.size()) {
                        mAnswerSetList.remove(answerPosition);
                        adapter.notifyDataSetChanged();

                        String answer = PaperUtil.accRecordToAnswerSet(mAnswerSetList);
                        AspLog.d(TAG, "delete item, size:" + mAnswerSetList.size() + " answer:" + answer);
                    } else {
                        AspLog.e(TAG, " delete item out of size!!!");
                    }
                    break;

                case R.id.ibtn_add:
                    // A new record starts as type 借 with an empty subject and value, and is
                    // appended at the end.
                    Map<String, String> inform = new HashMap<String, String>();
                    inform.put(PaperUtil.JOB_RECORD_TYPE, "借");
                    inform.put(PaperUtil.JOB_RECORD_SUBJECT, "");
                    inform.put(PaperUtil.JOB_RECORD_VALUE, "");
                    mAnswerSetList.add(inform);
                    adapter.notifyDataSetChanged();

                    String answer = PaperUtil.accRecordToAnswerSet(mAnswerSetList);
                    AspLog.d(TAG, "add item, size:" + mAnswerSetList.size() + " answer:" + answer);
                    break;
            }
        }
    };

}
