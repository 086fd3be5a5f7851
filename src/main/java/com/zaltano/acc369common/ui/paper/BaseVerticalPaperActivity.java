/*
 * Base screen for a vertically scrolling list of paper results. It binds the shared toolbar and
 * the vertical paper layout, gathers the chapter-section bar and three filter rows from the
 * layout's emptyView binding, and sends all their clicks to this activity's onClick. initView ends
 * by calling the subclass's setViewInfo, so every view field is assigned before subclass code
 * reads it. loadData is empty, and load-more paging is turned on for the XRecyclerView.
 */
package com.zaltano.acc369common.ui.paper;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dao.UserInfoPrefs;

import app.databinding.ToolbarBinding;
import app.databinding.VerticalPaperBinding;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.ui.bar.ToolBarTop;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.framework.view.recyclerview.XRecyclerView;

public abstract class BaseVerticalPaperActivity<M extends ModelInfo, D, VDB extends VerticalPaperBinding> extends BaseBindingXRecyclerViewActivityNew<M, D, VerticalPaperBinding> implements View.OnClickListener {

    private ToolBarTop mToolbarTop;
    protected boolean mIsRedo;
    protected ExamResultInfo mResultInfo;
    /**
     * Filled from UserInfoPrefs in initParams, which runs before initView.
     */
    protected String mSessionId;

    protected Button mBtnChosed;
    protected RelativeLayout mRlChapterSection;
    protected TextView mTvChapterSection;
    protected TextView mTvChooseChapterSection;

    protected LinearLayout mLlFilterOne;
    protected LinearLayout mLlFilterTwo;
    protected LinearLayout mLlFilterThree;

    protected TextView mTvFilterOne;
    protected TextView mTvFilterTwo;
    protected TextView mTvFilterThree;

    protected ImageView mIvFilterOne;
    protected ImageView mIvFilterTwo;
    protected ImageView mIvFilterThree;

    protected String mSubjectName;
    /**
     * Both start at 0, and this class never changes them; subclasses set and read them.
     */
    protected int mPaperState = 0;
    protected int mSubjectId = 0;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_vertical_paper;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_toolbar;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        mSessionId = UserInfoPrefs.getInstance().getAccessKey();
    }

    @Override
    public View getEmptyView() {
        // The framework shows this view when the list is empty. It comes from the filterView
        // binding, which is separate from the emptyView binding that holds the filter rows below.
        return getContentViewBinding().filterView.emptyView;
    }

    @Override
    protected void initView() {
        super.initView();
        // The cast holds because getTopbarViewId inflates view_toolbar, whose generated binding is
        // ToolbarBinding.
        mToolbarTop = ((ToolbarBinding) getTopbarViewBinding()).toolBar;
        mRlChapterSection = getContentViewBinding().chapterSectionLayout;
        mTvChapterSection = getContentViewBinding().chapterSectionText;
        mTvChooseChapterSection = getContentViewBinding().chooseChapterSectionText;
        mBtnChosed = getContentViewBinding().chosenButton;

        mLlFilterOne = getContentViewBinding().emptyView.llFilterOne;
        mLlFilterTwo = getContentViewBinding().emptyView.llFilterTwo;
        mLlFilterThree = getContentViewBinding().emptyView.llFilterThree;

        mTvFilterOne = getContentViewBinding().emptyView.tvFilterOne;
        mTvFilterTwo = getContentViewBinding().emptyView.tvFilterTwo;
        mTvFilterThree = getContentViewBinding().emptyView.tvFilterThree;

        mIvFilterOne = getContentViewBinding().emptyView.ivFilterOne;
        mIvFilterTwo = getContentViewBinding().emptyView.ivFilterTwo;
        mIvFilterThree = getContentViewBinding().emptyView.ivFilterThree;
        mRecyclerView.setVisibility(View.VISIBLE);
        mToolbarTop.setLeftBack(mActivity);
        mToolbarTop.setTitle(mTitle);
        // All five clickable views share this activity as their listener, so a subclass's onClick
        // must tell them apart by view.
        mTvChooseChapterSection.setOnClickListener(this);
        mLlFilterOne.setOnClickListener(this);
        mLlFilterTwo.setOnClickListener(this);
        mLlFilterThree.setOnClickListener(this);
        mBtnChosed.setOnClickListener(this);


        // Passes the inherited mEmptyTip to the layout's filter binding variable.
        getContentViewBinding().setFilter(mEmptyTip);

        // Called last, so subclasses can rely on every view field above being set.
        setViewInfo();
    }

    protected abstract void setViewInfo();
    @Override
    protected void loadData() {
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
    protected void setRefreshMode() {
        // Turns on load-more paging for the list; pull-to-refresh goes through the
        // SwipeRefreshLayout returned above.
        mRecyclerView.setLoadingMoreEnabled(true);
    }
}
