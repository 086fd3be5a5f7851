/*
 * Exercises the messages tab, which is tab 2 of the main frame. Counts are read from each type
 * row's tv_unread badge. A type row opens its message list, and a message row opens the screen its
 * type leads to. The routing test starts each list with Start.startNext and takes the message's
 * intent from the application's started-activity queue instead of launching it. It then builds
 * JobTypeActivity itself for the job and exam types. messagesTab and unread are shared with
 * LivesTest.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.model.bean.MessageInfo;
import com.zaltano.acc369common.ui.message.CommonMessageListActivity;
import com.zaltano.acc369common.ui.notification.NotificationDetailActivity;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.discuss.DiscussActivity;
import com.zaltano.school369.teacher.ui.exam.JobTypeActivity;
import com.zaltano.school369.teacher.ui.live.LiveListActivity;
import com.zaltano.school369.teacher.ui.message.MessageListActivity;
import com.zaltano.school369.teacher.ui.qa.QaQuestionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J34: the messages tab with the stand-in's unread counts, the message list of a type, and where a
 * message of each type leads.
 */
public class MessagesTest extends MessagingTest {

    /** J34: the tab shows each type's unread count; reading a notification drops its count. */
    @Test
    public void readingANotificationDropsItsUnreadCount() {
        MainActivity main = MainFrameTest.loginToMain();
        RecyclerView types = messagesTab(main);
        waitFor(() -> row(types, "通知") != null);
        // Counts are compared as shown text; a hidden badge, as for the resources type here, reads
        // as an empty string.
        assertEquals("2", unread(types, "作业"));
        assertEquals("", unread(types, "资源"));
        assertEquals("1", unread(types, "通知"));

        click(types, "通知");
        Activity list = next(main);
        assertEquals(MessageListActivity.class, list.getClass());
        RecyclerView messages = list.findViewById(R.id.recyclerview);
        click(messages, "数学教研组周三下午三点开会");
        assertEquals(NotificationDetailActivity.class, next(list).getClass());
        // The tab's badge, still reached through types, is polled until it is hidden after the
        // detail opens, while the job count must stay at 2.
        waitFor(() -> "".equals(unread(types, "通知")));
        assertEquals("2", unread(types, "作业"));
    }

    /** A message opens the screen its type names: jobs, exams, Q&A, discussions, lives, else the detail; a job list loads once. */
    @Test
    public void messagesRouteByType() {
        MainActivity main = MainFrameTest.loginToMain();
        RecyclerView types = messagesTab(main);
        waitFor(() -> row(types, "通知") != null);
        // Each case holds the type row's text, text found in one of its messages, and the "type"
        // extra the opened intent must carry; null means the intent has no such extra.
        String[][] cases = {{"作业", "提交了作业", "h"}, {"考试", "交了考试", "e"}, {"答疑", "提问", null},
                {"讨论", "讨论", null}, {"直播", "直播", null}, {"资源", "课件", null}, {"考勤", "出勤", null}};
        Class<?>[] targets = {JobTypeActivity.class, JobTypeActivity.class, QaQuestionActivity.class,
                DiscussActivity.class, LiveListActivity.class, NotificationDetailActivity.class,
                NotificationDetailActivity.class};
        for (int i = 0; i < cases.length; i++) {
            click(types, cases[i][0]);
            Activity list = Start.startNext(main);
            RecyclerView messages = list.findViewById(R.id.recyclerview);
            click(messages, cases[i][1]);
            // getNextStartedActivity removes the intent from the queue, so each pass sees only the
            // screen its own message started.
            android.content.Intent opened = shadowOf(list.getApplication()).getNextStartedActivity();
            // The type name is the assertion message, so a failure names its case.
            assertEquals(cases[i][0], targets[i].getName(), opened.getComponent().getClassName());
            assertEquals(cases[i][2], opened.getStringExtra("type"));
            assertNotNull(opened.getStringExtra("messageId"));
            if (targets[i] == JobTypeActivity.class) {
                // The job list opens and loads once, though the one opened before still hears its subject.
                JobTypeActivity jobs = Robolectric.buildActivity(JobTypeActivity.class, opened).setup().get();
                waitFor(() -> !JobTest.jobs(jobs).isEmpty());
                JobInfoBean first = JobTest.jobs(jobs).get(0);
                // Half a second is allowed to pass after the first load; assertSame then shows the
                // first element is the same object, so no second load replaced the list.
                long end = System.currentTimeMillis() + 500;
                waitFor(() -> System.currentTimeMillis() > end);
                assertSame(first, JobTest.jobs(jobs).get(0));
            }
            // Each pass closes its message list before the next type row is clicked on the same
            // tab.
            list.finish();
        }
    }

