/*
 * Lists question-bank search results vertically so a teacher can add questions to, or remove them
 * from, a shared selection. It can also return one question as a replacement. loadData sends a
 * search with the current filters and page. The parent's netHandler hands each page to addData,
 * which appends it to mDataList. Three popup filters (type, difficulty, source) and a chapter
 * picker change the filters and call onRefresh. The selection map comes from
 * SchoolTeacherApplication, so other screens see the same map. Its ids are saved to the server
 * each time the activity stops. In replace mode, picking a question ends the activity with result
 * 209.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.util.ActivityStack;
import app.util.ToastUtil;

import app.cache.QuestionTypeCacheManager;

import api.ApiHandler;
import api.TeacherJobApi;

import app.databinding.VerticalPaperBinding;

import com.zaltano.acc369common.localbean.LocalVerticalPaperBean;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.QuestionTypeBean;
import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.acc369common.ui.base.BaseCallback;
import com.zaltano.acc369common.ui.paper.BaseVerticalPaperActivity;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.SchoolTeacherApplication;
import com.zaltano.school369.teacher.ui.adapter.RAdapterFilterQuestionType;
import com.zaltano.school369.teacher.ui.adapter.RAdapterFilterSort;
import com.zaltano.school369.teacher.ui.adapter.RAdapterQuestionItem;
import com.zaltano.school369.teacher.ui.job.PublishJobPickChapterListActivity;

import app.popup2.MatchParentPopup;
import app.teacher.ui.PaperIntents;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class VerticalPaperActivity extends BaseVerticalPaperActivity<ExamResultInfo, Question, VerticalPaperBinding> {
    private static final String TAG = "VerticalPaperActivity";

    /**
     * Sent as the visible-range argument of every search and never changed here.
     */
    protected int mVisibleRange = -1;
    protected List<Integer> mKnowledgeIdList;
    protected String mChapterSection;
    protected String mDifficultyType;
    protected String mQuestionSource;
    protected String mQuestionType;
    protected String mUseFor;
    protected boolean mIsReplace;
    protected ArrayList<String> mClassIds;
    /**
     * Keyed by questionId and shared through the application object. Adding the same question
     * twice overwrites one entry instead of duplicating it.
     */
    protected Map<String, Question> mChosedQuestionMap;

    protected PaperStateBean mPaperStateBean;
    private RAdapterFilterQuestionType mAdapter1;
    private RAdapterFilterSort mAdapter2;
    private RAdapterFilterSort mAdapter3;

    /**
     * Backing lists for the three filter popups. In each list, position 0 is the "all" entry,
     * which maps to a null filter.
     */
    private List<QuestionTypeBean> mDataListOne = new ArrayList<>();
    private List<String> mDataListTwo = new ArrayList<>();
    private List<String> mDataListThree = new ArrayList<>();

    private Animation mAnimArrowUp;
    private Animation mAnimArrowDown;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        LocalVerticalPaperBean bean = (LocalVerticalPaperBean) getIntent().getSerializableExtra("paperBean");
        if (bean != null) {
            mTitle = bean.getTitle();
            mSubjectId = bean.getSubjectId();
            mSubjectName = bean.getSubjectName();
            mKnowledgeIdList = bean.getKnowledgeIdList();
            mChapterSection = bean.getChapterSection();
            // Difficulty and source come from plain intent extras, not from the paper bean.
            mDifficultyType = getIntent().getStringExtra("difficultyType");
            mQuestionSource = getIntent().getStringExtra("questionSource");
            mQuestionType = bean.questionType;
            mUseFor = bean.getUseFor();
            mIsReplace = bean.isReplace();
            mClassIds = bean.getClassIds();
        }
        int paperType = bean.getPaperType();
        // Any paper type of 0 or below is treated as 1.
        if (paperType <= 0) {
            paperType = 1;
        }
        boolean isShowAnalysis = bean.isShowAnalysis();
        mChosedQuestionMap = SchoolTeacherApplication.getQuestions();
        mPaperStateBean = new PaperStateBean(paperType, isShowAnalysis, true, 14, false);

        // Each list is cleared before filling, so running initParams again cannot duplicate
        // entries.
        mDataListOne.clear();
        // The first entry has a null question type. Picking it sets mQuestionType to null, which
        // removes the type filter.
        mDataListOne.add(new QuestionTypeBean(null, "全部题型"));
        mDataListOne.addAll(QuestionTypeCacheManager.getInstance().getQuestionTypesBySubject(mSubjectId));

        mDataListTwo.clear();
        mDataListTwo.add("全部难度");
        mDataListTwo.add("易");
        mDataListTwo.add("中");
        mDataListTwo.add("难");

        mDataListThree.clear();
        mDataListThree.add("全部");
        mDataListThree.add("系统题库");
        mDataListThree.add("本校题库");

        mAnimArrowUp = AnimationUtils.loadAnimation(mActivity, R.anim.arrow_rotate_up);
        mAnimArrowDown = AnimationUtils.loadAnimation(mActivity, R.anim.arrow_rotate_down);

        mEmptyTip = "暂无题库";
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List<Question> list) {
        // The row adapter gets the shared selection map and the replace flag, so each row can show
        // its add, delete or replace state. The three filter adapters are created alongside it.
        mAdapter = new RAdapterQuestionItem(mActivity, list, mPaperStateBean, mResultInfo,
                mChosedQuestionMap, mIsReplace, this);
        mAdapter1 = new RAdapterFilterQuestionType(mActivity, mDataListOne);
        mAdapter2 = new RAdapterFilterSort(mActivity, mDataListTwo);
        mAdapter3 = new RAdapterFilterSort(mActivity, mDataListThree);
        return mAdapter;
    }

    @Override
    public void addData(ExamResultInfo result) {
        // Results are appended. mResultInfo and the showCata flag are taken from the page that
        // arrived last.
        mTotal = result.result.total;
        if (result.result.questions != null) {
            // In replace mode, questions already chosen are also dropped on the client. This adds
            // to the exception ids that loadData sends to the server.
            if (mIsReplace && !CollectionUtil.isEmpty(mChosedQuestionMap)) {
                for (Question question : result.result.questions) {
                    if (!mChosedQuestionMap.containsKey(question.questionId)) {
                        mDataList.add(question);
                    }
                }
            } else {
                mDataList.addAll(result.result.questions);
            }
        }
        mPaperStateBean.setShowCata(result.result.showCata);
        mResultInfo = result;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        // Stays null unless in replace mode with a non-empty selection. Then it holds every chosen
        // id, so the server leaves them out.
        List<String> exceptionIds = null;
        if (mIsReplace && !CollectionUtil.isEmpty(mChosedQuestionMap)) {
            exceptionIds = new ArrayList<>(mChosedQuestionMap.size());
            Collection<Question> values = mChosedQuestionMap.values();
            for (Question question : values) {
                exceptionIds.add(question.questionId);
            }
        }
        TeacherJobApi.getInstance().searchJobQuestions(mActivity, netHandler, mSessionId, mSubjectId,
                mKnowledgeIdList, 0, mDifficultyType, mVisibleRange, mQuestionSource, mQuestionType, null,
                mPage, sPageSize, exceptionIds, 0);
    }

    @Override
    protected void setViewInfo() {
        // Registered as a sub-activity here and removed in onDestroy.
        ActivityStack.getInstance().addSubActivity(this);

        mTvFilterOne.setText(R.string.all_question_type);
        mTvFilterTwo.setText(R.string.all_difficult);
        mTvFilterThree.setText(R.string.all_source);

        // All three popups start on their "all" entry, which matches the filter texts set just
        // above.
        mAdapter1.setSelectedPosition(0);
        mAdapter2.setSelectedPosition(0);
        mAdapter3.setSelectedPosition(0);

        setChapterSectionView();
        setChosedQuestionView();
    }

    protected void setChapterSectionView() {
        // The chapter row is hidden when no chapter or section is set.
        if (TextUtils.isEmpty(mChapterSection)) {
            getContentViewBinding().chapterSectionLayout.setVisibility(View.GONE);
        } else {
            getContentViewBinding().chapterSectionLayout.setVisibility(View.VISIBLE);
            getContentViewBinding().chapterSectionText.setText(mChapterSection);
        }
    }

    protected void setChosedQuestionView() {
        // The button shows the count, for example "已选3" for three chosen questions. It is enabled
        // only when at least one question is chosen and the screen is not in replace mode.
        int size = mChosedQuestionMap.size();
        mBtnChosed.setText("已选" + size);
        if (size > 0 && !mIsReplace) {
            mBtnChosed.setEnabled(true);
        } else {
            mBtnChosed.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        Question question = null;
        int index = 0;
        switch (v.getId()) {
            case R.id.btn_chosed:
                if (CollectionUtil.isEmpty(mChosedQuestionMap)) {
                    ToastUtil.showToast(mActivity, R.string.no_pick_questions);
                } else {
                    // Copies the map values, so the pick-paper screen gets its own list of the
                    // chosen questions.
                    ArrayList<Question> chosedQuestionList = new ArrayList<>(mChosedQuestionMap.values());
                    PaperIntents.startPickPaper(mActivity, mSubjectId, mSubjectName, true, mUseFor,
                            chosedQuestionList, mClassIds, null, null, 0);
                }
                break;
            case R.id.tv_add:
                question = (Question) v.getTag(R.id.tag_question);
                // The tag index is the row's position in this adapter; XRecyclerView shifts it
                // past its header itself.
                int addPos = (int) v.getTag(R.id.tag_index);
                // The tag position comes from the row, so only that row is redrawn. The counter is
                // refreshed even when the tag holds no question.
                if (question != null) {
                    mChosedQuestionMap.put(question.questionId, question);
                    mAdapter.notifyItemChanged(addPos);
                }
                setChosedQuestionView();
                break;
            case R.id.tv_delete:
                question = (Question) v.getTag(R.id.tag_question);
                int delPos = (int) v.getTag(R.id.tag_index);
                if (question != null) {
                    mChosedQuestionMap.remove(question.questionId);
                    mAdapter.notifyItemChanged(delPos);
                }
                setChosedQuestionView();
                break;
            case R.id.tv_replace:
                question = (Question) v.getTag(R.id.tag_question);
                // The tag index plus one is computed, but only the question is returned. Result
                // code 209 carries it back to the caller.
                index = (int) v.getTag(R.id.tag_index) + 1;
                intent = new Intent();
                intent.putExtra("question", question);
                mActivity.setResult(209, intent);
                mActivity.finish();
                break;
            case R.id.tv_choose_chapter_section:
                // Opens the chapter picker with a bean carrying only use-for and the subject, with
                // its button hidden. Its result is read in onActivityResult.
                intent = new Intent();
                Bundle bundle = new Bundle();
                PublishJobBean pjb = new PublishJobBean();
                pjb.setUseFor(mUseFor);
                pjb.setSubjectId(mSubjectId);
                pjb.setSubjectName(mSubjectName);
                bundle.putParcelable("pjb", pjb);
                bundle.putBoolean("showButton", false);
                intent.setClass(mActivity, PublishJobPickChapterListActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_filter_one:
                // The arrow turns up when a popup opens and back down in onDismiss.
                mIvFilterOne.startAnimation(mAnimArrowUp);
                new MatchParentPopup(mActivity, mAdapter1, new BaseCallback() {

                    @Override
                    public void pWindowItemClick(RecyclerView.ViewHolder vh, int position) {
                        // Selecting a type sets the filter and the label, then onRefresh reloads
                        // with the new filter.
                        mQuestionType = mDataListOne.get(position).questionType;
                        mTvFilterOne.setText(mDataListOne.get(position).questionTypeName);
                        onRefresh();
                    }

                    @Override
                    public void onDismiss() {
                        mIvFilterOne.startAnimation(mAnimArrowDown);
                    }
                }).show(v);
                break;
            case R.id.ll_filter_two:
                mIvFilterTwo.startAnimation(mAnimArrowUp);
                new MatchParentPopup(mActivity, mAdapter2, new BaseCallback() {
                    @Override
                    public void pWindowItemClick(RecyclerView.ViewHolder vh, int position) {
                        mTvFilterTwo.setText(mDataListTwo.get(position));
                        // Maps popup position to a difficulty code: 1 gives "l", 2 gives "m", 3
                        // gives "h", and 0 clears the filter.
                        switch (position) {
                            case 3:
                                mDifficultyType = "h";
                                break;
                            case 2:
                                mDifficultyType = "m";
                                break;
                            case 1:
                                mDifficultyType = "l";
                                break;
                            default:
                                mDifficultyType = null;
                                break;
                        }
                        onRefresh();
                    }

                    @Override
                    public void onDismiss() {
                        mIvFilterTwo.startAnimation(mAnimArrowDown);
                    }
                }).show(v);
                break;
            case R.id.ll_filter_three:
                mIvFilterThree.startAnimation(mAnimArrowUp);
                new MatchParentPopup(mActivity, mAdapter3, new BaseCallback() {
                    @Override
                    public void pWindowItemClick(RecyclerView.ViewHolder vh, int position) {
                        mTvFilterThree.setText(mDataListThree.get(position));
                        // Maps popup position to a source code: 1 gives "1", 2 gives "0", and 0
                        // clears the filter.
                        switch (position) {
                            case 2:
                                mQuestionSource = "0";
                                break;
                            case 1:
                                mQuestionSource = "1";
                                break;
                            default:
                                mQuestionSource = null;
                                break;
                        }
                        onRefresh();
                    }

                    @Override
                    public void onDismiss() {
                        mIvFilterThree.startAnimation(mAnimArrowDown);
                    }
                }).show(v);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves on every stop, so the server's temporary question list follows the shared map
        // whenever the screen leaves the foreground.
        saveData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The counter is redrawn on every return, because the shared map may have changed on
        // another screen.
        setChosedQuestionView();
        // Any result that carries an intent is read as a chapter pick: the knowledge ids and the
        // section text are replaced and the list reloads. Without data, only the rows are redrawn
        // so the chosen marks match the map.
        if (data != null) {
            mKnowledgeIdList = data.getIntegerArrayListExtra("knowledgeIdList");
            mChapterSection = data.getStringExtra("chapterSection");
            setChapterSectionView();
            onRefresh();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeSubActivity(this);
    }

    /**
     * 保存已选试题
     */
    protected void saveData() {
        // Sends all chosen ids for the subject, in the map's key order.
        ArrayList<String> idList = new ArrayList<>(mChosedQuestionMap.keySet());
        TeacherJobApi.getInstance().modifyTempQuestions(mActivity, mSaveNetHandler, mSessionId, mSubjectId, idList, 0);
    }

    /**
     * All callbacks are empty, so the outcome of a save does not change this screen.
     */
    ApiHandler<ExamResultInfo> mSaveNetHandler = new ApiHandler<ExamResultInfo>() {
        @Override
        public void onGetting() {

        }

        @Override
        public void onError(int id, ErrorInfo error) {

        }

        @Override
        public void onSuccess(int id, ExamResultInfo result) {

        }
    };

}
