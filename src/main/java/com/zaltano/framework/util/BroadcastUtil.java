/*
 * Registers broadcast receivers in one of two ways: on a given Activity through its own
 * registerReceiver, or on the local broadcast manager returned by MyApplication.getInstance(),
 * which is not tied to any activity. Each registration builds a filter for exactly one action
 * name. A receiver must be unregistered through the same path it was registered on, and
 * sendBroadcast posts only through the local manager.
 */
package com.zaltano.framework.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.MyApplication;

/**
 * 广播接收者封装类
 */
public class BroadcastUtil {

    private static final String TAG = "BroadcastReceiverUtil";

    /** 注册广播接受者 */
    public static void registerActivityReceiver(Activity activity, BroadcastReceiver listener, String actionName) {
        AspLog.debug(TAG, String.format("registerBroadcastReceiver: actionName:%s, activity:%s===", actionName, activity));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(actionName);
        // Bound to this activity, so unregisterActivityReceiver must be called with the same
        // activity and listener before the activity goes away.
        activity.registerReceiver(listener, intentFilter);
    }

    /** 取消注册广播接受者 */
    public static void unregisterActivityReceiver(Activity activity, BroadcastReceiver listener) {
        AspLog.debug(TAG, String.format("unRegisterBroadcastReceiver: activity:%s===", activity));

        activity.unregisterReceiver(listener);

    }

    /** 注册本地广播接受者(使用时一定要和 unregisterReceiver 成对调用) */
    public static void registerReceiver(BroadcastReceiver listener, String actionName) {
        AspLog.debug(TAG, String.format("registerLocalBroadcastReceiver: actionName:%s, ===", actionName));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(actionName);

        // Not bound to any activity's lifetime. It stays registered until unregisterReceiver
        // is called with the same listener.
        MyApplication.getInstance().getLocalBroadcastManager().registerReceiver(listener, intentFilter);

    }

    /** 取消注册本地广播接受者 */
    public static void unregisterReceiver(BroadcastReceiver listener) {
        AspLog.debug(TAG, "unRegisterLocalBroadcastReceiver: ===");

        MyApplication.getInstance().getLocalBroadcastManager().unregisterReceiver(listener);
    }

    /** 发送广播信息 */
    public static void sendBroadcast(Intent intent) {
        // Sent through the same manager that registerReceiver and unregisterReceiver use, not
        // through an activity.
        MyApplication.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
    }
}
