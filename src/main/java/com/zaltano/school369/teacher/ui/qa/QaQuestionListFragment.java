/*
 * A fragment that shows a paged list of Q&A questions, filtered by its arguments and by the
 * subject selected in the hosting QaQuestionActivity. loadData reads the current subject from the
 * host activity and requests a page through QaApi. The base class passes each reply to addData,
 * which appends the rows to the shared dataList. Two broadcasts registered in initParams either
 * reload the list or refresh it on a subject change. Tapping a row opens its detail screen, and
 * the answer count coming back is copied into the list; the more icon opens a one-item popup that
 * deletes the row saved in deletePosition.
 */
package com.zaltano.school369.teacher.ui.qa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import api.QaApi;
import api.ApiHandler;

import app.dao.UserInfoPrefs;

import app.databinding.CommonXrecyclerviewBinding;

import app.popup.RecyclerPopupWindow;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ResultQaQuestionList;
import com.zaltano.acc369common.model.bean.QaQuestionInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewFragment;
import com.zaltano.acc369common.ui.base.BaseCallback;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterFilterString;
import com.zaltano.school369.teacher.ui.adapter.RAdapterQaQuestionListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答问题列表
 */
public class QaQuestionListFragment extends BaseBindingXRecyclerViewFragment<ResultQaQuestionList, QaQuestionInfo, CommonXrecyclerviewBinding> {

    private String userId;

    /**
     * Filled from the fragment arguments; if there is no arguments bundle these keep their
     * defaults (null or 0).
     */
    private String classId;
    private long createUserId;
    private String answered;

    /**
     * Overwritten from the host activity on every load; the subject receiver compares broadcasts
     * against it so an unchanged subject causes no refresh.
     */
    private int subjectId = -1;
    /**
     * The -1 stays only when there is no arguments bundle; Bundle.getLong returns 0 for a missing
     * key, so a bundle without "answerUserId" sets it to 0.
     */
    private long answerUserId = -1;

    //删除的行号
    private int deletePosition = -1;

    @Override
    protected RecyclerView.Adapter createAdapter(List<QaQuestionInfo> list) {
        // The adapter is given the dataList field rather than the list parameter, so rows added or
        // removed here show after notifyDataSetChanged. The click listener reads each row's
        // position from the view tag R.id.tag_answer_position.
        return new RAdapterQaQuestionListItem(activity, dataList, itemClickListener);
    }

    @Override
    public void addData(ResultQaQuestionList data) {
        // A page with a null list is ignored and leaves total unchanged; otherwise its rows are
        // appended and total is replaced by the server's count.
        if (data.result.list == null) {
            return;
        }
        dataList.addAll(data.result.list);
        total = data.result.total;
    }


    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // The access key is sent as the user id on every question request.
        userId = UserInfoPrefs.getInstance().getAccessKey();
        // Text shown when the list has no questions.
        emptyTip = ResourceUtils.getString(R.string.empty_discuss_or_qa);

        Bundle bundle = getArguments();
        if (bundle != null) {
            classId = bundle.getString("classId");
            createUserId = bundle.getLong("createUserId");
            answered = bundle.getString("answered");
            answerUserId = bundle.getLong("answerUserId");
        }

