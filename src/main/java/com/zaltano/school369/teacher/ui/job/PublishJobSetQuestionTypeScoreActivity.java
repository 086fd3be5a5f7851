/*
 * Second step of publishing a paper assignment: it takes a PublishJobBean from the intent, lists
 * its question types so their scores can be set, and passes the updated bean onward or back.
 * initParams copies the bean's template into dataList, defaults the publish type to "0" and, for
 * type "0" outside catalogue mode, pre-fills the scores. initView binds the views and shows the
 * total question count. The next-step click checks the paper name and the adapter's total score,
 * then writes dataList back into the bean and opens PublishJobInputInfoActivity; Back returns the
 * bean with result code 210.
 */
package com.zaltano.school369.teacher.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.dao.UserInfoPrefs;
import app.databinding.ToolbarBinding;
import app.util.ActivityStack;
import app.util.ToastUtil;

import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.acc369common.ui.bar.ToolBarTop;
import com.zaltano.acc369common.ui.base.BaseBindingRecyclerViewActivity;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterCataTempleteInfoItem;
import com.zaltano.school369.teacher.ui.adapter.RAdapterTempleteInfoItem;

import databinding2.ActivitySetQuestionTypeScoreBinding;

import java.util.List;

/**
 * 
 * Description 发布作业，设置试卷的题型和分值
 * 
 */
