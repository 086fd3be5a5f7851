/*
 * Shows a paged list of discussions for one teaching class and lets the teacher open or delete
 * them. Each page is requested from DiscussApi using the class id and creator id from the fragment
 * arguments and the subject id from the host DiscussActivity. Pages are appended to dataList.
 * Subject-change and refresh broadcasts both lead to onRefresh. Deletion goes through a popup menu
 * that stores the tapped item in selectedDiscuss, which deleteCallback later uses to find the row
 * to drop. Detail screens that return result 205 copy their reply count and state back into the
 * matching row.
 */
package com.zaltano.school369.teacher.ui.discuss;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import api.ApiHandler;
import api.DiscussApi;

import app.dao.UserInfoPrefs;

import app.databinding.CommonXrecyclerviewBinding;

import app.popup.RecyclerPopupWindow;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.DiscussInfo;
import com.zaltano.acc369common.model.bean.ResultDiscussList;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewFragment;
import com.zaltano.acc369common.ui.base.BaseCallback;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RADiscussList;
import com.zaltano.school369.teacher.ui.adapter.RAdapterFilterString;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DiscussListFragment extends BaseBindingXRecyclerViewFragment<ResultDiscussList, DiscussInfo, CommonXrecyclerviewBinding> implements View.OnClickListener {
    /**
     * Comes from the arguments; when it is null or empty, loadData shows the empty view and sends
     * no request.
     */
    private String teachingClassId;

    /**
     * Set to -1 when there are no arguments or the key is absent, and passed to the list request
     * unchanged.
     */
    private long createUserId;

    /**
     * Registered for two broadcast actions in initParams and unregistered in onDestroy, so the
     * list refreshes while the fragment exists.
     */
    BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DiscussListFragment.this.onRefresh();
        }
    };

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // The -1 default matches the no-arguments branch, so both cases send the same value.
            this.createUserId = bundle.getLong("createUserId", -1);
            this.teachingClassId = bundle.getString("teachingClassId");
        } else {
            this.createUserId = -1;
        }
        emptyTip = ResourceUtils.getString(R.string.empty_discuss_or_qa);
        BroadcastUtil.registerReceiver(refreshReceiver, "com.zaltano.school.subject_changed");
        //刷新列表
        BroadcastUtil.registerReceiver(refreshReceiver, "com.zaltano.appcommon.notice_fragment_refresh");
    }

    @Override
    protected void loadData() {
        // Checked before anything else, so a missing class id never reaches the API.
        if(TextUtils.isEmpty(teachingClassId)) {
            showEmptyView();
            return;
        }
        String loginName = UserInfoPrefs.getInstance().getAccessKey();
        // The cast assumes the host is DiscussActivity; any other host throws ClassCastException
        // here.
        int subjectId = ((DiscussActivity) activity).getSubjectId();
        // page and sPageSize are paging state held by the base fragment; results are delivered to
        // netHandler.
        DiscussApi.getInstance().getTeacherDiscussList(
                activity,
                netHandler,
                loginName,
                teachingClassId,
                subjectId,
                createUserId,
                page,
                sPageSize
        );
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<DiscussInfo> data) {
        return new RADiscussList(activity, data, this);
    }

    @Override
    public void addData(ResultDiscussList model) {
        // A null model or an empty page leaves both dataList and total unchanged; a non-null model
        // is assumed to have a non-null result.
        if(model == null || CollectionUtil.isEmpty(model.result.list)) {
            return;
        }
        // Appends rather than replaces, so successive pages add up in dataList while total tracks
        // the server's count.
        dataList.addAll(model.result.list);
        total = model.result.total;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_item:
                Intent intent = new Intent(activity, DiscussDetailActivity.class);
                intent.putExtra("discuss", (DiscussInfo) v.getTag());
                intent.putExtra("classId", teachingClassId);
                // Request code 106 is the one onActivityResult checks when the detail screen
                // returns.
                startActivityForResult(intent, 106);
                break;
            case R.id.iv_more:
                showMoreMenu(v);
                break;
        }
    }

    private DiscussInfo selectedDiscuss;

    private void showMoreMenu(View anchorView) {
        final String loginName = UserInfoPrefs.getInstance().getAccessKey();
        // Kept in a field because the delete callback runs later and must know which discussion
        // was targeted; opening another menu before the reply arrives overwrites it.
        selectedDiscuss = (DiscussInfo) anchorView.getTag();
        List<String> items = new ArrayList<>();
        items.add("删除");
        RAdapterFilterString adapter = new RAdapterFilterString(activity, items);
        new RecyclerPopupWindow(activity, adapter, new BaseCallback() {
            @Override
            public void pWindowItemClick(RecyclerView.ViewHolder holder, int position) {
                switch (position) {
                    case 0:
                        // Position 0 is the only menu entry, the delete action.
                        DiscussApi.getInstance().deleteDiscussByOwner(activity, deleteCallback, loginName, selectedDiscuss.discussId);
                        break;
                }
            }

            @Override
            public void onDismiss() {

            }
        }).show(anchorView);
    }

    /**
     * Handles the delete response, showing a loading view while the request runs and closing it on
     * success or error.
     */
    ApiHandler<ResultStateInfo> deleteCallback = new ApiHandler<ResultStateInfo>() {
        @Override
        public void onSuccess(int tag, ResultStateInfo model) {
            onStateResult(tag, model);
        }

        @Override
        public void onGetting() {
            showLoadingView2(R.string.loading);
        }

        @Override
        public void onError(int tag, ErrorInfo error) {
            closeLoadingView();
            error.processErrorCode(activity);
        }

        public void onStateResult(int tag, ResultStateInfo resultStateInfo) {
            closeLoadingView();
            // A false state removes nothing, and the list stays as it was.
            if(resultStateInfo.result.state) {
                Iterator<DiscussInfo> iterator = dataList.iterator();
                while(iterator.hasNext()) {
                    // Matches by discussId rather than object identity, removes only the first
                    // match and refreshes the whole adapter before leaving the loop.
                    if(iterator.next().discussId.equals(selectedDiscuss.discussId)) {
                        iterator.remove();
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    };

    @Override
    protected void setRefreshMode() {
        // Turns on load-more so scrolling to the end can request the next page.
        recyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen signals changes with 205; a non-null result Intent is expected with
        // that code.
        if(requestCode == 106 && resultCode == 205) {
            DiscussInfo discussInfo = (DiscussInfo) data.getSerializableExtra("discuss");
            if(discussInfo != null && !CollectionUtil.isEmpty(dataList)) {
                for(DiscussInfo discuss : dataList) {
                    if(discuss.discussId.equals(discussInfo.discussId)) {
                        // Only replySum and state are copied, and the row is updated in place
                        // without replacing the object.
                        discuss.setReplySum(discussInfo.getReplySum());
                        discuss.setState(discussInfo.getState());
                        break;
                    }
                }
            }
        }
    }
}
