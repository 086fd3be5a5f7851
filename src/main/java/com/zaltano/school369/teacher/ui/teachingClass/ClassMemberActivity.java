/*
 * Shows the members of one teaching class and lets the teacher remove a student. The class id
 * comes from the "classBean" extra or, failing that, the "classId" string extra. The base list
 * calls loadData, which requests the class's students through netHandler, and the results arrive
 * in addData. Deleting runs from the row's delete button to a confirm dialog, then to
 * deleteStudent, which records deletePosition and calls the API. Finally deleteCallback removes
 * and renumbers the row. deletePosition stays non-negative until closeLoadingView sets it back to
 * -1, and while it is set, further delete requests are ignored.
 */
package com.zaltano.school369.teacher.ui.teachingClass;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.util.ToastUtil;

import api.ApiHandler;
import api.TeachingClassApi;

import app.dao.UserInfoPrefs;

import app.databinding.BaseViewBinding;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.ResultStudentList;
import com.zaltano.acc369common.model.bean.StudentInfo;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.open.umeng.UmengShareHelper;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.framework.view.customview.SwipeViewMask;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RecyclerAdapterClassMember;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;

import databinding2.ActivityClassMemberListBinding;

import ui.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The three type arguments are the server result type, the row type held in mDataList, and the
 * content-view binding.
 */
public class ClassMemberActivity extends BaseBindingXRecyclerViewActivityNew<ResultStudentList, StudentInfo, ActivityClassMemberListBinding> {

    private MySwipeLayout.SwipeActionListener swipeListener;
    private SwipeViewMask swipeViewMask;
    private String classId;
    private TeachingClassBean classBean;
    /**
     * Index in mDataList of the student being deleted, or -1 when no delete is in progress.
     */
    private int deletePosition = -1;

    //是否显示学号
    private boolean hasStudentNo = false;

    @Override
    public void addData(ResultStudentList modelInfo) {
        showStudents(modelInfo);
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_class_member_list;
    }

    @Override
    protected XRecyclerView getXRecyclerView() {
        return getContentViewBinding().recyclerview;
    }

    @Override
    protected void initView() {


        BaseViewBinding baseViewBinding = getRootViewBinding();
        // The mask is inflated without attaching and then added to the root container by hand, so
        // it sits over the whole content area.
        swipeViewMask = (SwipeViewMask) LayoutInflater.from(mActivity).inflate(R.layout.view_swipe_mask, baseViewBinding.rlContainer, false);
        baseViewBinding.rlContainer.addView(swipeViewMask);

        // setAdapter hands swipeListener to the adapter, so the mask and listener are built before
        // super.initView runs.
        swipeListener = new MySwipeLayout.MaskSwipeListener(swipeViewMask);
        super.initView();
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(ClassMemberActivity.this, R.string.member);
        // The share action is shown only when the stored token equals "it"; otherwise the
        // right-hand title-bar slot is hidden.
        if ("it".equals(UserInfoPrefs.getInstance().getToken())) {
            TitleBarHelper.setRightText(mActivity, R.string.share_class, shareListener);
        } else {
            TitleBarHelper.hideRight(mActivity);
        }

        // Starts the first load through the list's own refresh rather than by calling loadData
        // directly.
        mRecyclerView.refresh();

    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        classBean = (TeachingClassBean) getIntent().getSerializableExtra("classBean");
        if (classBean != null) {
            classId = classBean.teachingClassId;
        } else {
            classId = getIntent().getStringExtra("classId");
        }

        mActivity = this;
        mEmptyTip = "该班课还没有成员哦～";
    }

    @Override
    protected void loadData() {

        boolean isConnected = DensityUtil.isNetworkConnected(this);
        if (!isConnected) {
            showErrorView();
            return;
        }

        // With no class id there is nothing to query, so the empty view with mEmptyTip is shown
        // instead.
        if (classId != null && !TextUtils.isEmpty(classId)) {
            String orgId = UserInfoPrefs.getInstance().getAccessKey();
            TeachingClassApi.getInstance().listClassStudents(this, netHandler, orgId, classId);
        } else {
            showEmptyView();
        }

    }

    @Override
    protected RecyclerView.Adapter setAdapter(List datas) {
        return new RecyclerAdapterClassMember(datas, swipeListener, deleteListener);
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return getContentViewBinding().swipeRefreshLayout;
    }

