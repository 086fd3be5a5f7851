// Stand-in for the Umeng push SDK: no push server is reached; the device token is made once per
// install (a random UUID kept in SharedPreferences), aliases and tags are kept on the device. A
// push message produced on this machine (dispatch) is shown as a notification through the message
// handler, and a click on it goes to the click handler, as the SDK does.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.umeng.message.entity.UMessage;

import com.umeng.message.tag.TagManager;

import java.util.UUID;

/**
 * Entry point of the push stand-in: keeps the handlers it is given, hands out a device token that
 * stays the same for this install, and keeps aliases and tags locally.
 */
public class PushAgent {
    static final String PREFS_NAME = "umeng_push";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String KEY_ALIAS_PREFIX = "alias_";

    private static final String ACTION_CLICK = "com.umeng.message.NOTIFICATION_CLICK.";

    private static PushAgent instance;

    private int lastNotificationId;

    private final SharedPreferences prefs;
    private final TagManager tagManager;
    private int notificationPlaySound;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        tagManager = new TagManager(prefs);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Sound mode for shown notifications (the SDK's 0 = by server, 1 = on, 2 = off).
     */
    public void setNotificationPlaySound(int mode) {
        // Kept but never applied; notifications shown by dispatch use only what the handler or the
        // plain builder sets.
        notificationPlaySound = mode;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    /**
     * Makes the device token on the first call of this install and reports it; nothing is sent
     * anywhere, so no message will ever arrive.
     */
    public void register(IUmengRegisterCallback callback) {
        String token = prefs.getString(KEY_DEVICE_TOKEN, null);
        if (token == null) {
            // Made on this device rather than issued by a server; clearing app data yields a new
            // token on the next register.
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_TOKEN, token).apply();
        }
        callback.onSuccess(token);
    }

    /**
     * The token made by register, or "" before the first registration.
     */
    public String getRegistrationId() {
        return prefs.getString(KEY_DEVICE_TOKEN, "");
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    /**
     * Keeps the alias for its type, replacing an earlier alias of the same type.
     */
    public void addAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        prefs.edit().putString(KEY_ALIAS_PREFIX + aliasType, alias).apply();
        callback.onMessage(true, "alias " + alias + " set for type " + aliasType);
    }

    /**
     * Removes the alias when it is the one kept for that type; reports false otherwise.
     */
    public void removeAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        String key = KEY_ALIAS_PREFIX + aliasType;
        if (alias.equals(prefs.getString(key, null))) {
            prefs.edit().remove(key).apply();
            callback.onMessage(true, "alias " + alias + " removed for type " + aliasType);
        } else {
            callback.onMessage(false, "alias " + alias + " is not set for type " + aliasType);
        }
    }

    /**
     * A push message reaching this device: its notification, made by the message handler (or a
     * plain one), is shown; a click on it is handed to the click handler.
     */
    public void dispatch(Context context, final UMessage msg) {
        final Context app = context.getApplicationContext();
        // The counter is not saved, so ids restart at 1 in a new process, and a later notify with
        // the same id replaces that notification.
        int id = ++lastNotificationId;
        String action = ACTION_CLICK + id;
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                app.unregisterReceiver(this);
                if (notificationClickHandler != null) {
                    msg.clickOrDismiss = true;
                    notificationClickHandler.handleMessage(app, msg);
                }
            }
        }, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        Notification notification = messageHandler == null ? null : messageHandler.getNotification(app, msg);
        if (notification == null) {
            notification = new Notification.Builder(app).setContentText(msg.text)
                    .setSmallIcon(android.R.drawable.stat_notify_chat).build();
        }
        Intent click = new Intent(action).setPackage(app.getPackageName());
        // Any contentIntent the handler set is replaced, so a click always goes to the receiver
        // registered above.
        notification.contentIntent = PendingIntent.getBroadcast(app, id, click, PendingIntent.FLAG_IMMUTABLE);
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }
}
