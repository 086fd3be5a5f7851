/*
 * Abstract list screen that shows a teaching class's lives under month headers, paged from
 * LiveApi. initParams takes the user id from preferences and the class id from the intent, then
 * creates a LiveHelper. loadData requests the current page and attaches the helper. addData
 * appends each page to mDataList, and headerCount tracks the inserted headers so onLoadMore can
 * work out the next page from live rows only. Non-empty pages also mark the related messages read
 * until one request succeeds, and onDestroy releases the helper before the base teardown.
 */
package com.zaltano.acc369common.ui.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.ToastUtil;

import api.ApiHandler;
import api.LiveApi;
import api.MessageApi;

import app.dao.UserInfoPrefs;

import live.LiveHelper;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.LiveBean;
import com.zaltano.acc369common.model.bean.ResultLives;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.bar.TopbarHelper;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivity;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;

/**
 * 直播列表
 */
public abstract class CommonLiveListActivity extends BaseBindingXRecyclerViewActivity<ResultLives, CommonLiveListActivity.LiveListItem, app.databinding.CommonXrecyclerviewBinding> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    protected String userId;
    protected String teachingClassId;
    protected LiveHelper liveHelper;
    protected String messageId;
    /**
     * Counts header rows in mDataList so that paging can ignore them.
     */
    private int headerCount;
    protected boolean messageRead = false;

    @Override
    public void addData(ResultLives result) {
        appendLives(result);
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        userId = UserInfoPrefs.getInstance().getAccessKey();
        // A class bean wins over a bare id; no lookup follows, so the id is passed to the request
        // as it came.
        TeachingClassBean teachingClassBean = (TeachingClassBean) getIntent().getSerializableExtra("classBean");
        if (teachingClassBean == null) {
            teachingClassId = getIntent().getStringExtra("teachingClassId");
        } else {
            teachingClassId = teachingClassBean.teachingClassId;
        }
        messageId = getIntent().getStringExtra("messageId");
        liveHelper = new LiveHelper();
    }

    /**
     * A messageId is marked read on its own; without one, the class's messages are marked in one
     * batch request of type "6". With neither id, nothing is sent.
     */
    private void markMessagesRead() {
        if (!messageRead) {
            if (!TextUtils.isEmpty(messageId)) {
                MessageApi.getInstance().updateMessageState(mActivity, readCallback, userId, messageId,
                        null);
            } else if (!TextUtils.isEmpty(teachingClassId)) {
                MessageApi.getInstance().updateMessagesReadBatch(mActivity, readCallback, userId,
                        "6", null, teachingClassId);
            }
        }
    }

    ApiHandler<ResultStateInfo> readCallback = new ApiHandler<ResultStateInfo>() {

        @Override
        public void onGetting() {

        }

        @Override
        public void onSuccess(int reqId, ResultStateInfo result) {
            handleReadState(reqId, result);
        }

        @Override
        public void onError(int reqId, ErrorInfo error) {

        }

        // Only a true state sends the read broadcast and sets messageRead, so failed requests are
        // retried on the next non-empty page.
        public void handleReadState(int reqId, ResultStateInfo result) {
            if (result.result.state) {
                //broadcast
                BroadcastUtil.sendBroadcast(new Intent("com.zaltano.appcommon.message.readed"));
                messageRead = true;
            }
        }

    };

    @Override
    protected void initView() {
        super.initView();
        TopbarHelper.setBackButton(this);
        TopbarHelper.setTitleRes(this, R.string._live);
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void loadData() {
        // The request uses mPage, so this method serves both the first load and load-more, and
        // attach runs on every call that starts a request.
        if (DensityUtil.isNetworkConnected(this)) {
            LiveApi.getInstance().getLivesByTeachingClassId(this, netHandler, userId, teachingClassId, null, mPage, sPageSize);
            liveHelper.attach(mActivity);
        } else {
            showErrorView();
        }
    }

    @Override
    protected void setRefreshMode() {
        mRecyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadMore() {
        mIsPullDown = false;
        // Headers are subtracted so the count covers lives only. If sPageSize were 10 and 25 lives
        // were loaded under 2 headers, the next page is 25 / 10 + 1 = 3 unless mTotal is 25 or
        // less.
        int currentCount = mDataList.size() - headerCount;
        if (mTotal <= 0 || mTotal <= currentCount) {
            ToastUtil.showToast(this, "无更多的数据...");
            mRecyclerView.setLoadingMoreEnabled(false);
            mRecyclerView.d();
        } else {
            mPage = currentCount / sPageSize + 1;
            if (mPage < 1) mPage = 1;
            loadData();
        }
    }

    // A list row: either a month header (TYPE_HEADER, String) or a live (TYPE_ITEM, LiveBean)
    public static class LiveListItem {
        public int type;
        public Object data;
    }

    /**
     * Same grouping as the job list: a header holding the creation month is added whenever it
     * differs from the last header, and the search for that header starts from the end of the
     * existing rows so a page continues the previous page's month.
     */
    public void appendLives(ResultLives result) {
        if (!CollectionUtil.isEmpty(result.result.list)) {
            markMessagesRead();
            String latestBlockTime = null;
            if (!CollectionUtil.isEmpty(mDataList)) {
                for (int i = mDataList.size() - 1; i >= 0; i--) {
                    LiveListItem item = mDataList.get(i);
                    if (item.type == TYPE_HEADER) {
                        latestBlockTime = (String) item.data;
                        break;
                    }
                }
            } else {
                //如果是新数据
                headerCount = 0;
            }
            for (LiveBean live : result.result.list) {
                String time = com.zaltano.framework.util.DateUtils.format(live.createTime, "yyyy年 MM月");
                if (!time.equals(latestBlockTime)) {
                    LiveListItem headerItem = new LiveListItem();
                    headerItem.type = TYPE_HEADER;
                    headerItem.data = time;
                    headerCount++;
                    mDataList.add(headerItem);
                    latestBlockTime = time;
                }
                LiveListItem item = new LiveListItem();
                item.type = TYPE_ITEM;
                item.data = live;
                mDataList.add(item);
            }
            // An empty page leaves mTotal unchanged.
            mTotal = result.result.total;
        }
    }

    @Override
    protected void onDestroy() {
        // The helper is released before the base class tears down.
        if (liveHelper != null) {
            liveHelper.release();
        }
        super.onDestroy();
    }
}