    View.OnClickListener deleteListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The adapter must tag each delete button with a Long student id; any other tag type
            // fails at this unboxing cast.
            final long studentId = (Long) view.getTag();
            // The left button ("是") confirms and the right one only closes; the trailing "delete"
            // argument is passed through unchanged.
            CommonDialogFactory.showTwoButtonDialog(mActivity, "确定删除该学生", "是", "否", new DialogUtil.ConfirmListener() {

                @Override
                public void clickLeft(Dialog dialog) {

                    deleteStudent(studentId);
                    dialog.dismiss();
                }

                @Override
                public void clickRight(Dialog dialog) {
                    dialog.dismiss();
                }
            }, "delete");
        }
    };

    ApiHandler<ResultStateInfo> deleteCallback = new ApiHandler() {

        @Override
        public void onSuccess(int what, ModelInfo modelInfo) {
            handleDeleteResult(what, (ResultStateInfo) modelInfo);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int what, ErrorInfo errorInfo) {
            showContentView();
            errorInfo.processErrorCode(mActivity);
        }

        public void handleDeleteResult(int what, ResultStateInfo modelInfo) {

            // Only a true result.state counts as a success; anything else leaves the list
            // untouched and shows the failure toast.
            if (modelInfo.result.state) {
                // 删除成功，发送广播
                Intent intent = new Intent();
                intent.setAction("com.zaltano.school.teacher.class_student_delete");
                intent.putExtra("classId", classId);
                mActivity.sendBroadcast(intent);
                ToastUtil.showToast(mActivity, R.string.delect_success);

                // Remove from the data list first, then notify the same index; the XRecyclerView
                // shifts it past its refresh header itself.
                mDataList.remove(deletePosition);
                mAdapter.notifyItemRemoved(deletePosition);
                // Clears the mask's dragged row, since that row has just been removed.
                swipeViewMask.setDragered(null);

                // 更新序号
                for (int i = deletePosition; i < mDataList.size(); i++) {
                    mDataList.get(i).setNo(i + 1);
                }
            } else {
                ToastUtil.showToast(mActivity, R.string.delete_fail);
            }
            // The content view is restored on both success and failure.
            showContentView();
        }

        @Override
        public void onBadLine() {
            super.onBadLine();
            showContentView();
            ToastUtil.showToast(mActivity, R.string.delete_fail);
        }

    };

    public void showStudents(ResultStudentList modelInfo) {
        // New results are appended, so numbering below runs over the whole list and continues
        // across loaded pages.
        if (modelInfo.result.list != null) {
            mDataList.addAll(modelInfo.result.list);

        }

        // Each row's number is its 1-based position in mDataList.
        for (int i = 0; i < mDataList.size(); i++) {
            StudentInfo studentInfo = mDataList.get(i);
            studentInfo.setNo(i + 1);
        }

        // 只要有一个学生有学号，就显示学号
        for (int i = 0; i < mDataList.size(); i++) {
            StudentInfo studentInfo = mDataList.get(i);
            // hasStudentNo is never set back to false here, so once any loaded student has a
            // userSno, the header keeps showing the number column.
            if (!TextUtils.isEmpty(studentInfo.userSno)) {
                hasStudentNo = true;
            }
        }

        if (hasStudentNo) {
            getContentViewBinding().header.headerNameText.setText("姓名(学号)");
        } else {
            getContentViewBinding().header.headerNameText.setText("姓名");
        }

    }

    private void shareClass() {
        UmengShareHelper shareHelper = new UmengShareHelper();
        shareHelper.share2(this, UmengShareHelper.buildClassInviteText(classBean.inviteCode), UmengShareHelper.buildTaskText(classBean.teachingClassName), R.mipmap.ic_launcher, "http://www.download.example/v/app-check-download-cloud-stu.html");
    }

    View.OnClickListener shareListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            shareClass();
        }
    };

    /**
     * 删除学生
     */
    private void deleteStudent(long studentId) {
        // A second confirm is ignored while an earlier delete still holds deletePosition.
        if (deletePosition < 0) {
            // The loop leaves deletePosition at the first row whose userId matches the tapped id.
            for (deletePosition = 0; deletePosition < mDataList.size(); deletePosition++) {
                if (mDataList.get(deletePosition).userId == studentId) {
                    break;
                }
            }


            String orgId = UserInfoPrefs.getInstance().getAccessKey();
            List<Long> userIds = new ArrayList<Long>(1);
            userIds.add(mDataList.get(deletePosition).userId);
            TeachingClassApi.getInstance().deleteClassStudents(mActivity, deleteCallback, orgId, classId, userIds);
        }
    }

    @Override
    public void closeLoadingView() {
        super.closeLoadingView();
        // Resetting here is what allows the next delete to start.
        deletePosition = -1;
    }

}
