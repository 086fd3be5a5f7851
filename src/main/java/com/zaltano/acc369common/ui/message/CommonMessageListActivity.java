package com.zaltano.acc369common.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import api.MessageApi;

import app.dao.UserInfoPrefs;

import com.MyApplication;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.ResultMessages;
import com.zaltano.acc369common.model.bean.MessageInfo;
import com.zaltano.acc369common.ui.adapter.RAdapterMessageItem;
import com.zaltano.acc369common.ui.bar.TopbarHelper;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewActivity;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DateUtils;

import java.util.List;

public abstract class CommonMessageListActivity extends BaseBindingXRecyclerViewActivity {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    protected String messageType;
    protected int dateHeaderCount;
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MessageInfo messageInfo = (MessageInfo) v.getTag();
            if (messageInfo != null) {
                onMessageItemClick(messageInfo);
            }
        }
    };
    private BroadcastReceiver messageReadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "com.zaltano.appcommon.message.readed":
                    onRefresh();
                    break;
            }
        }
    };

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    public void addData(ModelInfo modelInfo) {
        ResultMessages messages = (ResultMessages) modelInfo;
        addMessages(messages);
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        messageType = getIntent().getStringExtra("messageType");
        mEmptyTip = "暂时没有消息哦~";
        BroadcastUtil.registerReceiver(messageReadReceiver, "com.zaltano.appcommon.message.readed");
    }

    @Override
    protected void initView() {
        super.initView();
        TopbarHelper.setBackButton(mActivity);
        int titleRes;
        switch (messageType) {
            case "1":
                titleRes = R.string._job;
                break;
            case "2":
                titleRes = R.string._exam;
                break;
            case "3":
                titleRes = R.string._resource;
                break;
            case "4":
                titleRes = R.string.qa_question;
                break;
            case "5":
                titleRes = R.string._discuss;
                break;
            case "6":
                titleRes = R.string._live;
                break;
            case "7":
                titleRes = R.string._attendance;
                break;
            case "8":
                titleRes = R.string.notification;
                break;
            default:
                titleRes = R.string._message;
        }
        TopbarHelper.setTitleRes(mActivity, titleRes);
    }

    @Override
    protected void loadData() {
        String userToken = UserInfoPrefs.getInstance().getAccessKey();
        if (!MyApplication.getInstance().isEdu4tOrOrgan() || !"8".equals(messageType)) {
            MessageApi.getInstance().getMessageList(mActivity, netHandler, userToken, messageType, mPage, sPageSize);
        } else {
            MessageApi.getInstance().getMessageListForTeacher(mActivity, netHandler, userToken, UserInfoPrefs.getInstance().getUserId(), mPage, sPageSize);
        }
    }

    public void addMessages(ResultMessages messages) {
        if (!CollectionUtil.isEmpty(messages.result.list)) {
            // Date of the last header already in the list, so a new page continues the same group
            String lastTime = null;
            if (!CollectionUtil.isEmpty(mDataList)) {
                for (int i = mDataList.size() - 1; i >= 0; i--) {
                    MessageListItem dataItem = (MessageListItem) mDataList.get(i);
                    if (dataItem.itemType == TYPE_HEADER) {
                        lastTime = (String) dataItem.content;
                        break;
                    }
                }
            } else {
                dateHeaderCount = 0;
            }

            // A date header is inserted whenever the date changes between messages
            for (MessageInfo item : messages.result.list) {
                String dateString = DateUtils.formatDate(item.createTime);
                if (!dateString.equals(lastTime)) {
                    MessageListItem headerItem = new MessageListItem();
                    headerItem.itemType = TYPE_HEADER;
                    headerItem.content = dateString;
                    dateHeaderCount++;
                    mDataList.add(headerItem);
                    lastTime = dateString;
                }

                MessageListItem messageItem = new MessageListItem();
                messageItem.itemType = TYPE_ITEM;
                messageItem.content = item;
                mDataList.add(messageItem);
            }
            mTotal = messages.result.total;
        }
    }

    @Override
    protected RecyclerView.Adapter setAdapter(List data) {
        return new RAdapterMessageItem(mActivity, data, itemClickListener);
    }

    protected abstract void onMessageItemClick(MessageInfo item);

    @Override
    protected void itemClick(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterReceiver(messageReadReceiver);
    }

    /** List entry: a date header (String content) or a message (MessageInfo content). */
    public static class MessageListItem {
        public int itemType;
        public Object content;
    }
}
