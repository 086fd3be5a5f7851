/*
 * Robolectric tests that walk a teacher through the class discussion screens, with a SchoolServer
 * answering the app's calls: opening a thread, replying, deleting, ending and starting
 * discussions. Static helpers give every test the same tools. They lay a window out at a fixed 720
 * by 1280 size, search its views depth first, tap or click views, and hand images and activity
 * results back through Robolectric's shadows. Each started-for-result intent is read from its
 * shadow only once, so results must be returned in the order the screens were started, innermost
 * first. Native graphics mode makes bitmaps hold real pixels, which the red image check needs.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.acc369common.model.bean.DiscussReplyInfo;
import com.zaltano.acc369common.ui.dialog.AlertDialogFragmentTwoButton;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.discuss.AddDiscussActivity;
import com.zaltano.school369.teacher.ui.discuss.ChapterListInfoActivity;
import com.zaltano.school369.teacher.ui.discuss.ChooseChapterListActivity;
import com.zaltano.school369.teacher.ui.discuss.ChooseJoinPersonActivity;
import com.zaltano.school369.teacher.ui.discuss.DiscussActivity;
import com.zaltano.school369.teacher.ui.discuss.DiscussDetailActivity;
import com.zaltano.school369.teacher.ui.discuss.DiscussListFragment;
import com.zaltano.school369.teacher.ui.discuss.StudentListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Predicate;

import server.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24 discussions and J25 starting one, from the class home's grid, against the stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscussTest extends ServerTest {

    /** Logs in and taps a module of the class home's grid (2 答疑, 3 讨论); returns the screen it opens. */
    static Activity openModule(int position) {
        // Logging in leaves the main screen on the class home; row 1 of its feed is the header
        // that holds the module grid.
        MainActivity main = MainFrameTest.loginToMain();
        View header = ClassHomeTest.row(ClassHomeTest.feed(main), 1);
        RecyclerView grid = (RecyclerView) header.findViewById(R.id.module_recycler_view);
        // The grid is measured at an exact width and at most 1000 high, then laid out, because
        // RecyclerView creates row holders only in a layout pass; without this,
        // findViewHolderForAdapterPosition returns null and the click throws.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 720, grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(main);
    }

    static View layOut(Activity activity) {
        // The decor view is measured at exactly 720 by 1280 and laid out, so lists hold their
        // visible rows and views have sizes and window positions; helpers that read children or
        // positions call this first, and calling it again after data changes picks up new rows.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    /** The first view (depth first) that matches, or null. */
    static View find(View view, Predicate<View> test) {
        // Pre-order: a view is tested before its children, so a matching parent hides matching
        // descendants, and the first hit in child index order stops the walk.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        // Plain views that fail the test and groups with no matching descendant both end here.
        return null;
    }

    /** The tab fragment showing. */
    static Fragment shownTab(FragmentActivity activity) {
        // Pending transactions run first, so a tab that was just selected has its fragment
        // attached and visible before the scan.
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        // Null when no fragment is visible; shownRows would then fail on getView.
        return null;
    }

    /** The texts of the showing tab's rows (each row's third text: writer, time, content). */
    static java.util.List<String> shownRows(FragmentActivity activity) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // The list is found before layOut; the same view object gains its rows in the layout pass
        // that follows.
        RecyclerView list = (RecyclerView) find(shownTab(activity).getView(), v -> v instanceof RecyclerView);
        layOut(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.List<View> rowTexts = new java.util.ArrayList<>();
            // The predicate adds every TextView to rowTexts and always answers false, so find
            // walks the whole row in pre-order and returns nothing, leaving rowTexts in the row's
            // view order.
            find(list.getChildAt(i), v -> v instanceof android.widget.TextView && rowTexts.add(v) && false);
            // Only ll_item rows count, so other children of the list are skipped; a row with fewer
            // than three texts would throw on get(2).
            if (list.getChildAt(i).getId() == R.id.ll_item) {
                texts.add(((android.widget.TextView) rowTexts.get(2)).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Layout comes first so the tab host can be found; setCurrentTab commits the fragment switch,
     * which the next line applies at once.
     */
    static void selectTab(FragmentActivity activity, int index) {
        ((FragmentTabHost) find(layOut(activity), v -> v instanceof FragmentTabHost)).setCurrentTab(index);
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    /** Picks an image as the user would: the image source dialog, "本地上传", a red PNG back. */
    static void pickImage(Activity activity) throws IOException {

        // The test waits for the image source dialog, then clicks its item at index 1.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The pick intent is taken from the shadow's queue of activities started for a result;
        // receiveResult needs it to route the answer back to the screen that asked.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A 200 by 160 bitmap filled with red is written as a full-quality PNG to red.png in the
        // cache directory, replacing any earlier copy, so the reply test can later find red at the
        // shown image's centre.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.png");
        Bitmap bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries a file Uri with RESULT_OK, as a gallery app would return it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps the view at its middle, as a finger would (lists that watch touches, not clicks). */
    static void tap(View parent, View view) {
        int[] at = new int[2];
        int[] base = new int[2];
        view.getLocationInWindow(at);
        parent.getLocationInWindow(base);
        // Coordinates are the view's centre relative to the parent. With the view at window (0,
        // 300), the parent at (0, 100) and the view 720 by 120, x is 360 and y is 200 + 60 = 260.
        float x = at[0] - base[0] + view.getWidth() / 2f;
        float y = at[1] - base[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up share one down time and one position and are 50 ms apart, so the pair forms
        // a short press at one point, not a drag.
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Chooses the first entry (删除) of the popup menu showing. */
    static void chooseFirstInPopup() {
        // Throws if no popup has been shown; the popup's content is not laid out by a window, so
        // it is measured within 300 by 600 and laid out at its own measured size before its list
        // has rows.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        RecyclerView choices = (RecyclerView) find(content, v -> v instanceof RecyclerView);
        // The first row of the menu's list is tapped, not clicked, because that list acts on
        // touches.
        tap(choices, choices.getChildAt(0));
    }

    /** The reply rows of a thread (its head row left out), as shown. */
    static java.util.List<String> shownReplies(Activity detail) {
        // Only rows laid out within the 1280-high window are seen, so replies scrolled below the
        // bottom are not counted.
        RecyclerView list = (RecyclerView) find(layOut(detail), v -> v instanceof RecyclerView);
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View more = list.getChildAt(i).findViewById(R.id.iv_more);
            // Reply rows tag their iv_more with the DiscussReplyInfo they show; the thread's head
            // row carries no such tag and is left out. The result keeps on-screen order, top
            // first.
            if (more != null && more.getTag() instanceof DiscussReplyInfo) {
                texts.add(((DiscussReplyInfo) more.getTag()).getContent());
            }
        }
        return texts;
    }

    /** The row of the reply with the text. */
    static View replyRow(Activity detail, String text) {
        // This matches the view whose tag is the reply with exactly this content, which is the
        // iv_more; its grandparent is taken as the row, and the call throws if no reply matches.
        View more = find(layOut(detail), v -> v.getTag() instanceof DiscussReplyInfo
                && text.equals(((DiscussReplyInfo) v.getTag()).getContent()));
        return (View) more.getParent().getParent();
    }

    static void send(Activity activity, String text) {
        // The text goes into the input before the send click, which reads it.
        View root = layOut(activity);
        ((android.widget.EditText) root.findViewById(R.id.et_publish_content)).setText(text);
        root.findViewById(R.id.tv_send).performClick();
    }

    /** Opens the class's discussions list and the thread in its row that holds the text. */
    static DiscussDetailActivity openThread(DiscussActivity discuss, String content) {
        // The list is taken first; the wait then lays the screen out again until a TextView with
        // exactly this text appears, because the list loads from the server.
        RecyclerView list = (RecyclerView) find(layOut(discuss), v -> v instanceof RecyclerView);
        waitFor(() -> find(layOut(discuss), v -> v instanceof android.widget.TextView
                && content.equals(((android.widget.TextView) v).getText().toString())) != null);
        // The row clicked is the first ll_item row that contains that exact text.
        View row = find(list, v -> v.getId() == R.id.ll_item && find(v, t -> t instanceof android.widget.TextView
                && content.equals(((android.widget.TextView) t).getText().toString())) != null);
        row.performClick();
        return (DiscussDetailActivity) next(discuss);
    }

    /** J24: from the grid, a thread takes a reply with an image, which shows in it, and the reply is deleted. */
    @Test
    public void replyWithImageShowsInThreadAndIsDeleted() throws Exception {
        // Position 3 of the grid opens the discussions list.
        DiscussActivity discuss = (DiscussActivity) openModule(3);
        DiscussDetailActivity detail = openThread(discuss, "怎样判断一个函数在区间上的单调性？请举例说明。");
        // The thread first shows the two replies the server holds for it, newest first.
        waitFor(() -> shownReplies(detail).size() == 2);
        assertEquals(java.util.Arrays.asList("也可以求导，看导数的正负。", "可以用定义法：任取x1<x2，比较f(x1)和f(x2)。"),
                shownReplies(detail));

        // pickImage then answers the image source dialog this click opens.
        layOut(detail).findViewById(R.id.iv_add_image).performClick();
        pickImage(detail);
        Thread.sleep(3100); // the reply bar takes one tap in three seconds
        send(detail, "还可以画图观察。");
        waitFor(() -> shownReplies(detail).size() == 3);
        // The new reply is listed first, above the two older ones.
        assertEquals("还可以画图观察。", shownReplies(detail).get(0));
        View row = replyRow(detail, "还可以画图观察。");
        android.widget.ImageView image = (android.widget.ImageView) row.findViewById(R.id.iv_image);
        // The image loads after the row shows, so the test waits for a bitmap drawable before
        // reading it.
        waitFor(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
        // Only the centre pixel's red channel is checked, above 200, because the shown bitmap may
        // be scaled or re-encoded from the 200 by 160 PNG.
        assertTrue(Color.red(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)) > 200);

        View more = row.findViewById(R.id.iv_more);
        // The more button is visible on this reply, which the logged-in teacher wrote.
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // The first popup entry deletes the reply, and the list falls back to the two original
        // replies.
        chooseFirstInPopup();
        waitFor(() -> shownReplies(detail).size() == 2);
        assertTrue(!shownReplies(detail).contains("还可以画图观察。"));
    }

    /** Hands the result the callee set back to the caller that started it for a result. */
    static void returnResult(Activity caller, Activity callee) {
        // This takes the caller's next queued started-for-result intent, so each call consumes one
        // request; calls made out of order would pair a result with the wrong request.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        // The callee's result code and intent, as it set them, go back to the caller's
        // onActivityResult.
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** The first shown view holding a text that starts with the given one, or null. */
    static View textView(Activity activity, String start) {
        // Text is matched by prefix, and only on shown views, so hidden text views that start the
        // same way are skipped.
        return find(layOut(activity), v -> v instanceof android.widget.TextView && v.isShown()
                && ((android.widget.TextView) v).getText().toString().startsWith(start));
    }

    /** J25: "+" starts a discussion on a chosen chapter with chosen students; it is stored, listed and shows its chapter. */
    @Test
    public void newDiscussionWithChapterAndStudentsIsListed() {
        DiscussActivity discuss = (DiscussActivity) openModule(3);
        // The list stays open under the new screen; the test uses it again after publishing to
        // open the new thread.
        layOut(discuss).findViewById(R.id.ll_right).performClick();
        AddDiscussActivity add = (AddDiscussActivity) next(discuss);
        ((android.widget.EditText) layOut(add).findViewById(R.id.et_content)).setText("说说判断函数单调性的方法。");

        // The chapter chooser opens, the chapter row's check box is clicked, and tv_right confirms
        // before its result is returned to add.
        layOut(add).findViewById(R.id.tv_chapter_section).performClick();
        ChooseChapterListActivity chapters = (ChooseChapterListActivity) next(add);
        waitFor(() -> textView(chapters, "第二章") != null);
        ((View) textView(chapters, "第二章").getParent()).findViewById(R.id.cb_chosed).performClick();
        layOut(chapters).findViewById(R.id.tv_right).performClick();
        returnResult(add, chapters);
        // The chapter label now starts with the chosen chapter's name.
        assertTrue(((android.widget.TextView) layOut(add).findViewById(R.id.tv_chapter_section)).getText().toString()
                .startsWith("第二章"));

        // Choosing students runs two screens deep: join is started from add, and students from
        // join, so results go back innermost first, students to join and then join to add.
        layOut(add).findViewById(R.id.rl_join_people).performClick();
        ChooseJoinPersonActivity join = (ChooseJoinPersonActivity) next(add);
        layOut(join).findViewById(R.id.rl_two).performClick();
        StudentListActivity students = (StudentListActivity) next(join);
        // Clicking each name's parent row selects that student; the join screen then lists both
        // names joined by 、.
        waitFor(() -> textView(students, "刘洋") != null);
        ((View) textView(students, "陈晨").getParent()).performClick();
        ((View) textView(students, "刘洋").getParent()).performClick();
        layOut(students).findViewById(R.id.tv_right).performClick();
        returnResult(join, students);
        assertEquals("陈晨、刘洋", ((android.widget.TextView) layOut(join).findViewById(R.id.tv_part)).getText().toString());
        layOut(join).findViewById(R.id.tv_right).performClick();
        returnResult(add, join);
        // With students picked, the add screen shows the part_person string rather than their
        // names.
        assertEquals(add.getString(R.string.part_person),
                ((android.widget.TextView) layOut(add).findViewById(R.id.tv_join_person)).getText().toString());

        View publish = layOut(add).findViewById(R.id.btn_confirm);
        assertTrue(publish.isEnabled());
        publish.performClick();
        // The add screen finishes after publishing, and the still-open list is then searched for
        // the new thread.
        waitFor(add::isFinishing);
        DiscussDetailActivity detail = openThread(discuss, "说说判断函数单调性的方法。");
        // The thread shows its chapter, and tapping ll_subject opens the chapter info screen.
        waitFor(() -> textView(detail, "第二章") != null);
        layOut(detail).findViewById(R.id.ll_subject).performClick();
        assertEquals(ChapterListInfoActivity.class, next(detail).getClass());
    }

    /** A picture deleted from a new discussion is gone: with nothing typed, back leaves at once. */
    @Test
    public void deletedPictureLeavesNothingToKeep() throws Exception {
        DiscussActivity discuss = (DiscussActivity) openModule(3);
        layOut(discuss).findViewById(R.id.ll_right).performClick();
        AddDiscussActivity add = (AddDiscussActivity) next(discuss);
        // iv_upload_image opens the image source dialog that pickImage answers, and the picture is
        // then removed with iv_delete_img.
        layOut(add).findViewById(R.id.iv_upload_image).performClick();
        pickImage(add);
        layOut(add).findViewById(R.id.iv_delete_img).performClick();
        add.onBackPressed();
        // No text and no picture are left, so back finishes the screen at once, with no dialog to
        // answer.
        assertTrue(add.isFinishing());
    }

    /** The more (delete) button of the row that holds the text. */
    static View moreOf(Activity activity, String text) {
        // A row's TextView must match the text exactly; the call throws if no ll_item row holds
        // it.
        return find(layOut(activity), v -> v.getId() == R.id.ll_item && find(v, t -> t instanceof android.widget.TextView
                && text.equals(((android.widget.TextView) t).getText().toString())) != null).findViewById(R.id.iv_more);
    }

    /** Opened with only a class id (as from the feed), the tabs list the class's discussions and my own; only mine can be deleted. */
    @Test
    public void tabsFilterByStarterAndOnlyOwnDiscussionIsDeleted() {
        MainFrameTest.loginToMain();
        // The screen is built straight from an intent carrying only teachingClassId 3002; logging
        // in first leaves the app signed in for its server calls.
        Intent fromFeed = new Intent(RuntimeEnvironment.getApplication(), DiscussActivity.class).putExtra("teachingClassId", "3002");
        DiscussActivity discuss = Robolectric.buildActivity(DiscussActivity.class, fromFeed).setup().get();
        // Tab 0 lists all of the class's discussions, here two.
        waitFor(() -> shownRows(discuss).size() == 2);
        assertEquals(java.util.Arrays.asList("等比数列的通项公式怎样推导？", "等差数列的性质"), shownRows(discuss));
        // The other teacher's discussion shows no more button, so it cannot be deleted.
        assertEquals(View.GONE, moreOf(discuss, "等差数列的性质").getVisibility());

        // Tab 1 keeps only the discussions the logged-in teacher started.
        selectTab(discuss, 1);
        waitFor(() -> shownRows(discuss).size() == 1);
        assertEquals("等比数列的通项公式怎样推导？", shownRows(discuss).get(0));
        moreOf(discuss, "等比数列的通项公式怎样推导？").performClick();
        chooseFirstInPopup();
        // Deleting leaves tab 1 empty; back on tab 0 the list is refreshed by hand before the
        // deleted row disappears.
        waitFor(() -> shownRows(discuss).isEmpty());
        selectTab(discuss, 0);
        ((DiscussListFragment) shownTab(discuss)).onRefresh();
        waitFor(() -> shownRows(discuss).equals(java.util.Collections.singletonList("等差数列的性质")));
    }

    /** Its starter ends a discussion; the server then refuses a reply, and the thread says so. */
    @Test
    public void endedDiscussionTakesNoReply() {
        DiscussActivity discuss = (DiscussActivity) openModule(3);
        DiscussDetailActivity detail = openThread(discuss, "怎样判断一个函数在区间上的单调性？请举例说明。");
        waitFor(() -> shownReplies(detail).size() == 2);
        View end = layOut(detail).findViewById(R.id.iv_right);
        assertEquals(View.VISIBLE, end.getVisibility());
        end.performClick();
        // The confirm dialog is a framework DialogFragment tagged DialogFactory, reached through
        // getFragmentManager rather than the support manager; its binding is null until its view
        // is created, hence the second wait.
        waitFor(() -> detail.getFragmentManager().findFragmentByTag("DialogFactory") != null);
        AlertDialogFragmentTwoButton confirm = (AlertDialogFragmentTwoButton) detail.getFragmentManager().findFragmentByTag("DialogFactory");
        waitFor(() -> confirm.getContentViewBinding() != null);
        confirm.getContentViewBinding().firstButton.performClick(); // 是
        // Ending the discussion hides the end button.
        waitFor(() -> end.getVisibility() != View.VISIBLE);

        send(detail, "结束了还能回复吗？");
        // The refusal shows only as a toast, and the reply list stays at two.
        waitFor(() -> "讨论已结束，不能回复".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, shownReplies(detail).size());
    }

    /** Posts a reply to the discussion as teacher03, through the server's own methods. */
    static void replyAsAnotherTeacher(SchoolServer server, String discussId, String text) throws Exception {
        // The base URL is built from the running server's port; the two calls below log in as the
        // other teacher and post the reply without going through the app under test.
        String base = "http://127.0.0.1:" + server.port() + "/api/";
        // The salted password is the MD5 digest of the UTF-8 bytes of the given hex string,
        // written in hex by BigInteger. toString(16) leaves out leading zeros, so the result can
        // be shorter than 32 digits.
        String salted = new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5")
                .digest("e10adc3949ba59abbe56e057f20f883e".getBytes("UTF-8"))).toString(16);
        String login = post(base + "user.login", "{\"loginId\":\"teacher03\",\"saltedPassword\":\"" + salted + "\"}");
        // The ak field inside the login answer's result is the token that the reply call sends.
        String ak = com.google.gson.JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("result").get("ak").getAsString();
        // The reply's answer is not read, so a failure surfaces only as an IOException from post.
        post(base + "discuss.reply", "{\"ak\":\"" + ak + "\",\"discussId\":\"" + discussId + "\",\"replyContent\":\"" + text + "\"}");
    }

    private static String post(String url, String params) throws IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        // setDoOutput makes HttpURLConnection send a POST; the params object is wrapped in a
        // JSON-RPC 2.0 request with id 1.
        http.setDoOutput(true);
        http.getOutputStream().write(("{\"id\":1,\"jsonrpc\":\"2.0\",\"params\":" + params + "}").getBytes("UTF-8"));
        // getInputStream sends the request and throws IOException on an error status; the whole
        // body is read as UTF-8.
        return new String(http.getInputStream().readAllBytes(), "UTF-8");
    }

    /** Drives the main looper for the given time, as the app lives through it. */
    static void live(long millis) {
        // The end time is fixed before waiting, so the wait lasts the given span of SystemClock
        // uptime.
        long end = android.os.SystemClock.uptimeMillis() + millis;
        waitFor(() -> android.os.SystemClock.uptimeMillis() >= end);
    }

    /** The thread polls for new replies no faster than the server's minInterval (2 s) and adds only those. */
    @Test
    public void pollingAddsOnlyNewRepliesNoFasterThanMinInterval() throws Exception {
        DiscussActivity discuss = (DiscussActivity) openModule(3);
        DiscussDetailActivity detail = openThread(discuss, "怎样判断一个函数在区间上的单调性？请举例说明。");
        waitFor(() -> shownReplies(detail).size() == 2);
        // The first new reply appears through polling alone, with no action taken in the thread.
        replyAsAnotherTeacher(server, "d1", "第一条新回复");
        waitFor(() -> shownReplies(detail).size() == 3);
        replyAsAnotherTeacher(server, "d1", "第二条新回复");
        // 1200 ms after a poll has found a reply is under the 2 s minimum interval, so the second
        // reply must not show yet.
        live(1200);
        assertEquals(3, shownReplies(detail).size());
        waitFor(() -> shownReplies(detail).size() == 4);
        // Only the new reply is added, on top, and the older rows keep their order.
        assertEquals(java.util.Arrays.asList("第二条新回复", "第一条新回复", "也可以求导，看导数的正负。",
                "可以用定义法：任取x1<x2，比较f(x1)和f(x2)。"), shownReplies(detail));
    }

    /** In a class with two subjects, a new discussion waits for its subject, chosen in the selector. */
    @Test
    public void subjectIsChosenInTheSelectorWhenTheClassHasSeveral() {
        MainFrameTest.loginToMain();
        Intent fromFeed = new Intent(RuntimeEnvironment.getApplication(), DiscussActivity.class).putExtra("teachingClassId", "3002");
        DiscussActivity discuss = Robolectric.buildActivity(DiscussActivity.class, fromFeed).setup().get();
        layOut(discuss).findViewById(R.id.ll_right).performClick();
        AddDiscussActivity add = (AddDiscussActivity) next(discuss);
        ((android.widget.EditText) layOut(add).findViewById(R.id.et_content)).setText("力和运动有什么关系？");
        // With content typed but no subject chosen, publish stays disabled.
        assertTrue(!layOut(add).findViewById(R.id.btn_confirm).isEnabled());

        layOut(add).findViewById(R.id.tv_subject_name).performClick();
        // The subject selector is a framework DialogFragment tagged AddQaQuestionActivity; its
        // dialog window is not laid out with the screen's, so its decor view is measured and laid
        // out here before its rows exist.
        waitFor(() -> add.getFragmentManager().findFragmentByTag("AddQaQuestionActivity") != null);
        android.app.DialogFragment selector = (android.app.DialogFragment) add.getFragmentManager().findFragmentByTag("AddQaQuestionActivity");
        View content = selector.getDialog().getWindow().getDecorView();
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 720, content.getMeasuredHeight());
        RecyclerView subjects = (RecyclerView) find(content, v -> v instanceof RecyclerView);
        // Row 1 of the subject list is tapped because the list watches touches; it becomes the add
        // screen's subject and enables publish.
        tap(subjects, subjects.getChildAt(1));
        assertEquals("物理", ((android.widget.TextView) layOut(add).findViewById(R.id.tv_subject_name)).getText().toString());
        assertTrue(layOut(add).findViewById(R.id.btn_confirm).isEnabled());
    }
}
