package com.zaltano.acc369common.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import api.MessageApi;

import app.dao.UserInfoPrefs;

import app.databinding.CommonXrecyclerviewBinding;

import com.MyApplication;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.ResultUnReadCount;
import com.zaltano.acc369common.model.bean.UnReadInfo;
import com.zaltano.acc369common.ui.bar.TopbarHelper;
import com.zaltano.acc369common.ui.base.BaseBindingXRecyclerViewFragment;
import com.zaltano.framework.util.BroadcastUtil;

public abstract class CommonMessageTypeListFragment extends BaseBindingXRecyclerViewFragment<ResultUnReadCount, UnReadInfo, CommonXrecyclerviewBinding> {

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
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        BroadcastUtil.registerReceiver(messageReadReceiver, "com.zaltano.appcommon.message.readed");
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        TopbarHelper.hideLeftViews(view);
        TopbarHelper.setTitleResHideTimer(view, R.string._message);
    }
    @Override
    protected void loadData() {
        String userToken = UserInfoPrefs.getInstance().getAccessKey();
        MessageApi.getInstance().getUnreadCount(activity, netHandler, userToken);
    }

    @Override
    public void addData(ResultUnReadCount resultUnReadCount) {
        if (resultUnReadCount.result.list != null) {
            if (MyApplication.getInstance().isEdu4tOrOrgan()) {
                // Only the message types the list opens are listed in this mode
                for (UnReadInfo unreadInfo : resultUnReadCount.result.list) {
                    switch (unreadInfo.messageType) {
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "5":
                        case "6":
                        case "7":
                        case "8":
                            dataList.add(unreadInfo);
                            break;
                        default:
                            break;

                    }
                }
            } else {
                dataList.addAll(resultUnReadCount.result.list);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterReceiver(messageReadReceiver);
    }
}
