// Stand-in for the Umeng push SDK: base handler that builds the notification of a push message.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.message.entity.UMessage;

/**
 * Base class apps extend to shape push notifications. The stand-in brings no icons of its own and
 * leaves the notification to the subclass.
 */
public class UmengMessageHandler {

    /**
     * Small icon for the message, or -1 when none is found (the stand-in ships none).
     */
    public int getSmallIconId(Context context, UMessage msg) {
        return -1;
    }

    /**
     * Large icon for the message, or null when the message brings none (the stand-in loads none).
     */
    public Bitmap getLargeIcon(Context context, UMessage msg) {
        return null;
    }

    /**
     * Custom notification for the message; null means the default one.
     */
    public Notification getNotification(Context context, UMessage msg) {
        // Always null here, so dispatch falls back to its plain notification unless a subclass
        // overrides this.
        return null;
    }
}
