/*
 * Opens the class home's notifications (module 11) after logging in, then drives publishing and
 * the detail screen. Publishing opens PublishNotificationActivity, picks a second class by touch,
 * and fills in a title and body. The test then hands result code 212 back to the list through its
 * shadow. The detail tests read what the content WebView was given through ShadowWebView, and call
 * its WebViewClient and JavaScript bridge directly.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltano.acc369common.ui.base.YsWebViewActivity;
import com.zaltano.acc369common.ui.notification.NotificationDetailActivity;
import com.zaltano.acc369common.ui.previewFile.PreviewImageActivity;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.notification.NotificationListActivity;
import com.zaltano.school369.teacher.ui.notification.PublishNotificationActivity;
import com.zaltano.school369.teacher.ui.teachingClass.TeachingClassModuleFragmentNew;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J35: the notification list of the class home, publishing a notification to chosen classes, and
 * a notification's detail with its HTML body, images and links.
 */
public class NotificationsTest extends MessagingTest {

    /** J35: a notification published to the current class and one chosen class is listed, and its detail shows it. */
    @Test
    public void publishedNotificationReachesChosenClasses() {
        Activity list = notificationList();
        RecyclerView notifications = list.findViewById(R.id.recyclerview);
        waitFor(() -> row(notifications, "数学教研组周三下午三点开会") != null);

        list.findViewById(R.id.tv_right).performClick();
        // The request is peeked before next takes it, because receiveResult later needs this same
        // intent to match the pending request.
        Intent request = shadowOf(list.getApplication()).peekNextStartedActivity();
        PublishNotificationActivity publish = (PublishNotificationActivity) next(list);
        // The current class is already chosen, so only the second class is tapped.
        assertEquals("高一(1)班", ((TextView) publish.findViewById(R.id.tv_chosed_class)).getText().toString());
        RecyclerView classes = publish.findViewById(R.id.recycler_view);
        waitFor(() -> row(classes, "高一(2)班") != null && row(classes, "高二(3)班") != null);
        tap(classes, row(classes, "高一(2)班"));
        ((EditText) publish.findViewById(R.id.et_name)).setText("家长会通知");
        ((EditText) publish.findViewById(R.id.et_content)).setText("本周六上午九点召开家长会。");
        publish.findViewById(R.id.btn_publish).performClick();
        waitFor(publish::isFinishing);
        // Feeds the list's activity result with code 212 and no data intent, as the publish
        // screen's answer.
        shadowOf(list).receiveResult(request, 212, null);

        click(notifications, "家长会通知");
        NotificationDetailActivity detail = (NotificationDetailActivity) next(list);
        TextView classNames = detail.getContentViewBinding().classNameText;
        waitFor(() -> classNames.getText().length() > 0);
        // The detail names the chosen class first and the current class second, joined by 、.
        assertEquals("高一(2)班、高一(1)班", classNames.getText().toString());
        // getLastLoadData holds what was last passed to loadData, so the body is checked as HTML
        // text.
        assertTrue(shadowOf(detail.getContentViewBinding().contentWebView).getLastLoadData().data.contains("本周六上午九点召开家长会。"));
    }

    /** J35: in a notification's body an image opens the image preview and a link the web page. */
    @Test
    @Config(qualifiers = "w360dp-xhdpi")
    public void notificationBodyOpensImagesAndLinks() throws Exception {
        Activity list = notificationList();
        click(list.findViewById(R.id.recyclerview), "寒假安排与校历");
        NotificationDetailActivity detail = (NotificationDetailActivity) next(list);
        WebView body = detail.getContentViewBinding().contentWebView;
        ShadowWebView web = shadowOf(body);
        waitFor(() -> web.getLastLoadData() != null);
        assertTrue(web.getLastLoadData().data.contains("<img src=\"/files/picture.png\""));

        // onPageFinished is called by hand; the image-sizing script it loads shows up in
        // getLastLoadedUrl.
        web.getWebViewClient().onPageFinished(body, null);
        // Image widths are CSS pixels: the screen's width in dp, less the margins.
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().contains("maxWidth=\"320px\""));

        // The bridge is registered under the name "control" and comes back as a plain Object, so
        // openImage is called by reflection.
        Object bridge = web.getJavascriptInterface("control");
        bridge.getClass().getMethod("openImage", String.class).invoke(bridge, "http://example.org/calendar.png");
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("http://example.org/calendar.png", preview.getStringExtra("imageUrl"));

        // true means the client handled the link itself, starting YsWebViewActivity instead of
        // loading the page in the body.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(body, "http://example.org/calendar.html"));
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(YsWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://example.org/calendar.html", page.getStringExtra("url"));
    }

    /** Logs in and opens the notifications from the class home's grid. */
    private static Activity notificationList() {
        MainActivity main = MainFrameTest.loginToMain();
        main.getSupportFragmentManager().executePendingTransactions();
        TeachingClassModuleFragmentNew home = (TeachingClassModuleFragmentNew) main.getSupportFragmentManager().findFragmentByTag("tab0");
        waitFor(() -> home.getView() != null);
        // Module 11 of the class home grid opens the notification list, as module 6 opens the
        // lives.
        home.openModule(11);
        Activity list = next(main);
        assertEquals(NotificationListActivity.class, list.getClass());
        return list;
    }
}
