/*
 * Shows the subjects of the teaching class passed as "classBean" in a recycler view. Tapping a
 * subject marks it in the adapter and builds a fresh PublishJobBean from useFor, the subject id
 * and name, and the class id. It then opens PublishJobChooseQuestionWayActivity with that bean
 * under "pjb". The screen registers with ActivityStack in initParams and unregisters in onDestroy.
 */
package com.zaltano.school369.teacher.ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import app.util.ActivityStack;

import app.databinding.ToolbarBinding;

import com.zaltano.acc369common.model.bean.SubjectBean;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.acc369common.ui.bar.ToolBarTop;
import com.zaltano.acc369common.ui.base.BaseBindingRecyclerViewActivity;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterSubjectItem;

import databinding2.CommonRecyclerviewBinding;

import java.util.ArrayList;
import java.util.List;

public class PublishJobChooseSubjectListActivity extends BaseBindingRecyclerViewActivity<SubjectBean, CommonRecyclerviewBinding> {
    protected ToolBarTop toolBar;
    protected String useFor;
    protected TeachingClassBean teachingClass;
    /**
     * -1 means no row is selected when the adapter is first built; later taps update the adapter
     * directly, not this field.
     */
    protected int selectedPosition = -1;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        useFor = getIntent().getStringExtra("useFor");
        teachingClass = (TeachingClassBean) getIntent().getSerializableExtra("classBean");
        // Cleared before refilling so the list holds only this class's subjects; it stays empty
        // when the class or its subject list is missing.
        dataList.clear();
        if (teachingClass != null && teachingClass.subjectList != null) {
            dataList.addAll(teachingClass.subjectList);
        }
        ActivityStack.getInstance().addSubActivity(this);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return getContentViewBinding().recyclerView;
    }

    @Override
    protected void initView() {
        super.initView();
        toolBar = ((ToolbarBinding) getTopbarViewBinding()).toolBar;
        toolBar.setLeftBack(mActivity);
        toolBar.setTitle(R.string.choose_subject);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<SubjectBean> dataList) {
        // The adapter is built over the same dataList instance that onItemClick reads by position.
        return new RAdapterSubjectItem(mActivity, dataList, selectedPosition);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        SubjectBean subjectBean = dataList.get(position);
        // The cast holds because createAdapter always returns an RAdapterSubjectItem.
        RAdapterSubjectItem adapter1 = (RAdapterSubjectItem) adapter;
        adapter1.setSelectedPosition(position);
        Intent intent = new Intent(mActivity, PublishJobChooseQuestionWayActivity.class);
        // The class id list always has exactly one entry, the id of the class this screen was
        // opened for.
        ArrayList<String> classIds = new ArrayList<>();
        classIds.add(teachingClass.teachingClassId);
        // A new bundle is built, so the next screen receives only "pjb" and none of this screen's
        // own extras.
        Bundle bundle = new Bundle();
        PublishJobBean publishJobBean = new PublishJobBean();
        publishJobBean.setUseFor(useFor);
        publishJobBean.setSubjectId(subjectBean.subjectId);
        publishJobBean.setSubjectName(subjectBean.subjectName);
        publishJobBean.setClassIds(classIds);
        bundle.putParcelable("pjb", publishJobBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.common_recyclerview;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.view_toolbar;
    }
    
    /**
     * Unregisters from ActivityStack after the base teardown, pairing the registration done in
     * initParams.
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	ActivityStack.getInstance().removeSubActivity(this);
    }
}
