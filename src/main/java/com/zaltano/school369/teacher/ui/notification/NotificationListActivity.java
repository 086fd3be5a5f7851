/*
 * Notification list that adds a publish action to the title bar and reloads after a successful
 * publish.
 */
package com.zaltano.school369.teacher.ui.notification;

import android.content.Intent;
import android.view.View;

import com.zaltano.acc369common.ui.notification.CommonNotificationListActivity;
import com.zaltano.school369.teacher.R;

import ui.TitleBarHelper;

public class NotificationListActivity extends CommonNotificationListActivity {



    @Override
    protected void initView() {
        super.initView();
        TitleBarHelper.setRightText(this,R.string.publish_notification,publishClickListener);
    }

    View.OnClickListener publishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mActivity,PublishNotificationActivity.class);
            // The current class is passed on only when one is set; the publish screen reads it
            // unconditionally.
            if (teachingClass != null){
                intent.putExtra("classBean",teachingClass);
            }
            startActivityForResult(intent,0);
        }
    };



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 212 is the result code the publish screen sets after a successful publish; other
        // results, including a plain back press, leave the list as it is.
        if (resultCode == 212){
            loadData();
        }

    }
}
