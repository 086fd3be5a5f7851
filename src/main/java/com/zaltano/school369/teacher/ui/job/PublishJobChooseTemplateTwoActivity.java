/*
 * Builds an exam or homework paper from the teacher's template by first loading the subject's
 * question types from a cache, then asking the server how many questions of each type exist for
 * the chosen knowledge points, and only then fetching the paper template. Template rows are kept
 * only for types with questions available, shown in an editable list, and watched through a
 * property callback that recomputes the totals and the next button's state after each change.
 * Pressing next copies the rows into the publishing bean and opens the random-paper screen, while
 * the title-bar action opens the stored-template chooser instead.
 */
package com.zaltano.school369.teacher.ui.job;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.cache.QuestionTypeCacheManager;

import api.ApiHandler;
import api.ExamApi;
import api.PaperTemplateApi;

import app.dao.UserInfoPrefs;

import app.databinding.BaseViewBinding;

import app.teacher.ui.PaperIntents;

import app.util.ActivityStack;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.ResultPaperTemplateGet;
import com.zaltano.acc369common.model.bean.QuestionTypeBean;
import com.zaltano.acc369common.model.bean.ResultExamQuestionCountList;
import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.framework.view.customview.SwipeViewMask;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RATemplateItem;

import databinding2.PublishJobChooseTemplateTwoBinding;

