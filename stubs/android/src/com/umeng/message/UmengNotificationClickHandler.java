// Stand-in for the Umeng push SDK: base handler for clicks on push notifications.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

/**
 * Base class apps extend to react when a push notification is clicked or dismissed.
 */
public class UmengNotificationClickHandler {

    /**
     * By default a click opens the app's launcher screen; a dismissal does nothing.
     */
    public void handleMessage(Context context, UMessage msg) {
        // Every click opens the app; the SDK instead follows the message's after_open.
        if (msg.clickOrDismiss) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
