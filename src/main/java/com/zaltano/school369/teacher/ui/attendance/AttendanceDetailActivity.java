/*
 * Shows one attendance record for a teaching class as a filterable student list and lets the
 * teacher change each student's state and save the changes. The base activity calls loadData, and
 * the response reaches addData and bindDetail, which append the students to mDataList.
 * refreshCounts then totals the states, and applyFilter copies the matching students into
 * filteredStudents, the list the adapter displays. Tapping a student's state opens a popup; the
 * chosen label is mapped to a code ("at", "ab", "la", "le"), written onto the student and queued
 * in stateMap by student user id. Save sends the queued entries; on success the map is cleared and
 * the screen refreshes, and back navigation asks for confirmation while entries are pending.
 */
package com.zaltano.school369.teacher.ui.attendance;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.popup.RecyclerPopupWindow;

import app.util.ToastUtil;

import api.ApiHandler;

import api.AttendanceApi;

import app.dao.UserInfoPrefs;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ResultAttendanceUpdateState;
import com.zaltano.acc369common.model.bean.AttendanceDetailInfo;
import com.zaltano.acc369common.model.bean.AttendanceStateInfo;
import com.zaltano.acc369common.model.bean.AttendanceTeacherInfoBean;
import com.zaltano.acc369common.model.bean.ResultAttendanceDetailInfo;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivityNew;
import com.zaltano.acc369common.ui.base.BaseCallback;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.framework.view.customview.CircleProgressView;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAAttendanceStudent;
import com.zaltano.school369.teacher.ui.adapter.RAdapterFilterString;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;

import databinding2.AdapterAttendanceStudentBinding;
import databinding2.AttendanceDetailBinding;

import ui.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Type arguments are the detail response, the row item and the content binding. mDataList holds
 * every student returned, while filteredStudents holds only the subset visible under the current
 * tab.
 */
public class AttendanceDetailActivity extends BaseBindingXRecyclerViewActivityNew<ResultAttendanceDetailInfo, AttendanceDetailInfo.StudentAttendanceInfo, AttendanceDetailBinding> {
    private String userId;
    private String classId;
    /**
     * Record from the "info" extra. Its attId selects which record is loaded and saved, and the
     * object is updated in place after a save and when the server rate differs. When it is null,
     * loadData shows the error view and save shows a toast.
     */
    private AttendanceTeacherInfoBean attendanceInfo;
    private String className;
    private String attendanceName;
    /**
     * Pending state entries keyed by student user id, so editing the same student twice replaces
     * its entry instead of adding a second. A non-empty map feeds the save request and triggers
     * the exit prompt in onBackPressed.
     */
    private LongSparseArray<AttendanceStateInfo> stateMap;
    /**
     * Popup rows in the order present, absent, late, leave. pWindowItemClick reads a label by row
     * position, so this order must match the list given to filterAdapter.
     */
    private List<String> stateLabels;

    private LinearLayout summaryLayout;
    private TextView rateText;
    private RelativeLayout rateLayout;
    private RAdapterFilterString filterAdapter;
    private RecyclerPopupWindow filterPopup;
    /**
     * Binding of the row whose state was tapped. statusClickListener sets it and popup dismissal
     * clears it, so a popup click with no selection does nothing.
     */
    private AdapterAttendanceStudentBinding selectedItem;

    //上课 缺勤 迟到 请假
    private String presentLabel, absentLabel, lateLabel, leaveLabel;

    /**
     * Backing list of the adapter. filterStudents rebuilds it in place, so it must remain the same
     * instance the adapter was created with.
     */
    private List<AttendanceDetailInfo.StudentAttendanceInfo> filteredStudents = new ArrayList<>();
    /**
     * Id of the current tab, starting at ll_all. refreshCounts re-applies it, so edits and reloads
     * keep the tab the teacher chose.
     */
    private int selectedFilter = R.id.ll_all;

    private SaveClickListener saveClickListener = new SaveClickListener();

