/*
 * Shows a teacher a preview of a paper for a job being published, and lets them swap out single
 * questions before going on to scoring. The paper comes from one of two requests in initNetData.
 * If the PublishJobBean from the intent has no paper id, a random paper is built from its
 * template, knowledge ids and question source. Otherwise the existing job's question list is
 * loaded. The replace button asks for one new question of the current type and splices it into
 * mQuestionList and the catalog ids. The confirm button writes question ids and a per-type
 * template back into mPjb and opens the score-setting screen.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.util.ActivityStack;
import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import api.ApiHandler;
import api.TeacherJobApi;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.job.PublishJobSetQuestionTypeScoreActivity;

import app.ui.click.DebouncedClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老师随题组卷试卷（预览）
 */

public class TeacherRandomPaperActivity extends LazyloadPaperActivity {
    /**
     * Job settings read from the intent. The request parameters come from it, and it is filled in
     * and passed on when confirming.
     */
    private PublishJobBean mPjb;
    @Override
    protected void initParams() {
        super.initParams();
        mTitleName = getString(R.string.paper_preview);
        isPopAnswerCard = false;
        moudleName = "PT_TEACHER";
        // Read with no null check, so the launching screen must always put a PublishJobBean under
        // "publishJobBean".
        mPjb = getIntent().getParcelableExtra("publishJobBean");
        mPaperName = mPjb.getJobName();
        // Falls back to the subject name as the title when the job has no name yet.
        if(TextUtils.isEmpty(mPaperName)){
            mPaperName = mPjb.getSubjectName();
        }
        // Registered as a sub-activity here and removed again in onDestroy, so the two calls stay
        // paired.
        ActivityStack.getInstance().addSubActivity(this);
    }
    @Override
    protected void setTopbarInfo() {
        super.setTopbarInfo();
        //去掉解析功能
        mLlTopbarAnalysis.setVisibility(View.GONE);
    }
    @Override
    protected void setViewInfo() {
        super.setViewInfo();
        // The bottom bar may be absent from the layout. When it exists it is shown without the
        // delete button, so the only actions left are replace and confirm.
        if(mLlBottomButton != null){
            mLlBottomButton.setVisibility(View.VISIBLE);
            mTvDeleteQuestion.setVisibility(View.GONE);
        }
    }
    @Override
    protected void setClickListener() {
        super.setClickListener();
        // The replace and confirm listeners are only attached when the confirm view exists in the
        // layout.
        if(mTvConfirm != null){
            mTvReplace.setOnClickListener(mPickClickListener);
            mTvConfirm.setOnClickListener(mPickClickListener);
        }
    }

