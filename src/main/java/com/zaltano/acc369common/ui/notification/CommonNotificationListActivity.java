package com.zaltano.acc369common.ui.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.cache.ClassDataManager;

import com.zaltano.acc369common.model.bean.MessageInfo;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.message.CommonMessageListActivity;
import com.zaltano.framework.util.BroadcastUtil;

public abstract class CommonNotificationListActivity extends CommonMessageListActivity {

    protected TeachingClassBean teachingClass;
    protected String teachingClassId;
    private BroadcastReceiver classChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "com.zaltano.appcommon.class_list_changed":
                    int code = intent.getIntExtra("code", 0);
                    if (code != 1) {
                        loadTeachingClass();
                    }
                    break;
            }
        }
    };

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        messageType = "8";
        teachingClass = (TeachingClassBean) getIntent().getSerializableExtra("classBean");
        if (teachingClass == null) {
            teachingClassId = getIntent().getStringExtra("teachingClassId");
        }
        BroadcastUtil.registerReceiver(classChangeReceiver, "com.zaltano.appcommon.class_list_changed");
        loadTeachingClass();
    }

    protected void loadTeachingClass() {
        if (!TextUtils.isEmpty(teachingClassId) && teachingClass == null) {
            teachingClass = ClassDataManager.getInstance().findClass(teachingClassId);
        }
    }

    @Override
    protected void onMessageItemClick(MessageInfo item) {
        Intent intent = new Intent(mActivity, NotificationDetailActivity.class);
        intent.putExtra("messageInfo", item);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastUtil.unregisterReceiver(classChangeReceiver);
    }
}
