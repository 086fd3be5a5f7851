/*
 * Umeng message handler that uses the app icon wherever a message gives none, and builds each
 * notification from the notification_view layout with the message text and large icon.
 */
package push;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.zaltano.acc369common.R;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.util.ResourceUtils;

public class PushMessageHandler extends UmengMessageHandler
{
    @Override
    public int getSmallIconId(Context context, UMessage msg) {
        int iconId = super.getSmallIconId(context, msg);
        // A result of -1 means no icon was found for the message, so the app icon is used instead.
        if (iconId == -1)
        {
            iconId = DensityUtil.getAppIconId(context);
        }
        return iconId;
    }

    @Override
    public Bitmap getLargeIcon(Context context, UMessage msg) {
        Bitmap largeIcon = super.getLargeIcon(context, msg);
        if (largeIcon == null){
            // With no large icon from the message, the app icon resource is decoded as the bitmap.
            largeIcon = BitmapFactory.decodeResource(ResourceUtils.getResources(), DensityUtil.getAppIconId(context));
        }
        return largeIcon;
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                R.layout.notification_view);
        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
        // RemoteViews calls setImageBitmap on the ImageView by method name, passing the bitmap
        // chosen by getLargeIcon.
        myNotificationView.setBitmap(R.id.notification_large_icon,
                "setImageBitmap",
                getLargeIcon(context,msg));
        // The small icon is always the app icon here, not getSmallIconId's result; auto-cancel
        // removes the notification once tapped.
        builder.setContent(myNotificationView)
                .setSmallIcon(DensityUtil.getAppIconId(context))
                .setTicker(msg.ticker)
                .setAutoCancel(true);
        return builder.build();
    }
}
