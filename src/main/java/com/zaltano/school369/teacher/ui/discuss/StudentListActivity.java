/*
 * Lets the teacher pick students from one class roster and returns the picked ones to the caller.
 * The class id and any already chosen students come from the launching Intent, and those students'
 * userIds seed selectedStudentIds. The roster is loaded through TeachingClassApi into dataList.
 * The same id set is handed to the adapter. Pressing complete filters the roster by that set and
 * returns result 204.
 */
package com.zaltano.school369.teacher.ui.discuss;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import api.ApiHandler;
import api.TeachingClassApi;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.ResultStudentList;
import com.zaltano.acc369common.model.bean.StudentInfo;
import com.zaltano.acc369common.ui.base.BaseBindingRecyclerViewActivity;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAStudentListChose;

import databinding2.ActivityStudentListBinding;

import ui.TitleBarHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StudentListActivity extends BaseBindingRecyclerViewActivity<StudentInfo, ActivityStudentListBinding> {
    private String classId;
    /**
     * Holds userIds, not StudentInfo objects, so selection survives the roster being reloaded as
     * new objects; the adapter receives this same instance.
     */
    private Set<Long> selectedStudentIds = new HashSet<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_student_list;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        classId = getIntent().getStringExtra("classId");
        // Unchecked cast of the incoming list; null or empty means nothing is preselected.
        List<StudentInfo> students = (List<StudentInfo>) getIntent().getSerializableExtra("students");
        // Cleared first so a repeated initParams does not keep ids from an earlier launch.
        selectedStudentIds.clear();
        if(!CollectionUtil.isEmpty(students)) {
            for(StudentInfo info : students) {
                selectedStudentIds.add(info.userId);
            }
        }
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(this, R.string.please_chose_join_member);
        TitleBarHelper.setRightText(this, R.string.complete, confirmClickListener);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return getContentViewBinding().recyclerView;
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<StudentInfo> students) {
        // Passes the set itself rather than a copy, so the adapter and confirmClickListener work
        // on the same selection.
        return new RAStudentListChose(this, students, selectedStudentIds);
    }

    View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            // With an empty roster or empty selection the result Intent has no "students" extra at
            // all, not an empty list.
            if(!CollectionUtil.isEmpty(dataList) && !CollectionUtil.isEmpty(selectedStudentIds)) {
                List<StudentInfo> students = new ArrayList<>();
                // Walks the roster, so output follows roster order and preselected ids missing
                // from the roster drop out; with preselected {5, 9} and roster 5, 7 only student 5
                // is returned.
                for(StudentInfo student : dataList) {
                    if(selectedStudentIds.contains(student.userId)) {
                        students.add(student);
                    }
                }
                intent.putExtra("students", (Serializable) students);
            }
            // Result 204 is sent even when nothing was selected.
            setResult(204, intent);
            finish();
        }
    };

    @Override
    protected void loadData() {
        String loginName = UserInfoPrefs.getInstance().getAccessKey();
        TeachingClassApi.getInstance().listClassStudents(
                this,
                studentListCallback,
                loginName,
                classId
        );
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {

    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {

    }

    ApiHandler<ResultStudentList> studentListCallback = new ApiHandler<ResultStudentList>() {
        @Override
        public void onSuccess(int tag, ResultStudentList model) {
            onListResult(tag, model);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int tag, ErrorInfo error) {
            showErrorView();
            error.processErrorCode(mActivity);
        }

        public void onListResult(int tag, ResultStudentList resultStudentList) {
            // The content view is shown even when the response is null or empty, and the adapter
            // is notified either way.
            showContentView();
            if(resultStudentList != null && !CollectionUtil.isEmpty(resultStudentList.result.list)) {
                dataList.addAll(resultStudentList.result.list);
            }
            adapter.notifyDataSetChanged();
        }
    };
}
