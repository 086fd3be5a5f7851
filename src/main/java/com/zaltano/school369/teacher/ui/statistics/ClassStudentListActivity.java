/*
 * Lists a class's students for one subject, sorted by student number, and opens a student's
 * statistics page when a row is tapped. loadData requests the summary list with netHandler, and
 * the base class passes the response to addData; addStudents then appends the rows and re-sorts
 * the inherited data list. The top-bar label both shows and stores the sort direction. The
 * student-number column and the sort toggle appear only when the stored token passes the check in
 * initParams.
 */
package com.zaltano.school369.teacher.ui.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import api.TeacherStatisticsApi;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.ResultTeacherStatisticsStudentSummaryList;
import com.zaltano.acc369common.model.bean.StudentSummaryInfo;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterStudentListItem;

import databinding2.ActivityClassStudentListBinding;
import databinding2.StudentListItemBinding;

import ui.TitleBarHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description: 班级学生列表统计页面
 */

public class ClassStudentListActivity extends BaseBindingXRecyclerViewActivityNew {
    private int subjectId;
    private String subjectName;
    private String classId;
    private String className;
    private String teacherId;

    private static final String SORT_ASC_LABEL = "学号 ↑";
    private static final String SORT_DESC_LABEL = "学号 ↓";
    /**
     * The label text is the sort state: sortStudents compares it with SORT_DESC_LABEL, and any
     * other value sorts ascending.
     */
    private String sortLabel = SORT_ASC_LABEL;

    private TextView studentNoView;

    /**
     * Set once in initParams and also passed to the adapter, so the rows follow the same choice as
     * the header column.
     */
    private boolean hideStudentNo;

    @Override
    public void addData(ModelInfo modelInfo) {
        addStudents((ResultTeacherStatisticsStudentSummaryList) modelInfo);
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_class_student_list;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);

        mEmptyTip = "还没有学生加入本班噢～";
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing.
        subjectId = intent.getIntExtra("subjectId", 0);
        subjectName = intent.getStringExtra("subjectName");
        classId = intent.getStringExtra("classId");
        className = intent.getStringExtra("className");

        // Student numbers are shown only when the stored token is exactly "t"; null or any other
        // token hides them.
        hideStudentNo = !"t".equals(UserInfoPrefs.getInstance().getToken());

        // The teacher id is taken from the stored access key, the same source the other statistics
        // screens use.
        teacherId = UserInfoPrefs.getInstance().getAccessKey();
    }

    @Override
    protected void initView() {
        super.initView();
        studentNoView = (TextView) findViewById(R.id.tv_student_no);

        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(this, subjectName);

        if (hideStudentNo) { // 隐藏学号
            studentNoView.setVisibility(View.GONE);

            TitleBarHelper.hideRight(this);
        } else {
            studentNoView.setVisibility(View.VISIBLE);

            TitleBarHelper.setRightText(this, sortLabel, sortClickListener);
        }
    }

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return ((ActivityClassStudentListBinding) getContentViewBinding()).swipeRefreshLayout;
    }

    @Override
    protected XRecyclerView getXRecyclerView() {
        return ((ActivityClassStudentListBinding) getContentViewBinding()).recyclerview;
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List mDataList) {
        return new RAdapterStudentListItem(this, mDataList, hideStudentNo, itemClickListener);
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expects the adapter to tag each clickable row view with its StudentListItemBinding;
            // the student held by that binding is the one opened.
            StudentListItemBinding helper = (StudentListItemBinding) v.getTag();
            StudentSummaryInfo info = helper.getStudentSummary();

            Intent intent = new Intent(ClassStudentListActivity.this, StatisticsStudentActivity.class);
            intent.putExtra("userId", info.userId);
            intent.putExtra("title", info.studentNickname); // 学生姓名
            intent.putExtra("subjectId", subjectId);
            intent.putExtra("subjectName", subjectName);
            intent.putExtra("classId", classId); // 传入班级Id
            startActivity(intent);
        }
    };

    public void addStudents(ResultTeacherStatisticsStudentSummaryList data) {
        // A response without a result or list adds nothing and skips sorting. Otherwise the new
        // rows are appended to those already shown, and the whole list is re-sorted.
        if (data.result != null && data.result.list != null) {
            mDataList.addAll(data.result.list);
            sortStudents();
        }
    }

    @Override
    protected void loadData() {
        if (DensityUtil.isNetworkAvailable(mActivity)) { // 网络可用
            TeacherStatisticsApi.getInstance().getStudentSummaryList(this, netHandler, teacherId, classId, subjectId, null);
        } else {
            showErrorView();
        }
    }

    private View.OnClickListener sortClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Flips between the two labels. Any label that is not the descending one becomes
            // descending, so the first tap switches the initial ascending order to descending.
            if (SORT_DESC_LABEL.equals(sortLabel)) { // 当前是降序，改为升序
                sortLabel = SORT_ASC_LABEL;
            } else {
                sortLabel = SORT_DESC_LABEL;
            }

            // 更新title view
            TitleBarHelper.setRightText(ClassStudentListActivity.this, sortLabel, sortClickListener);

            sortStudents();
        }
    };

    /**
     * 按学号进行排序
     */
    private void sortStudents() {
        // Sorts the shared data list in place, then refreshes the whole adapter.
        Collections.sort(mDataList, new Comparator() {
            @Override
            public int compare(Object obj1, Object obj2) {
                return compareStudents((StudentSummaryInfo) obj1, (StudentSummaryInfo) obj2);
            }

            public int compareStudents(StudentSummaryInfo student1, StudentSummaryInfo student2) {
                // This check runs before the direction is applied, so students without a number go
                // to the end in both directions; two empty numbers count as equal.
                if (TextUtils.isEmpty(student1.studentSno)) {
                    return TextUtils.isEmpty(student2.studentSno) ? 0 : 1;
                } else if (TextUtils.isEmpty(student2.studentSno)) {
                    return -1;
                }

                // Numbers compare as strings. For "3", "12" and an empty number, ascending gives
                // 12, 3, empty, and descending gives 3, 12, empty.
                if (SORT_DESC_LABEL.equals(sortLabel)) { // 降序
                    return -student1.studentSno.compareTo(student2.studentSno);
                } else { // 升序
                    return student1.studentSno.compareTo(student2.studentSno);
                }

            }
        });

        mAdapter.notifyDataSetChanged();
    }
}