        // Both actions share one receiver, which is unregistered in onDestroyView.
        BroadcastUtil.registerReceiver(receiver, "com.zaltano.appcommon.notice_fragment_refresh");
        BroadcastUtil.registerReceiver(receiver, "com.zaltano.school.subject_changed");
    }

    @Override
    protected void loadData() {
        // When offline, no request is sent and the error view is shown.
        if (DensityUtil.isNetworkAvailable(activity)) {
            // The cast requires the host to be QaQuestionActivity; any other host throws
            // ClassCastException.
            subjectId = ((QaQuestionActivity) activity).getSelectedSubjectId();
            QaApi.getInstance().getQuestionList(activity, netHandler, userId, classId, createUserId, subjectId, answered, answerUserId, page, sPageSize);
        } else {
            showErrorView();
        }
    }

    @Override
    protected void setRefreshMode() {
        // Load-more stays on, so scrolling to the end requests further pages.
        recyclerView.setLoadingMoreEnabled(true);
    }

    /**
     * Row taps go through itemClickListener, which the adapter receives, so nothing is done here.
     */
    @Override
    protected void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {

    }

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.zaltano.appcommon.notice_fragment_refresh":
                    // A refresh broadcast calls loadData directly with the current page, while a
                    // subject change goes through onRefresh.
                    QaQuestionListFragment.this.loadData();
                    break;
                case "com.zaltano.school.subject_changed":
                    // -1 is used when the broadcast carries no subjectId.
                    int subjectId = intent.getIntExtra("subjectId", -1);
                    // Example: if the stored subject is 3, a broadcast of 3 does nothing, while a
                    // broadcast of 5 stores 5 and calls onRefresh.
                    if (QaQuestionListFragment.this.subjectId != subjectId) {
                        QaQuestionListFragment.this.subjectId = subjectId;
                        onRefresh();
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        BroadcastUtil.unregisterReceiver(receiver);
        super.onDestroyView();
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_item:  //打开问答详情界面
                    // The adapter stores the row index under this tag; it indexes dataList
                    // directly.
                    int openPosition = (int) v.getTag(R.id.tag_answer_position);
                    QaQuestionInfo questionInfo = dataList.get(openPosition);
                    subjectId = ((QaQuestionActivity) activity).getSelectedSubjectId();
                    Intent intent = new Intent(activity, QaQuestionDetailInfoActivity.class);
                    intent.putExtra("classId", classId);
                    intent.putExtra("qaQuestionInfo", questionInfo);
                    // onActivityResult does not check request code 107; it reacts only to result
                    // code 206.
                    startActivityForResult(intent, 107);
                    break;
                case R.id.iv_more:  //选项菜单
                    // The position is saved now because the popup's item callback runs later and
                    // reads it from this field.
                    deletePosition = (int) v.getTag(R.id.tag_answer_position);
                    //弹窗提示选项：删除
                    List<String> filterList = new ArrayList<>();
                    // The popup has a single entry, so position 0 in pWindowItemClick is delete.
                    filterList.add("删除");
                    RAdapterFilterString recyclerViewAdapter = new RAdapterFilterString(activity, filterList);
                    RecyclerPopupWindow popupWindow = new RecyclerPopupWindow(activity, recyclerViewAdapter, new BaseCallback() {
                        @Override
                        public void pWindowItemClick(RecyclerView.ViewHolder holder, int position) {
                            switch (position) {
                                case 0: //删除
                                    // The question id is read at the moment the delete entry is
                                    // picked, using the row saved in deletePosition.
                                    QaApi.getInstance().deleteQuestion(activity, deleteCallback, UserInfoPrefs.getInstance().getAccessKey(), dataList.get(deletePosition).questionId);
                                    break;
                            }
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    popupWindow.show(v);
                    break;
            }
        }
    };

    ApiHandler<ResultStateInfo> deleteCallback = new ApiHandler<ResultStateInfo>() {
        @Override
        public void onSuccess(int webFlag, ResultStateInfo data) {
            onDeleteSuccess(webFlag, data);
        }

        void onDeleteSuccess(int webFlag, ResultStateInfo data) {
            // The row is removed only if the server reports success. The bounds check skips the
            // removal if the list has shrunk since the tap, for example after a refresh.
            if (data.result.state) {
                if (deletePosition >= 0 && deletePosition < dataList.size()) {
                    dataList.remove(deletePosition);
                    deletePosition = -1;
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(int webFlag, ErrorInfo error) {
            error.processErrorCode(activity);
        }

        @Override
        public void onGetting() {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every row whose questionId matches the returned question gets its answerSum. Example:
        // the detail screen returns answerSum 4 for question "q1", so each "q1" row shows 4 after
        // the redraw.
        if (resultCode == 206 && data != null) {
            QaQuestionInfo questionInfo = (QaQuestionInfo) data.getSerializableExtra("qaQuestionInfo");
            if (questionInfo != null) {
                for (QaQuestionInfo info : dataList) {
                    if (info.questionId.equals(questionInfo.questionId)) {
                        info.answerSum = questionInfo.answerSum;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