import ui.TitleBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PublishJobChooseTemplateTwoActivity extends BaseBindingXRecyclerViewActivityNew {
    private String accessKey;
    private int subjectId;
    protected PublishJobBean publishJobBean;
    private List<Integer> knowledgeIdList;
    /**
     * Keyed by question type and refilled on each count response; holds only types known to the
     * cache whose server count is above zero, and onTemplatesLoaded filters template rows against
     * it.
     */
    private Map<String, TemplateInfo> templateMap = new HashMap<>();
    /**
     * The same entries as templateMap in server order, handed to the adapter as the available
     * question types.
     */
    private List<TemplateInfo> templateList = new LinkedList<>();
    /**
     * Question type to cached bean; rebuilt in loadData and used to name types and drop unknown
     * ones from the count response.
     */
    private Map<String, QuestionTypeBean> questionTypeMap = new HashMap<>();
    private String questionSource;
    private TextView totalScoreView;
    private TextView questionSumView;
    private Button nextButton;
    /**
     * Must be assigned in initView before the adapter built in setAdapter receives it.
     */
    private MySwipeLayout.SwipeActionListener swipeListener;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        accessKey = UserInfoPrefs.getInstance().getAccessKey();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When "pjb" is absent, the other extras are not read and the activity is not added to
            // ActivityStack.
            publishJobBean = bundle.getParcelable("pjb");
        }
        if (publishJobBean != null) {
            subjectId = publishJobBean.getSubjectId();
            questionSource = bundle.getString("questionSource");
            knowledgeIdList = (List<Integer>) bundle.getSerializable("knowledgeIdList");

            // Registered as a sub-activity here and removed again in onDestroy.
            ActivityStack.getInstance().addSubActivity(this);
        }
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_publish_job_choose_template_two;
    }

    @Override
    protected void initView() {
        BaseViewBinding baseViewBinding = getRootViewBinding();
        // The mask is added over the root container and wrapped by MaskSwipeListener, which the
        // adapter receives for its swipe actions.
        SwipeViewMask swipeViewMask = (SwipeViewMask) LayoutInflater.from(mActivity).inflate(R.layout.view_swipe_mask, baseViewBinding.rlContainer, false);
        baseViewBinding.rlContainer.addView(swipeViewMask);
        swipeListener = new MySwipeLayout.MaskSwipeListener(swipeViewMask);

        super.initView();
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(this, R.string.intelligent_gen_question);
        TitleBarHelper.setRightText(this, R.string.choose_template, templateClickListener);

        totalScoreView = ((PublishJobChooseTemplateTwoBinding) getContentViewBinding()).totalScoreView;
        questionSumView = ((PublishJobChooseTemplateTwoBinding) getContentViewBinding()).questionSumView;
        nextButton = ((PublishJobChooseTemplateTwoBinding) getContentViewBinding()).nextButton;
        nextButton.setOnClickListener(itemClickListener);
        // Runs while mDataList is still empty, so both totals show 0 and next starts disabled.
        updateSummary();
    }

    @Override
    protected void loadData() {
        // With no cached question types the empty view is shown and no request is made, since
        // counts could not be matched to any type.
        List<QuestionTypeBean> questionTypeBeanList = QuestionTypeCacheManager.getInstance().getQuestionTypesBySubject(subjectId);
        if (!CollectionUtil.isEmpty(questionTypeBeanList)) {
            questionTypeMap.clear();
            for (QuestionTypeBean bean : questionTypeBeanList) {
                questionTypeMap.put(bean.questionType, bean);
            }
            if (DensityUtil.isNetworkAvailable(this)) {
                ExamApi.getInstance().getQuestionCount(this, questionCountHandler, accessKey, subjectId, knowledgeIdList, 0, questionSource);
            } else {
                showErrorView();
            }
        } else {
            showEmptyView();
        }
    }


    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return ((PublishJobChooseTemplateTwoBinding) getContentViewBinding()).swipeRefreshLayout;
    }

    @Override
    protected XRecyclerView getXRecyclerView() {
        return ((PublishJobChooseTemplateTwoBinding) getContentViewBinding()).recyclerView;
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List list) {
        // The adapter shares mDataList (the template rows) and templateList (the available types)
        // and attaches propertyCallback to edits.
        return new RATemplateItem(this, mDataList, templateList, swipeListener, propertyCallback);
    }

    @Override
    protected void setItemDecoration() {

    }

    @Override
    public void addData(ModelInfo model) {
        // Assumes the base class delivers the paper-template response here.
        ResultPaperTemplateGet response = (ResultPaperTemplateGet) model;
        onTemplatesLoaded(response);
    }

    /**
     * Example: a template lists types A, B and C, while counts give A 5 and B 0; B was never put
     * in templateMap and C is unknown, so only A is kept, with totalCount 5.
     */
    public void onTemplatesLoaded(ResultPaperTemplateGet response) {
        mDataList.clear();
        if (!CollectionUtil.isEmpty(response.result.template)) {
            for (TemplateInfo templateInfo : response.result.template) {
                TemplateInfo template = templateMap.get(templateInfo.questionType);
                if (template != null) {
                    // totalCount becomes the number available on the server, while count keeps the
                    // number the template asks for.
                    templateInfo.totalCount = template.count;
                    templateInfo.questionTypeName = template.questionTypeName;
                    // Each kept row reports its own edits so updateSummary can refresh the totals.
                    templateInfo.addOnPropertyChangedCallback(propertyCallback);
                    mDataList.add(templateInfo);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 下一步按钮
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.requestFocus();
            // Focus moves to the button first and mDataList is read only when nextRunnable runs
            // 300 ms later.
            v.postDelayed(nextRunnable, 300);
        }
    };

    /**
     * 选择模板: a stored template draws the paper, which is published at once under the default
     * name and times of a collected paper's publishing (homework from now for a day, an exam
     * tomorrow for an hour).
     */
    View.OnClickListener templateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any value other than "h" is treated as an exam. Example with now = 1,000 ms:
            // homework runs from 1,000 to 86,401,000; an exam runs from 86,401,000 to 90,001,000.
            boolean homework = "h".equals(publishJobBean.getUseFor());
            long beginTime = System.currentTimeMillis() + (homework ? 0L : 86400000L);
            Intent intent = new Intent(mActivity, PublishJobChooseTemplateActivity.class);
            // All extras of this screen, including "pjb", are forwarded, and the explicit extras
            // below are added to them.
            intent.putExtras(getIntent().getExtras());
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("useFor", publishJobBean.getUseFor());
            intent.putStringArrayListExtra("classIdList", new ArrayList<>(publishJobBean.getClassIds()));
            // Subject name, today's month and day, then the homework or exam label.
            intent.putExtra("jobName", publishJobBean.getSubjectName() + DateUtils.formatNow("MM月dd日") + (homework ? "随堂作业" : "考试"));
            intent.putExtra("beginTime", beginTime);
            intent.putExtra("endTime", beginTime + (homework ? 86400000L : 3600000L));
            startActivity(intent);
        }
    };

    Runnable nextRunnable = new Runnable() {
        @Override
        public void run() {
            // The rows as currently edited, with their score and count, become the bean's
            // template.
            publishJobBean.setTemplate(mDataList);
            publishJobBean.knowledgeIds = (ArrayList<Integer>) knowledgeIdList;
            publishJobBean.questionSource = questionSource;
            PaperIntents.startRandomPaper(mActivity, publishJobBean, 0);
        }
    };

    ApiHandler<ResultExamQuestionCountList> questionCountHandler = new ApiHandler<ResultExamQuestionCountList>() {
        @Override
        public void onSuccess(int whatAction, ResultExamQuestionCountList response) {
            templateMap.clear();
            templateList.clear();
            if (!CollectionUtil.isEmpty(response.result.list)) {
                for (TemplateInfo templateInfo : response.result.list) {
                    // totalCount is set from the server count before filtering, so rows with a
                    // zero count are skipped below.
                    templateInfo.totalCount = templateInfo.count;
                    QuestionTypeBean bean = questionTypeMap.get(templateInfo.questionType);
                    if (bean != null) {
                        if (templateInfo.totalCount > 0) {
                            templateInfo.questionTypeName = bean.questionTypeName;
                            templateMap.put(templateInfo.questionType, templateInfo);
                            templateList.add(templateInfo);
                        }
                    }
                }
            }
            // The list refreshes before the template arrives, so it may briefly show no rows.
            mAdapter.notifyDataSetChanged();

            // The template request starts only after the counts are in, because onTemplatesLoaded
            // filters against the freshly built templateMap.
            PaperTemplateApi.getInstance().getPaperTemplate(mActivity, netHandler, accessKey, subjectId);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int whatAction, ErrorInfo errorInfo) {
            // On failure the loading view closes and no template request is made.
            closeLoadingView();
            errorInfo.processErrorCode(mActivity);
        }
    };

    /**
     * Both totals are reset and summed from scratch on every updateSummary call.
     */
    private double totalScore;
    private int totalCount;

    /**
     * 监听数据改变
     */
    Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Only these two property ids trigger a refresh; any other property change is ignored.
            if (propertyId == 71 || propertyId == 20) {
                updateSummary();
            }
        }
    };

    /**
     * 刷新数据
     */
    public void updateSummary() {
        totalScore = 0;
        totalCount = 0;
        boolean canSave = true;
        if (!CollectionUtil.isEmpty(mDataList)) {
            for (TemplateInfo templateInfo : (List<TemplateInfo>) mDataList) {
                if (canSave) {
                    // Example: rows (score 2, count 5) and (score 3, count 0) give total score 10
                    // and count 5, but canSave becomes false, so next is disabled with the light
                    // colour.
                    if (templateInfo.score == 0 || templateInfo.count == 0) {
                        canSave = false;
                    }
                }
                totalScore += templateInfo.score * templateInfo.count;
                totalCount += templateInfo.count;
            }
        } else {
            // With no rows at all, next stays disabled.
            canSave = false;
        }
        totalScoreView.setText(StringUtils.formatDouble(totalScore));
        questionSumView.setText(totalCount + "");
        nextButton.setEnabled(canSave);
        if (canSave) {
            nextButton.setBackgroundColor(ResourceUtils.getColor(R.color.bg_color_component_blue));
        } else {
            nextButton.setBackgroundColor(ResourceUtils.getColor(R.color.bg_color_component_blue_light));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry added in initParams.
        ActivityStack.getInstance().removeSubActivity(this);
    }
}
