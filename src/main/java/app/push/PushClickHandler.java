/*
 * Turns a tap on a push notification into an activity launch chosen by the payload's "messageType"
 * extra. handleMessage logs the raw payload and acts only when uMessage.clickOrDismiss is true. An
 * empty extra map opens MainActivity through openMainActivity, a map with a non-empty messageType
 * goes to openTargetActivity, and a map lacking one opens nothing. openTargetActivity forwards
 * every extra to the started activity, maps types 1, 2, 4, 5 and 6 to their screens, and sends any
 * other value to MainActivity.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.util.ActivityStack;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.discuss.DiscussActivity;
import com.zaltano.school369.teacher.ui.exam.JobTypeActivity;
import com.zaltano.school369.teacher.ui.live.LiveListActivity;
import com.zaltano.school369.teacher.ui.qa.QaQuestionActivity;

import java.util.Map;

public class PushClickHandler extends UmengNotificationClickHandler {
    private static final String TAG = "MyUmengNotificationClickHandler";

    @Override
    public void handleMessage(Context context, UMessage uMessage) {
        AspLog.log(TAG, uMessage.getRaw().toString());
        if (uMessage.clickOrDismiss) {
            Map<String, String> extra = uMessage.extra;
            if (!CollectionUtil.isEmpty(extra)) {
                String messageType = extra.get("messageType");
                if (!TextUtils.isEmpty(messageType)) {
                    openTargetActivity(context, messageType, extra);
                }
            } else {
                openMainActivity(context);
            }

        }
    }

    /**
     * 打开应用首页
     */
    private void openMainActivity(Context context) {
        Intent intent_activity = new Intent(context, MainActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity.
        intent_activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent_activity);
        // Here the new MainActivity is started before ActivityStack's finishAll is called; the
        // default branch of openTargetActivity calls them in the opposite order.
        ActivityStack.getInstance().finishAll();
    }

    /**
     * 打开目标activity
     */
    public void openTargetActivity(Context context, String messageType, Map<String, String> extra) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Every payload extra, messageType included, is copied first so the target screen can read
        // it; for types 1 and 2 any payload "type" key is then overwritten with "h" or "e".
        for (Map.Entry<String, String> entry : extra.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        switch (messageType) {
            case "1"://作业
                intent.setClass(context, JobTypeActivity.class);
                intent.putExtra("type", "h");
                break;
            case "2"://考试
                intent.setClass(context, JobTypeActivity.class);
                intent.putExtra("type", "e");
                break;
            case "4"://提问
                intent.setClass(context, QaQuestionActivity.class);
                break;
            case "5"://讨论
                intent.setClass(context, DiscussActivity.class);
                break;
            case "6"://直播
                intent.setClass(context, LiveListActivity.class);
                break;
            // Any unlisted value, such as "3", falls through to here.
            default:
                intent.setClass(context, MainActivity.class);
                ActivityStack.getInstance().finishAll();
                break;
        }
        context.startActivity(intent);
    }
}
