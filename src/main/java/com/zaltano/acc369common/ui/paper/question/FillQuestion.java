/*
 * Shows a fill-in question as a list of answer blanks, one list entry per blank, through
 * RAdapterFillQuestion. For types "13" and "14", the constructor sizes the list to the number of
 * optionSetNew entries, with at least one. It fills the list from answerSet when that is a JSON
 * array starting with "[", and pads with empty strings or drops extra answers to fit. Any other
 * type gets answerSet as its single entry, null included. setViewInfo hides the blank list when
 * the paper state is 2, and always hides the choice and subjective areas.
 */
package com.zaltano.acc369common.ui.paper.question;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.ui.adapter.RAdapterFillQuestion;
import com.zaltano.framework.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 填空题
 */
public class FillQuestion extends AbstractPaperQuestion {

    private static final String TAG = "PaperFillQuestion";

    /**
     * The adapter is given this same list, so its order is the blank order.
     */
    private List<String> mAnswerSetList = new ArrayList<String>();

    public FillQuestion() {
        super();
    }

    public FillQuestion(Activity activity, Question question, PaperStateBean paperStateBean,View.OnClickListener clickListener) {
        super(activity, question, paperStateBean);

        //题型为 13 或 14 时, 答案按空拆分
        if ("13".equals(question.questionType) || "14".equals(question.questionType)) {
            // Example: with three optionSetNew entries and answerSet ["a"], the list becomes "a",
            // "", "". With empty optionSetNew and ["a","b"], it becomes only "a".
            int answerCount = 0;
            //空集合为0
            if (CollectionUtil.isEmpty(question.optionSetNew)) {
                answerCount = 0;
            } else {
                //集合 元素数量
                answerCount = question.optionSetNew.size();
            }
            if (answerCount <= 0) {
                answerCount = 1;
            }
            // Stays null when answerSet is empty, does not start with "[", or fails to parse, and
            // then every blank starts as an empty string.
            List answerSetList = null;
//判断答案的格式 对应集合
            if (!TextUtils.isEmpty(question.answerSet) && question.answerSet.indexOf("[") == 0) { //有内容  和格式
                //gson 解析存储字符串
                Gson gson = new Gson();
                try {
                    answerSetList = gson.fromJson(question.answerSet, List.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            int listSize = 0;

            if (CollectionUtil.isEmpty(answerSetList)) {
                listSize = 0;
            } else {
                listSize = answerSetList.size();
            }

            // The loop runs answerCount times, so stored answers beyond the blank count are
            // dropped.
            for (int i = 0; i < answerCount; i++) {
                if (i < listSize) {
                    ((List) mAnswerSetList).add(answerSetList.get(i));
                } else {
                    mAnswerSetList.add("");
                }
            }
        } else {
            //其他题型 答案整体作为一项
            mAnswerSetList.add(question.answerSet);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }


    /**
     * mPaperStateBean must be non-null. Outside state 2, each call builds a new vertical layout
     * manager and adapter over mAnswerSetList.
     */
    @Override
    protected void setViewInfo() {

        super.setViewInfo();

        //试卷状态为2时不显示答案列表
        if (mPaperStateBean.getPaperState() == 2) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            //有布局在xml中之后,对应的layoutManage
            LinearLayoutManager layoutManger = new LinearLayoutManager(mActivity);

            //纵向排列
            layoutManger.setOrientation(LinearLayoutManager.VERTICAL);
            //设置管理器
            mRecyclerView.setLayoutManager(layoutManger);

            //初始化对应的adapter
            RAdapterFillQuestion appter = new RAdapterFillQuestion(mActivity, mAnswerSetList, mQuestion, fillTextWatcher,mPaperStateBean.getPaperState());
            //滑动的recylerView设置对应的appter
            mRecyclerView.setAdapter(appter);

            mRecyclerView.setVisibility(View.VISIBLE);
        }

        // These areas are hidden whatever the paper state.
        mLlChoice.setVisibility(View.GONE);
        mLlSubjective.setVisibility(View.GONE);

    }


    //EditText 对应的回调监听, 不做处理
    TextWatcher fillTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int arg3) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