    private class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Saving needs both a loaded record and at least one queued entry; otherwise a toast
            // says there is no attendance change to submit.
            if(attendanceInfo != null && stateMap.size() > 0) {
                List<AttendanceStateInfo> stateInfoList = new ArrayList<>(stateMap.size());
                // Copies the sparse array's values in key order, giving one entry per student.
                for(int i = 0;i < stateMap.size();i++) {
                    stateInfoList.add(stateMap.valueAt(i));
                }
                // Sends the record's id, schedule id, time and name together with the class and
                // user ids; progress and the result come back through updateCallback.
                AttendanceApi.getInstance().updateAttendance(mActivity, updateCallback, userId, classId,
                        attendanceInfo.getAttId(), attendanceInfo.getScheduleId(), attendanceInfo.getAttTime(),
                        stateInfoList, attendanceInfo.getAtName());
            } else {
                ToastUtil.showToast(mActivity, "无考勤修改数据");
            }
        }
    }

    ApiHandler<ResultAttendanceUpdateState> updateCallback = new ApiHandler<ResultAttendanceUpdateState>() {


        @Override
        public void onSuccess(int apiCode, ResultAttendanceUpdateState response) {
            handleUpdateResult(apiCode, response);
        }

        @Override
        public void onGetting() {
            // The committing indicator stays up until onError or handleUpdateResult closes it.
            showLoadingView(R.string.committing);
        }

        @Override
        public void onError(int errorCode, ErrorInfo errorInfo) {
            closeLoadingView();
            // Error handling is left to the ErrorInfo; no pending entries are cleared, so the
            // teacher can retry.
            errorInfo.processErrorCode(mActivity);
        }

        /**
         * 处理修改考勤结果
         */
        public void handleUpdateResult(int apiCode, ResultAttendanceUpdateState response) {
            closeLoadingView();
            // On a successful save the pending entries are dropped. If the server returns an
            // attId, the record adopts it and its state is set to 0, so any later loadData
            // requests details under that id before onRefresh is called.
            if(response.result.state) {
                stateMap.clear();
                if(!TextUtils.isEmpty(response.result.attId)) {
                    attendanceInfo.setAttId(response.result.attId);
                    attendanceInfo.setAttState(0);
                }
                onRefresh();
            } else {
                ToastUtil.showToast(mActivity, R.string.commit_failed);
            }
        }
    };

    /**
     * Renders a progress value truncated to an int followed by 人; for example 12.7 becomes "12人".
     */
    CircleProgressView.TextFormatter progressFormatter = new CircleProgressView.TextFormatter() {
        @Override
        public String format(float value) {
            return (int) value + "人";
        }
    };

    @Override
    public void addData(ResultAttendanceDetailInfo result) {
        bindDetail(result);
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // The access key is passed to the API as the user id.
        userId = UserInfoPrefs.getInstance().getAccessKey();
        // Either extra may be missing. classId and className then stay null, and a null record
        // makes loadData show the error view.
        attendanceInfo = (AttendanceTeacherInfoBean)getIntent().getSerializableExtra("info");
        TeachingClassBean teachingClassBean = (TeachingClassBean)getIntent().getSerializableExtra("classBean");
        stateMap = new LongSparseArray<>(20);

        if(teachingClassBean != null) {
            classId = teachingClassBean.teachingClassId;
            className = teachingClassBean.teachingClassName;
        }
        if(attendanceInfo != null) {
            attendanceName = attendanceInfo.getAtName();
        }

        stateLabels = new ArrayList<>(4);
        // Labels come from string resources, and pWindowItemClick compares the chosen label
        // against these fields to derive the state code.
        presentLabel = ResourceUtils.getString(R.string.attendance_at);
        absentLabel = ResourceUtils.getString(R.string.attendance_ab);
        lateLabel = ResourceUtils.getString(R.string.attendance_la);
        leaveLabel = ResourceUtils.getString(R.string.attendance_le);
        stateLabels.add(presentLabel);
        stateLabels.add(absentLabel);
        stateLabels.add(lateLabel);
        stateLabels.add(leaveLabel);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_attendance_detail;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBarHelper.setMenuTitle(this, className);
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setRightText(this, R.string._save, saveClickListener);
        summaryLayout = getContentViewBinding().attendanceRateLayout;
        rateText = getContentViewBinding().rateText;
        getContentViewBinding().nameText.setText(attendanceName);
        rateLayout = getContentViewBinding().attendanceLayout;
        getContentViewBinding().setClickListener(filterClickListener);
        getContentViewBinding().recyclerView.setEmptyView(null);
        getContentViewBinding().recyclerView.setVisibility(View.VISIBLE);
        filterAdapter = new RAdapterFilterString(mActivity, stateLabels);
        // The popup lists the same labels as stateLabels, and its row clicks and dismissal go to
        // popupItemListener.
        filterPopup = new RecyclerPopupWindow(this, filterAdapter, popupItemListener);
    }

    @Override
    protected void loadData() {
        if(attendanceInfo != null) {
            // The request carries the record's attId and the class id, and the response is
            // delivered through the base class's netHandler.
            AttendanceApi.getInstance().getAttendanceDetail(this, netHandler, userId, attendanceInfo.getAttId(), classId);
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
    protected RecyclerView.Adapter setAdapter(List list) {
        // The adapter is bound to filteredStudents, not the passed list, so only students matching
        // the current tab appear, and filterStudents must notify it after each rebuild.
        return new RAAttendanceStudent(this, filteredStudents, statusClickListener);
    }

    View.OnClickListener statusClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // the clicked view's tag is the state TextView, whose own tag is the item binding
            TextView textView = (TextView) v.getTag();
            selectedItem = (AdapterAttendanceStudentBinding)textView.getTag();
            // The popup is anchored to the state TextView, and selectedItem remembers which row
            // the choice will apply to.
            filterPopup.show(textView);
        }
    };

    BaseCallback popupItemListener = new BaseCallback() {

        @Override
        public void pWindowItemClick(RecyclerView.ViewHolder holder, int position) {
            if(selectedItem != null) {
                //根据选择情况给出
                String stateName = stateLabels.get(position);
                String state = "";
                if(stateName.equals(presentLabel)) {
                    state = "at";
                } else if(stateName.equals(absentLabel)) {
                    state = "ab";
                } else if(stateName.equals(lateLabel)) {
                    state = "la";
                } else if(stateName.equals(leaveLabel)) {
                    state = "le";
                }

                //将修改后的数据存入map中
                AttendanceDetailInfo.StudentAttendanceInfo studentInfo = selectedItem.getStudentInfo();
                // The student object is shared by mDataList and filteredStudents and is changed
                // directly, so counts and filters see the new state without a reload.
                studentInfo.setState(state);
                // An existing entry for this student is reused, so the map keeps one entry per
                // student.
                AttendanceStateInfo stateInfo = stateMap.get(studentInfo.getStudentUserId());
                if(stateInfo == null) {
                    stateInfo = new AttendanceStateInfo();
                }
                stateInfo.studentUserId = studentInfo.getStudentUserId();
                stateInfo.state = studentInfo.getState();
                stateMap.put(stateInfo.studentUserId, stateInfo);
                // Recounts and re-applies the current tab; while on the "at" tab, changing a
                // student to "ab" removes that row from the list.
                refreshCounts();
            }
        }

        @Override
        public void onDismiss() {
            selectedItem = null;
        }
    };

    /**
     * A response with a null result changes nothing. The rate and summary layouts are hidden when
     * the record has no attId or no students; otherwise the rate is shown as a whole percent, e.g.
     * atRate 0.9 gives 90.0 and "90%".
     */
    public void bindDetail(ResultAttendanceDetailInfo response) {
        if(response.result != null) {
            if(TextUtils.isEmpty(response.result.attId) || response.result.studentSum == 0) {
                rateLayout.setVisibility(View.GONE);
                summaryLayout.setVisibility(View.GONE);
            } else {
                rateLayout.setVisibility(View.VISIBLE);
                summaryLayout.setVisibility(View.VISIBLE);
                rateText.setText(StringUtils.formatNumber(response.result.atRate * 100.0, 0) + "%");
                // When the server rate differs from the passed record, the record is updated and
                // result code 207 is set for the calling screen.
                if(attendanceInfo.getAtRate() != response.result.atRate) {
                    attendanceInfo.setAtRate(response.result.atRate);
                    setResult(207);
                }
            }
            if(!CollectionUtil.isEmpty(response.result.studentData)) {
                // Students are appended to mDataList; an empty or missing list adds nothing.
                mDataList.addAll(response.result.studentData);
            }
            refreshCounts();
        }
    }

    /**
     * Counts students per state code and writes the five tab totals. The "all" tab counts every
     * student, but a state that is empty or not one of the four codes falls into no state total.
     */
    public void refreshCounts() {
        int presentStudent = 0;
        int absentStudent = 0;
        int lateStudent = 0;
        int leavePerson = 0;
        for(AttendanceDetailInfo.StudentAttendanceInfo studentAttendanceInfo : mDataList) {
            // A student with an empty state gets a queued "at" entry in stateMap while its own
            // state stays empty, so it is not counted as present, and the map becomes non-empty
            // for the save and exit checks.
            if(TextUtils.isEmpty(studentAttendanceInfo.getState())) {
                AttendanceStateInfo stateInfo = new AttendanceStateInfo();
                stateInfo.state = "at";
                stateInfo.studentUserId = studentAttendanceInfo.getStudentUserId();
                stateMap.put(studentAttendanceInfo.getStudentUserId(), stateInfo);
            }

            if(!TextUtils.isEmpty(studentAttendanceInfo.getState())) {
                switch (studentAttendanceInfo.getState()) {
                    case "at":
                        presentStudent++;
                        break;
                    case "ab":
                        absentStudent++;
                        break;
                    case "la":
                        lateStudent++;
                        break;
                    case "le":
                        leavePerson++;
                        break;
                }
            }
        }

        // Example: 30 students with 2 empty states show "(30人)" under all, while the four state
        // totals add up to 28.
        getContentViewBinding().allCount.setText("(" + mDataList.size() + "人)");
        getContentViewBinding().atCount.setText("(" + presentStudent + "人)");
        getContentViewBinding().abCount.setText("(" + absentStudent + "人)");
        getContentViewBinding().laCount.setText("(" + lateStudent + "人)");
        getContentViewBinding().leCount.setText("(" + leavePerson + "人)");

        // Re-applies the stored tab so the list reflects the new counts and states.
        applyFilter(selectedFilter);
    }

    View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            applyFilter(v.getId());
        }
    };

    /**
     * Tab clicks pass the clicked view's id and refreshCounts passes selectedFilter; the tab
     * highlight and the list are updated together.
     */
    private void applyFilter(int filterId) {
        updateTabColors(filterId);
        filterStudents(filterId);
    }

    /**
     * Each case turns one tab's count and description blue and shows its underline, and turns the
     * other four grey with the underline INVISIBLE, so the layout keeps its space. An id outside
     * the five tabs leaves the colours unchanged.
     */
    private void updateTabColors(int filterId) {
        int blue = ResourceUtils.getColor(R.color.text_color_blue);
        int grey = ResourceUtils.getColor(R.color.text_color_grey);
        switch (filterId) {
            case R.id.ll_all:
                getContentViewBinding().allCount.setTextColor(blue);
                getContentViewBinding().allDesc.setTextColor(blue);
                getContentViewBinding().lineAll.setVisibility(View.VISIBLE);
                getContentViewBinding().atCount.setTextColor(grey);
                getContentViewBinding().atDesc.setTextColor(grey);
                getContentViewBinding().lineAt.setVisibility(View.INVISIBLE);
                getContentViewBinding().abCount.setTextColor(grey);
                getContentViewBinding().abDesc.setTextColor(grey);
                getContentViewBinding().lineAb.setVisibility(View.INVISIBLE);
                getContentViewBinding().laCount.setTextColor(grey);
                getContentViewBinding().laDesc.setTextColor(grey);
                getContentViewBinding().lineLa.setVisibility(View.INVISIBLE);
                getContentViewBinding().leCount.setTextColor(grey);
                getContentViewBinding().leDesc.setTextColor(grey);
                getContentViewBinding().lineLe.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_at:
                getContentViewBinding().atCount.setTextColor(blue);
                getContentViewBinding().atDesc.setTextColor(blue);
                getContentViewBinding().lineAt.setVisibility(View.VISIBLE);
                getContentViewBinding().allCount.setTextColor(grey);
                getContentViewBinding().allDesc.setTextColor(grey);
                getContentViewBinding().lineAll.setVisibility(View.INVISIBLE);
                getContentViewBinding().abCount.setTextColor(grey);
                getContentViewBinding().abDesc.setTextColor(grey);
                getContentViewBinding().lineAb.setVisibility(View.INVISIBLE);
                getContentViewBinding().laCount.setTextColor(grey);
                getContentViewBinding().laDesc.setTextColor(grey);
                getContentViewBinding().lineLa.setVisibility(View.INVISIBLE);
                getContentViewBinding().leCount.setTextColor(grey);
                getContentViewBinding().leDesc.setTextColor(grey);
                getContentViewBinding().lineLe.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_ab:
                getContentViewBinding().abCount.setTextColor(blue);
                getContentViewBinding().abDesc.setTextColor(blue);
                getContentViewBinding().lineAb.setVisibility(View.VISIBLE);
                getContentViewBinding().atCount.setTextColor(grey);
                getContentViewBinding().atDesc.setTextColor(grey);
                getContentViewBinding().lineAt.setVisibility(View.INVISIBLE);
                getContentViewBinding().allCount.setTextColor(grey);
                getContentViewBinding().allDesc.setTextColor(grey);
                getContentViewBinding().lineAll.setVisibility(View.INVISIBLE);
                getContentViewBinding().laCount.setTextColor(grey);
                getContentViewBinding().laDesc.setTextColor(grey);
                getContentViewBinding().lineLa.setVisibility(View.INVISIBLE);
                getContentViewBinding().leCount.setTextColor(grey);
                getContentViewBinding().leDesc.setTextColor(grey);
                getContentViewBinding().lineLe.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_la:
                getContentViewBinding().laCount.setTextColor(blue);
                getContentViewBinding().laDesc.setTextColor(blue);
                getContentViewBinding().lineLa.setVisibility(View.VISIBLE);
                getContentViewBinding().atCount.setTextColor(grey);
                getContentViewBinding().atDesc.setTextColor(grey);
                getContentViewBinding().lineAt.setVisibility(View.INVISIBLE);
                getContentViewBinding().abCount.setTextColor(grey);
                getContentViewBinding().abDesc.setTextColor(grey);
                getContentViewBinding().lineAb.setVisibility(View.INVISIBLE);
                getContentViewBinding().allCount.setTextColor(grey);
                getContentViewBinding().allDesc.setTextColor(grey);
                getContentViewBinding().lineAll.setVisibility(View.INVISIBLE);
                getContentViewBinding().leCount.setTextColor(grey);
                getContentViewBinding().leDesc.setTextColor(grey);
                getContentViewBinding().lineLe.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_le:
                getContentViewBinding().leCount.setTextColor(blue);
                getContentViewBinding().leDesc.setTextColor(blue);
                getContentViewBinding().lineLe.setVisibility(View.VISIBLE);
                getContentViewBinding().atCount.setTextColor(grey);
                getContentViewBinding().atDesc.setTextColor(grey);
                getContentViewBinding().lineAt.setVisibility(View.INVISIBLE);
                getContentViewBinding().abCount.setTextColor(grey);
                getContentViewBinding().abDesc.setTextColor(grey);
                getContentViewBinding().lineAb.setVisibility(View.INVISIBLE);
                getContentViewBinding().laCount.setTextColor(grey);
                getContentViewBinding().laDesc.setTextColor(grey);
                getContentViewBinding().lineLa.setVisibility(View.INVISIBLE);
                getContentViewBinding().allCount.setTextColor(grey);
                getContentViewBinding().allDesc.setTextColor(grey);
                getContentViewBinding().lineAll.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void filterStudents(int filterId) {
        // The id is stored even when it matches no case, and the list is then left empty.
        // filteredStudents is cleared first, and the adapter is notified in every case, including
        // when mDataList is empty.
        selectedFilter = filterId;
        filteredStudents.clear();
        if(!CollectionUtil.isEmpty(mDataList)) {
            switch (filterId) {
                case R.id.ll_all:
                    filteredStudents.addAll(mDataList);
                    break;
                case R.id.ll_at:
                    for(AttendanceDetailInfo.StudentAttendanceInfo student : mDataList) {
                        // The constant is compared first, so a null state does not throw; such a
                        // student appears only under the all tab.
                        if("at".equals(student.getState())) {
                            filteredStudents.add(student);
                        }
                    }
                    break;
                case R.id.ll_ab:
                    for(AttendanceDetailInfo.StudentAttendanceInfo student : mDataList) {
                        if("ab".equals(student.getState())) {
                            filteredStudents.add(student);
                        }
                    }
                    break;
                case R.id.ll_la:
                    for(AttendanceDetailInfo.StudentAttendanceInfo student : mDataList) {
                        if("la".equals(student.getState())) {
                            filteredStudents.add(student);
                        }
                    }
                    break;
                case R.id.ll_le:
                    for(AttendanceDetailInfo.StudentAttendanceInfo student : mDataList) {
                        if("le".equals(student.getState())) {
                            filteredStudents.add(student);
                        }
                    }
                    break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // With pending entries, a dialog asks whether to exit without saving. "是" dismisses it and
        // leaves, and "否" only dismisses it.
        if(stateMap.size() != 0) {
            CommonDialogFactory.showTwoButtonDialog(this, "考勤记录尚未保存，是否退出？", "是",
                    "否", new DialogUtil.ConfirmListener() {
                        @Override
                        public void clickLeft(Dialog dialog) {
                            dialog.dismiss();
                            // The superclass method is called directly to bypass this override;
                            // calling onBackPressed here would show the dialog again.
                            AttendanceDetailActivity.super.onBackPressed();
                        }

                        @Override
                        public void clickRight(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }, null);
        } else {
            super.onBackPressed();
        }
    }
}