public class PublishJobSetQuestionTypeScoreActivity extends
        BaseBindingRecyclerViewActivity<TemplateInfo, ActivitySetQuestionTypeScoreBinding> implements View.OnClickListener {
    private static final String TAG = "PublishJobSetQuestionTypeScoreActivity";
    private String accountId;
    private ToolBarTop toolBar;
    private EditText jobNameEdit;
    private TextView totalScoreView;
    private TextView totalCountView;
    private TextView scoreHintView;
    private TextView nextStepView;
    private String title2;
    /**
     * True only for publish type "0"; it is handed to whichever adapter createAdapter builds.
     */
    private boolean scoreMode;

    private PublishJobBean publishJob;
    private String publishType;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        accountId = UserInfoPrefs.getInstance().getAccessKey();
        // Without the "publishJobBean" extra the screen works on a fresh bean with default fields,
        // so none of the later steps meet a null bean.
        publishJob = getIntent().getParcelableExtra("publishJobBean");
        if (publishJob == null) {
            publishJob = new PublishJobBean();
        }
        dataList.clear();
        if (!CollectionUtil.isEmpty(publishJob.getTemplate())) {
            dataList.addAll(publishJob.getTemplate());
        }
        publishType = publishJob.getPublishType();
        // An empty publish type becomes "0" and is written back into the bean, so the screens that
        // receive this bean see the same value.
        if (TextUtils.isEmpty(publishType)) {
            publishType = "0";
            publishJob.setPublishType(publishType);
        }
        if (publishType.equals("0")) {
            title2 = getString(R.string.set_question_type_score);
            // Scores are pre-filled only for type "0" papers outside catalogue mode.
            if (!publishJob.showCata) {
                autoDistributeScore();
            }
        } else {
            title2 = null;
        }
        scoreMode = publishType.equals("0") ? true : false;
        ActivityStack.getInstance().addSubActivity(this);//添加到ActivityStack中
    }

    private void autoDistributeScore() {
        // Leaves every score untouched as soon as any type already has a positive score, so values
        // the bean arrived with are kept.
        if (!CollectionUtil.isEmpty(dataList)) {
            int count = 0;
            for (TemplateInfo info : dataList) {
                if (info.score > 0) {
                    return;
                }
                count += info.count;
            }
            if (count > 0) {
                // Whole points each; what integer division leaves over goes to the last types
                // whose counts it divides: 1+1+1 questions give 33, 33 and 34.
                int everyQuestionScore = 100 / count;
                int rest = 100 - everyQuestionScore * count;
                // Walking from the last type down, counts of 1 and 2 give 33 points each and a
                // leftover of 1; the last type (count 2) takes 1/2 = 0 extra, so the first type
                // gets 34, for 34 + 2 × 33 = 100.
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    TemplateInfo info = dataList.get(i);
                    // A type with zero questions gets no extra, which also keeps the division away
                    // from zero.
                    int extra = info.count > 0 ? rest / info.count : 0;
                    info.score = everyQuestionScore + extra;
                    rest -= extra * info.count;
                }
            }
        }
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return getContentViewBinding().recyclerView;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<TemplateInfo> dataList2) {
        // onClick casts the adapter by the same showCata test, so the two choices must stay in
        // step.
        if(publishJob.isShowCata()) {
            return new RAdapterCataTempleteInfoItem(mActivity, dataList2, publishJob.getSubjectId(), scoreMode, totalScoreView);

        }else {
            return new RAdapterTempleteInfoItem(mActivity, dataList2, publishJob.getSubjectId(), scoreMode, totalScoreView);
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_question_type_score;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_toolbar;
    }

    @Override
    protected void initView() {
        toolBar = ((ToolbarBinding) getTopbarViewBinding()).toolBar;
        jobNameEdit = getContentViewBinding().etPaperName;
        if (!TextUtils.isEmpty(publishJob.getJobName())) {
            jobNameEdit.setText(publishJob.getJobName());
        }

        totalScoreView = getContentViewBinding().totalScoreText;
        totalCountView = getContentViewBinding().questionNumText;
        scoreHintView = getContentViewBinding().submitText;
        // createAdapter hands totalScoreView to the adapter, so that view is bound before
        // super.initView().
        super.initView();
        getContentViewBinding().setActivity(this);
        toolBar.setLeftBack(this);
        toolBar.setTitle(title2);

        // The total shown is the sum of every type's question count, not the number of types.
        int count = 0;
        for (TemplateInfo info : dataList) {
            count += info.count;
        }
        totalCountView.setText(count + "");

        nextStepView = getContentViewBinding().tipsText;
        if (publishType.equals("0")) {
            nextStepView.setVisibility(View.VISIBLE);
        } else {
            nextStepView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setItemDecoration() {

    }

    @Override
    public void onClick(View v) {
        // An empty paper name stops the step with a toast, before any score check.
        String jobName = jobNameEdit.getText().toString();
        if (TextUtils.isEmpty(jobName)) {
            ToastUtil.showToast(mActivity, R.string.input_paper_name);
            return;
        } else {
            publishJob.setJobName(jobName);
        }
        if(publishJob == null){
            ToastUtil.showToast(mActivity, R.string.data_error);
            return;
        }
        double score = 0;
        // The total comes from the adapter rather than dataList, so it reflects the scores edited
        // in the list.
        if(publishJob.isShowCata()) {
            score = ((RAdapterCataTempleteInfoItem) adapter).getTotalScore();
        }else {
            score = ((RAdapterTempleteInfoItem)adapter).getTotalScore();
        }

        if (score <= 0) {
            ToastUtil.showToast(mActivity, R.string.template_no_score);
            return;
        }

        // Stores the current type list in the bean so the next screen receives the edited scores.
        publishJob.setTemplate(dataList);

        switch (v.getId()) {
            case R.id.tv_next_step:
                long now = System.currentTimeMillis();
                // Navigation is held back only when both times lie in the future and the start is
                // later than the end; in every other case the next screen opens.
                if (publishJob.getStartTime() > now && publishJob.getEndTime() > now &&
                        publishJob.getStartTime() > publishJob.getEndTime()) {
                    // 开始时间晚于结束时间，不跳转
                } else {
                    Intent intent = new Intent(mActivity, PublishJobInputInfoActivity.class);
                    intent.putExtra("publishJobBean", publishJob);
                    // classIds must hold at least one entry, since the first one is sent as
                    // belongClassId.
                    intent.putExtra("belongClassId", publishJob.classIds.get(0));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeSubActivity(this);//从ActivityStack中移除

    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // The name is saved even when empty, so the previous screen gets whatever was typed along
        // with result code 210.
        publishJob.setJobName(jobNameEdit.getText().toString());
        data.putExtra("publishJobBean", publishJob);
        setResult(210, data);
        super.onBackPressed();
    }
}
