/*
 * Previews a collected paper so a teacher can publish it as a job. initParams reads a
 * LocalVerticalPaperBean extra and prepares a PublishJobBean with publish type "1", adding a job
 * id when one is passed. initNetData loads the paper's questions. Confirm logs an analytics event
 * and builds a score template, grouped by catalogue when the loaded result shows a catalogue and
 * by question type otherwise. It then opens the score-setting screen, whose result 210 returns
 * only the job name.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.ui.click.DebouncedClickListener;
import app.util.ActivityStack;

import api.ExamApi;

import com.zaltano.acc369common.localbean.LocalVerticalPaperBean;
import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.acc369common.open.umeng.UmengEvents;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.job.PublishJobSetQuestionTypeScoreActivity;

import java.util.List;

/**
 * @ClassName: TeacherPublishCollectPaperActivity
 * @Description: 老师从收藏试卷发布作业
 */

public class TeacherPublishCollectPaperActivity extends LazyloadPaperActivity {

    protected String mWay;

    protected String mQuestionSource;

    protected String mTips;//题量提示信息

    protected String mPaperTemplateId;//选择的模版ID

    protected long mBeginTime;

    protected long mEndTime;

    protected List<Integer> mChapterIdList;

    protected List<Integer> mSectionIdList;

    protected List<Integer> mKnowledgeIdList;

    private String mJobId;//如果不为空则是修改作业
    protected int reviewSubjectiveQuestion;
    protected List<String> mClassIdList;


    private PublishJobBean mPjb;

    @Override
    protected void initParams() {
        // Set before the superclass's initParams runs.
        moudleName = "PT_TEACHER_PUBLISH_COLLECT";
        super.initParams();

        mTitleName = getString(R.string.paper_preview);
        isPopAnswerCard = false;
        LocalVerticalPaperBean paperBean = (LocalVerticalPaperBean) getIntent().getSerializableExtra("paperBean");
        // Values from the paper bean replace the defaults, including the preview title set just
        // above; without the extra these fields keep the superclass's values.
        if (paperBean != null) {
            mPaperType = paperBean.getPaperType();
            mTitleName = paperBean.getTitle();
            mSubjectId = paperBean.getSubjectId();
            mPaperId = paperBean.getPaperId();
            mPaperName = paperBean.getPaperName();
            mIsShowAnalysis = paperBean.isShowAnalysis();
            mKnowledgeIdList = paperBean.getKnowledgeIdList();
            mAnswerCardTitle = paperBean.getAnswerCardTitle();
            mUseFor = paperBean.getUseFor();
            mClassIdList = paperBean.getClassIds();
        }
        mJobId = getIntent().getStringExtra("jobId");
        mWay = getIntent().getStringExtra("way");
        mPjb = new PublishJobBean();
        mPjb.setSubjectId(mSubjectId);
        mPjb.setUseFor(mUseFor);
        mPjb.setClassIds(mClassIdList);
        mPjb.setPaperId(mPaperId);
        mPjb.setJobName(mPaperName);
        if (!TextUtils.isEmpty(mJobId)) {
            mPjb.setJobId(mJobId);
        }
        // Every job built here is marked with publish type "1".
        mPjb.setPublishType("1");

    }

    @Override
    protected void initView() {
        super.initView();
        ActivityStack.getInstance().addSubActivity(this);
    }

    @Override
    protected void setViewInfo() {
        super.setViewInfo();
        if (mLlBottomButton != null) {
            mLlBottomButton.setVisibility(View.VISIBLE);
            // Only the bottom confirm button row is shown; the per-question operation row is
            // hidden.
            mLlOperation.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setClickListener() {
        super.setClickListener();
        if (mTvConfirm != null) {
            mTvConfirm.setOnClickListener(mPickClickListener);
        }
    }

    DebouncedClickListener mPickClickListener = new DebouncedClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tv_confirm:
                    UmengEvents.trackPublish(mContext, mUseFor, mSubjectId, mWay);
                    Intent intent = new Intent(mContext, PublishJobSetQuestionTypeScoreActivity.class);
                    // Uses mResultInfo loaded by initNetData, and rebuilds the template on each
                    // confirm, so an earlier template is not carried over.
                    mPjb.setShowCata(mResultInfo.result.showCata);
                    List<TemplateInfo> templateInfoList;
                    if (mResultInfo.result.showCata) {
                        //有章节，按照题目所属目录形成分组
                        templateInfoList = PaperUtil.buildCataTemplateList(mResultInfo.result.cataLogs, mQuestionList);
                        mPjb.setTemplate(templateInfoList);
                    } else {
                        //无目录按照题型分组
                        templateInfoList = PaperUtil.buildTemplateList(mQuestionList);
                        mPjb.setTemplate(templateInfoList);
                    }
                    intent.putExtra("publishJobBean", mPjb);
                    mContext.startActivityForResult(intent, 111);
                    break;
            }
        }
    };

    @Override
    public void initNetData(int initPager) {
        // The loading state is raised before the request; netHandler receives the answer under
        // request code 10009.
        loadingHandler.sendEmptyMessage(R.id.doGetting);
        ExamApi.getInstance().lookExamQuestionList(mContext, netHandler, mSessionId, mPaperId, mSubjectId, true, 10009);
    }

    @Override
    public void submitPaper(boolean isCheck) {
        // Returns to the first page and closes the answer card if it is open.
        mViewPager.setCurrentItem(0, false);
        if (mAnswersCard.isShowing()) {
            mAnswersCard.dismiss();
        }
    }

    @Override
    protected void startSubmitPaperTread() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeSubActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 210 takes back only the job name; the template is regenerated on every confirm.
        switch (resultCode) {
            case 210:
                PublishJobBean bean = data.getParcelableExtra("publishJobBean");
                if (bean != null) {
                    mPjb.setJobName(bean.getJobName());
                }
                break;
        }
    }
}
