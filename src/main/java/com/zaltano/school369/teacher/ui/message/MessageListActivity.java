/*
 * Teacher-side message list that decides where tapping a message leads and keeps the main screen
 * reachable on back. A tap builds one intent carrying the whole message, its id and every
 * String-valued server parameter. The message type then picks the target screen, adding a homework
 * or exam "type" flag for the job screen.
 */
package com.zaltano.school369.teacher.ui.message;

import android.content.Intent;

import com.zaltano.acc369common.model.bean.MessageInfo;
import com.zaltano.acc369common.ui.message.CommonMessageListActivity;
import com.zaltano.acc369common.ui.notification.NotificationDetailActivity;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.discuss.DiscussActivity;
import com.zaltano.school369.teacher.ui.exam.JobTypeActivity;
import com.zaltano.school369.teacher.ui.live.LiveListActivity;
import com.zaltano.school369.teacher.ui.qa.QaQuestionActivity;

import java.util.Map;

public class MessageListActivity extends CommonMessageListActivity {



    @Override
    public void onBackPressed() {
        // When MainActivity.isInForeground() reports false, the main screen is started before this
        // one finishes, so back navigation still ends on it.
        if (!MainActivity.isInForeground()){
            MainActivity.start(this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onMessageItemClick(MessageInfo messageInfo) {
        Intent intent = new Intent(mActivity, NotificationDetailActivity.class);
        intent.putExtra("messageInfo", messageInfo);
        intent.putExtra("messageId",messageInfo.messageId);

        //把服务器端发过来的键值对传递到解释页面
        if (!CollectionUtil.isEmpty(messageInfo.extraParams)){
            // Only String values are copied; parameters of any other type are skipped.
            for (Map.Entry<String,Object> entry : messageInfo.extraParams.entrySet()){
                if (entry.getValue() instanceof String){
                    intent.putExtra(entry.getKey(),(String)entry.getValue());
                }
            }
        }

        // The "type" extra is written after the server parameters, so for types "1" and "2" it
        // replaces any server value with the same key. Type "3" and unknown types fall through to
        // the detail screen.
        switch (messageInfo.messageType){
            case "1":
                intent.setClass(mActivity, JobTypeActivity.class);
                intent.putExtra("type","h");
                break;
            case "2":
                intent.setClass(mActivity, JobTypeActivity.class);
                intent.putExtra("type","e");
                break;
            case "4":
                intent.setClass(mActivity, QaQuestionActivity.class);
                break;
            case "5":
                intent.setClass(mActivity,DiscussActivity.class);
                break;
            case "6":
                intent.setClass(mActivity,LiveListActivity.class);
                break;
            default:
                intent.setClass(mActivity, NotificationDetailActivity.class);
                break;
        }
        mActivity.startActivity(intent);

    }
}