    /**
     * Debounced, so a fast double tap cannot send two replace requests or open the score screen
     * twice.
     */
    DebouncedClickListener mPickClickListener = new DebouncedClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                //替换
                case R.id.tv_replace:
                    // Every question of the same type already in the paper is excluded, including
                    // the one being replaced. A count of 1 is then requested, so the new question
                    // differs from all of them.
                    String questionType = mQuestionList.get(currIndex).questionType;
                    List<String> exceptionIds = new ArrayList<>();
                    for(Question q : mQuestionList){
                        if(questionType.equals(q.questionType)){
                            exceptionIds.add(q.questionId);
                        }
                    }
                    //随题组卷每次拉一道题回来
                    TeacherJobApi.getInstance().getRandomQuestions(mContext,replaceQuestionHandler, mSessionId,
                            mPjb.getSubjectId(),mQuestionList.get(currIndex).questionType, 1,
                            mPjb.knowledgeIds,0, -1, mPjb.questionSource,exceptionIds,0);
                    break;
                case R.id.tv_confirm:
                    //跳转到设置分值界面
                    Intent intent = new Intent(mContext, PublishJobSetQuestionTypeScoreActivity.class);
                    // Question ids keep paper order. The template map groups by question type,
                    // counting questions and taking the score from the first question of each
                    // type. For example, types A, A, B give A with count 2 and B with count 1.
                    List<String> ids = new ArrayList<String>(mQuestionList.size());
                    Map<String,TemplateInfo> template = new HashMap<>();
                    for(int i=0;i<mQuestionList.size();i++){
                        Question q = mQuestionList.get(i);
                        ids.add(q.questionId);
                        if(template.containsKey(q.questionType)){
                            template.get(q.questionType).count++;
                        }else {
                            template.put(q.questionType,new TemplateInfo(q.questionType,1));
                            template.get(q.questionType).score = q.questionScore;
                        }
                    }
                    mPjb.setQuestionIds(ids);
                    // The template list follows HashMap iteration order, not the order in the
                    // paper.
                    mPjb.setPublishType("2");
                    mPjb.setTemplate(new ArrayList<>(template.values()));
                    intent.putExtra("publishJobBean",mPjb);
                    // Request code 111. In onActivityResult only result code 210 is acted on,
                    // which copies back the job name.
                    mContext.startActivityForResult(intent,111);
                    break;
            }
        }
    };
    @Override
    public void initNetData(int msg) {
        // The loading state is posted before either request. Both requests use id 10009 and report
        // to the shared netHandler.
        loadingHandler.sendEmptyMessage(R.id.doGetting);
        if(TextUtils.isEmpty(mPjb.getPaperId())) {//没有试卷信息则随题组卷
            TeacherJobApi.getInstance().getRandomPaper(mContext, netHandler, mSessionId,
                    mPjb.getSubjectId(), null,
                    mPjb.getTemplate(),mPjb.knowledgeIds, 0,-1, mPjb.questionSource, 10009);
        }else{//有试卷信息拉试卷信息
            TeacherJobApi.getInstance().getJobQuestionList(mContext, netHandler, mSessionId, mPjb.jobId, mPjb.getPaperId(),mPjb.getUseFor(), -1L, 10009);
        }
    }

    @Override
    public void submitPaper(boolean isTimeOut) {
        // Jumps to the first page without animation and closes the answer card. Nothing is
        // submitted from this preview.
        mViewPager.setCurrentItem(0,false);
        if(mAnswersCard.isShowing())
            mAnswersCard.dismiss();
    }

    /**
     * Empty, so no submission work ever starts for this screen.
     */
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
        switch (resultCode){
            // Only the job name from the returned bean is kept. The rest of mPjb is left as it
            // was.
            case 210:
                PublishJobBean pjb = data.getParcelableExtra("publishJobBean");
                if (pjb!=null) {
                    mPjb.setJobName(pjb.getJobName());
                }
                break;
            default:
                break;

        }
    }

    ApiHandler<ExamResultInfo> replaceQuestionHandler  = new ApiHandler<ExamResultInfo>(){
        @Override
        public void onGetting() {
            // A blocking loading dialog is shown while the replacement is fetched. Both onError
            // and onSuccess hide it.
            LoadingDialogUtil.showLoading(mContext, R.string.loading);
        }

        @Override
        public void onError(int id, ErrorInfo error) {
            LoadingDialogUtil.hideLoading();
            error.processErrorCode(mContext);
        }

        @Override
        public void onSuccess(int id, ExamResultInfo result) {
            LoadingDialogUtil.hideLoading();
            // A null result body shows a data error. An empty question list means no unused
            // question of that type is left.
            if(result.result == null){
                ToastUtil.showToast(mContext,R.string.data_error);
            }else{
                if(CollectionUtil.isEmpty(result.result.questions)){
                    ToastUtil.showToast(mContext,"没有题目可换");
                }else{
                    hideVideoExplain();
                    // The old question is removed first and its number and points are kept, so the
                    // replacement shows up at the same position with the same number and points.
                    Question q = mQuestionList.remove(currIndex);
                    // Only the first returned question is used, which matches the count of 1 in
                    // the request.
                    Question replaceQuestion = result.result.questions.get(0);
                    replaceQuestion.questionNo = q.questionNo;
                    replaceQuestion.questionScore = q.questionScore;
                    // Keeps the catalog id lists in step with the swap. Only the first catalog
                    // that contains the old question is changed, then the loop stops.
                    if(!CollectionUtil.isEmpty(mResultInfo.result.cataLogs)) {
                        for (ExamResultInfo.CatalogsBean catalogsBean : mResultInfo.result.cataLogs) {
                            if(!CollectionUtil.isEmpty(catalogsBean.ids)){
                                if(!CollectionUtil.isEmpty(q.childQuestions)){
                                    // For a question with children, all of its child ids are
                                    // replaced in place. With ids [a,b,c1,c2,d] and old children
                                    // c1,c2, idx is 2. Two removals at 2 give [a,b,d], and
                                    // inserting r1,r2,r3 from 2 on gives [a,b,r1,r2,r3,d].
                                    int idx = catalogsBean.ids.indexOf(q.childQuestions.get(0).questionId);
                                    if(idx>=0){
                                        for(int j=0;j<q.childQuestions.size();j++){
                                            catalogsBean.ids.remove(idx);
                                        }
                                        for(int j=0;j<replaceQuestion.childQuestions.size();j++){
                                            catalogsBean.ids.add(idx+j,replaceQuestion.childQuestions.get(j).questionId);
                                        }
                                        break;
                                    }
                                }else{
                                    // A question without children swaps its single id at the same
                                    // index.
                                    int idx = catalogsBean.ids.indexOf(q.questionId);
                                    if(idx>=0){
                                        catalogsBean.ids.remove(idx);
                                        catalogsBean.ids.add(idx,result.result.questions.get(0).questionId);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Reinserted at currIndex, so the pager page being viewed now shows the
                    // replacement.
                    mQuestionList.add(currIndex,result.result.questions.get(0));
                    // The shared paper builders run over the whole list again before the pager is
                    // told its data changed.
                    PaperUtil.rebuildInfos(mQuestionList);
                    PaperUtil.buildQuestion(mQuestionList);
                    mPagerAdapter.notifyDataSetChanged();
                }
            }
        }
    };
}