    /** J34: exam message 50009 opens its class's exams, which hold the exam it names. */
    @Test
    public void examMessageOpensTheExamItNames() {
        MainActivity main = MainFrameTest.loginToMain();
        RecyclerView types = messagesTab(main);
        waitFor(() -> row(types, "考试") != null);
        click(types, "考试");
        Activity list = next(main);
        // mDataList is read through JobTest.field, and the same list object is searched on every
        // poll, so rows added after the screen opens are still found.
        List<CommonMessageListActivity.MessageListItem> items = JobTest.field(list, "mDataList");
        // A one-element array lets the lambda below store the found message, because a lambda can
        // only capture effectively final locals.
        MessageInfo[] message = new MessageInfo[1];
        waitFor(() -> {
            items.stream().filter(item -> item.content instanceof MessageInfo && "50009".equals(((MessageInfo) item.content).messageId))
                    .forEach(item -> message[0] = (MessageInfo) item.content);
            return message[0] != null;
        });
        click(list.findViewById(R.id.recyclerview), message[0].text);
        JobTypeActivity exams = (JobTypeActivity) next(list);
        // The exam's name is cut from between the first 《 and the first 》 of the message text; for
        // a《b》c it is b, and both marks must be present or substring throws.
        String named = message[0].text.substring(message[0].text.indexOf('《') + 1, message[0].text.indexOf('》'));
        waitFor(() -> JobTest.jobs(exams).stream().anyMatch(job -> named.equals(job.jobName)));
    }

    /** The tab's list sits inside its pull-to-refresh layout: pulling the list down starts a refresh. */
    @Test
    public void pullingTheTabDownRefreshes() {
        MainActivity main = MainFrameTest.loginToMain();
        RecyclerView types = messagesTab(main);
        waitFor(() -> row(types, "考勤") != null);
        View tab = main.getSupportFragmentManager().findFragmentByTag("tab2").getView();
        // The tab's view is measured and laid out at 720 × 1200 so the touch coordinates land on
        // the list inside it.
        tab.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 720, 1200);
        long t = SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 360, 100, 0));
        // Twenty moves run from y 110 to 890 in steps of 40, a pull of nearly 800 pixels below the
        // down event at 100.
        for (int y = 110; y <= 900; y += 40) {
            tab.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 360, y, 0));
        }
        // SwipeRefreshLayout starts refreshing on release, so isRefreshing is checked only after
        // the up event.
        tab.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 360, 900, 0));
        assertTrue(((SwipeRefreshLayout) tab.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    static RecyclerView messagesTab(MainActivity main) {
        // Tab 2 holds the messages fragment; pending transactions are run so its view exists
        // before the list is looked up.
        main.selectTab(2);
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab2");
        return tab.getView().findViewById(R.id.recyclerview);
    }

    /** The unread badge of a type's row: its count, or "" when hidden. */
    static String unread(RecyclerView types, String typeName) {
        TextView badge = row(types, typeName).findViewById(R.id.tv_unread);
        // A hidden badge returns "" whatever text it still holds, so callers test for no unread
        // messages as an empty string.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }
}
