// Stand-in for the Umeng push SDK: display settings kept in the push stand-in's SharedPreferences.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Push display settings of this install.
 */
public class MessageSharedPrefs {
    private static final String KEY_DISPLAY_NOTIFICATION_NUMBER = "display_notification_number";

    private static MessageSharedPrefs instance;

    private final SharedPreferences prefs;

    private MessageSharedPrefs(Context context) {
        prefs = context.getSharedPreferences(PushAgent.PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized MessageSharedPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new MessageSharedPrefs(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * How many push notifications may be shown at once.
     */
    public void setDisplayNotificationNumber(int number) {
        prefs.edit().putInt(KEY_DISPLAY_NOTIFICATION_NUMBER, number).apply();
    }
}
