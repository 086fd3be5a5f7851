/*
 * Shows the subject's knowledge tree as a selectable chapter list and turns the choice into a list
 * of knowledge ids plus a chapter text. In the normal mode these go, with the job's subject, use
 * and classes, into a LocalVerticalPaperBean for the question-picking screen. A count button shows
 * the questions picked so far, read from the application-wide store in SchoolTeacherApplication,
 * and opens the pick-paper screen with them. With showButton false the choice is returned as the
 * activity result instead. The tree is requested from ExamApi and added to the adapter in addData.
 */
package com.zaltano.school369.teacher.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import api.ExamApi;

import app.dao.UserInfoPrefs;
import app.teacher.ui.PaperIntents;
import app.util.ActivityStack;

import com.zaltano.acc369common.localbean.LocalVerticalPaperBean;
import com.zaltano.acc369common.model.bean.KnowledgeBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.ResultChapterList;
import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.SchoolTeacherApplication;
import com.zaltano.school369.teacher.ui.adapter.RAdapterTreeViewSelectorItem;

import databinding2.ChooseChapterListBinding;

import ui.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 选题：选择章节. Chapter step of hand-picking questions: the chosen chapters open
 * VerticalPaperActivity to pick questions from. Started with "showButton" false (from
 * VerticalPaperActivity) it only returns the chosen "knowledgeIdList" and "chapterSection".
 */
public class PublishJobPickChapterListActivity extends BaseBindingXRecyclerViewActivityNew<ResultChapterList, KnowledgeBean, ChooseChapterListBinding> {
    /**
     * Access key of the signed-in user, sent as the account of the tree request.
     */
    private String accountId;
    /**
     * Read from the "pjb" extra; the job's subject, use and classes come from it.
     */
    private PublishJobBean publishJob;
    /**
     * Defaults to true when the extra is missing.
     */
    private boolean showButton;

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_chapter_list;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        accountId = UserInfoPrefs.getInstance().getAccessKey();
        publishJob = extras.getParcelable("pjb");
        showButton = extras.getBoolean("showButton", true);
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBarHelper.setBackButton(mActivity);
        TitleBarHelper.setMenuTitle(mActivity, R.string.choose_chapter_section);
        // The same title button either goes on to question picking or, in result mode, finishes
        // with the choice.
        TitleBarHelper.setRightText(mActivity, showButton ? R.string.next_step : R.string.complete, nextStepClickListener);
        getContentViewBinding().chosenButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
        getContentViewBinding().chosenButton.setOnClickListener(chosenClickListener);
        // Registered so the publishing flow can close this page at its end; onDestroy removes it.
        ActivityStack.getInstance().addSubActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Questions picked on the next screen are counted again on coming back.
        int size = SchoolTeacherApplication.getQuestions().size();
        getContentViewBinding().chosenButton.setText("已选" + size);
        // With no questions picked the button is disabled, so the pick-paper screen never opens
        // empty.
        getContentViewBinding().chosenButton.setEnabled(size > 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeSubActivity(this);
    }

    @Override
    protected void loadData() {
        if (DensityUtil.isNetworkAvailable(mActivity)) {
            // Without a network no request is made and the error view shows instead.
            ExamApi.getInstance().getKnowledgeTree(mActivity, netHandler, accountId, publishJob.getSubjectId(), true, -1, null);
        } else {
            showErrorView();
        }
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return getContentViewBinding().swipeRefreshLayout;
    }

    @Override
    protected XRecyclerView getXRecyclerView() {
        return getContentViewBinding().recyclerView;
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List<KnowledgeBean> dataList) {
        // The adapter starts with an empty selection map; the selection lives only in the adapter
        // and is read back on the next step.
        return new RAdapterTreeViewSelectorItem(this, dataList, new TreeMap<Integer, KnowledgeBean>(), true);
    }

    @Override
    public void addData(ResultChapterList model) {
        // A reply without a result leaves the tree unchanged.
        if (model.result != null) {
            ((RAdapterTreeViewSelectorItem) mAdapter).appendNodes(model.result.list);
        }
    }

    View.OnClickListener nextStepClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RAdapterTreeViewSelectorItem adapter = (RAdapterTreeViewSelectorItem) mAdapter;
            // With nothing chosen the next screen searches the whole subject.
            Map<Integer, KnowledgeBean> selected = adapter.getSelectedNodes();
            // The id list and the chapter text are both built from the adapter's current selection
            // and are used in either mode.
            ArrayList<Integer> knowledgeIdList = adapter.getRootSelectedIds();
            String chapterSection = KnowledgeBean.getChosedKnowledgeString(selected);
            if (!showButton) {
                Intent data = new Intent();
                data.putIntegerArrayListExtra("knowledgeIdList", knowledgeIdList);
                data.putExtra("chapterSection", chapterSection);
                setResult(RESULT_OK, data);
                finish();
                return;
            }
            LocalVerticalPaperBean paperBean = new LocalVerticalPaperBean();
            paperBean.setTitle(publishJob.getSubjectName());
            paperBean.setSubjectId(publishJob.getSubjectId());
            paperBean.setSubjectName(publishJob.getSubjectName());
            paperBean.setUseFor(publishJob.getUseFor());
            paperBean.setShowAnalysis(true);
            paperBean.setKnowledgeIdList(knowledgeIdList);
            paperBean.setChapterSection(chapterSection);
            // Copied into a new list, so the paper bean does not share the job's list.
            if (publishJob.getClassIds() != null) {
                paperBean.setClassIds(new ArrayList<>(publishJob.getClassIds()));
            }
            PaperIntents.startVerticalPaper(mActivity, paperBean, 0);
        }
    };

    /** 已选试题 */
    View.OnClickListener chosenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A snapshot of the picked questions at tap time, copied out of the store's values.
            ArrayList<Question> questions = new ArrayList<>(SchoolTeacherApplication.getQuestions().values());
            // Null stays null, so the next screen gets no class list when the job has none.
            ArrayList<String> classIds = publishJob.getClassIds() == null ? null : new ArrayList<>(publishJob.getClassIds());
            PaperIntents.startPickPaper(mActivity, publishJob.getSubjectId(), publishJob.getSubjectName(), true,
                    publishJob.getUseFor(), questions, classIds, null, publishJob, 0);
        }
    };
}
