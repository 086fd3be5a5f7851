/*
 * Drives push messages through the push agent's dispatch path and checks which activity each
 * notification click starts, and what toast a class-invite share leaves. clickPush builds a
 * message whose extra carries the type, the id and class 3001. It dispatches the message, fires
 * the content intent of the newest posted notification and returns the activity the application
 * was asked to start. The push test logs in first so the main frame and its messages tab exist.
 * Started intents are taken off the application's queue, so each clickPush call returns the
 * activity its own click started.
 */
package com.zaltano.school369.teacher;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.exam.JobTypeActivity;
import com.zaltano.school369.teacher.ui.live.LiveListActivity;
import com.zaltano.school369.teacher.ui.teachingClass.ClassMemberActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J37: a push message's click opens the screen its type names; sharing a class invite answers
 * through the share stand-in.
 */
public class PushTest extends MessagingTest {

    /** J37: a live's push opens the class's lives, which read the message; a job's opens the jobs, a notice's the main frame. */
    @Test
    public void pushClickOpensTheScreenOfItsType() throws Exception {
        MainActivity main = MainFrameTest.loginToMain();
        Application app = main.getApplication();
        // Type 6 must resolve to the live list, and the teachingClassId asserted next equals the
        // 3001 put into the push extra by clickPush.
        Intent lives = clickPush(app, "6", "50008");
        assertEquals(LiveListActivity.class.getName(), lives.getComponent().getClassName());
        assertEquals("3001", lives.getStringExtra("teachingClassId"));
        // Starting the live list with the push's intent is what reads the message, so the messages
        // tab's 直播 row must then show an empty unread text; waitFor polls because that update is
        // not immediate.
        Robolectric.buildActivity(LiveListActivity.class, lives).setup();
        android.support.v7.widget.RecyclerView types = MessagesTest.messagesTab(main);
        waitFor(() -> row(types, "直播") != null && "".equals(MessagesTest.unread(types, "直播")));

        // A type 1 push must open JobTypeActivity with type extra h, and a type 8 push must open
        // MainActivity itself.
        Intent jobs = clickPush(app, "1", "50006");
        assertEquals(JobTypeActivity.class.getName(), jobs.getComponent().getClassName());
        assertEquals("h", jobs.getStringExtra("type"));
        assertEquals(MainActivity.class.getName(), clickPush(app, "8", "50016").getComponent().getClassName());
    }

    /** A self-registered teacher's class invite share shows the share stand-in's answer: no platform can be reached here. */
    @Test
    public void shareInviteShowsTheAnswer() {
        // teacher04 is the self-registered teacher; tv_right on the members screen starts the
        // invite share, and with no share platform reachable the latest toast must be 分享失败.
        ClassMemberActivity members = ClassMemberTest.openMembers("teacher04");
        members.findViewById(R.id.tv_right).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    /** A push of the type reaches this device; its notification is clicked; returns the screen it starts. */
    private static Intent clickPush(Context context, String messageType, String messageId) throws Exception {
        JSONObject extra = new JSONObject().put("messageType", messageType).put("messageId", messageId)
                .put("teachingClassId", "3001");
        JSONObject body = new JSONObject().put("text", "新消息").put("ticker", "新消息");
        // The message JSON has the body and extra objects that UMessage is built from; dispatch
        // runs the agent's own handling, so the notification that follows is the one the app
        // posts.
        PushAgent.getInstance(context).dispatch(context, new UMessage(new JSONObject().put("body", body).put("extra", extra)));
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The last notification in the list is the newest, so one posted by an earlier push in the
        // same test is not clicked again; sending its PendingIntent is what a tap does.
        shown.get(shown.size() - 1).contentIntent.send();
        // peek leaves the started intent queued while polling, and getNextStartedActivity then
        // removes and returns it, so the next click starts from an empty queue.
        waitFor(() -> shadowOf((Application) context.getApplicationContext()).peekNextStartedActivity() != null);
        return shadowOf((Application) context.getApplicationContext()).getNextStartedActivity();
    }
}
