/*
 * Exercises the class resource screens of the teacher app. These cover videos and handouts from
 * the class home's module grid, own handouts given to a class, a video course's catalog and
 * download, and the teaching resources tab. Lists here keep a refresh header at position 0, so row
 * adds one to the position, and item lays the list out before taking the holder's binding.
 * Anything that waits on the network or on the next frame goes through waitFor or tap, and
 * downloads are started under the connected Wi-Fi network set by useWifi.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.acc369common.ui.dialog.AlertDialogFragmentVideo;
import com.zaltano.school369.teacher.ui.resource.SelfResourceActivity;
import android.support.v4.app.Fragment;
import android.widget.Button;
import app.dao.ResourceStore;
import com.zaltano.school369.teacher.ui.resource.DownloadCourseSelectActivity;
import com.zaltano.school369.teacher.ui.video.VideoCourseActivity;
import com.zaltano.school369.teacher.ui.video.VideoCourseFragment;
import com.zaltano.school369.teacher.ui.resource.TeachingResourceFragment;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zaltano.school369.teacher.ui.exam.TeacherIntroduceFragment;
import databinding2.TeacherResourceListItemBinding;
import databinding2.VideoListChildNoCbBinding;
import databinding2.VideoListParentBinding;
import databinding2.AdapterContentResourceSelfItemBinding;
import databinding2.ResourceItemBinding;

import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.resource.ClassResourceListActivity;
import com.zaltano.school369.teacher.ui.resource.ClassVideoListActivity;
import com.zaltano.school369.teacher.ui.teachingClass.TeachingClassModuleFragmentNew;

import com.zaltano.acc369common.ui.previewFile.GalleryImageActivity;
import com.zaltano.acc369common.ui.previewFile.PreviewImageActivity;
import com.zaltano.acc369common.ui.previewFile.PreviewPdfActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J27-J29: a class's micro-videos and handouts, from the class home grid of the main frame, against
 * the server stand-in (teacher01's first class 高一(1)班 has two videos and three handouts).
 */
public class ClassResourceTest extends ServerTest {

    /** Opens the class home grid's module (4 微课, 5 课件) of teacher01's first class. */
    static ClassResourceListActivity openModule(int module) {
        return openModule(MainFrameTest.loginToMain(), module);
    }

    static ClassResourceListActivity openModule(MainActivity main, int module) {
        // The class home is the fragment tagged tab0; openModule takes the grid's module number,
        // not a row.
        TeachingClassModuleFragmentNew home = (TeachingClassModuleFragmentNew) main.getSupportFragmentManager().findFragmentByTag("tab0");
        home.openModule(module);
        ClassResourceListActivity list = (ClassResourceListActivity) next(main);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // More than two items means at least one resource row besides the list's two extra items.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2);
        return list;
    }

    /** J27: the class's videos are listed; tapping the micro-video plays it from its served address. */
    @Test
    public void videosListedAndPlayed() {
        ClassResourceListActivity list = openModule(4);
        assertTrue(list instanceof ClassVideoListActivity);
        // The item count minus the two extra items gives the resource rows.
        assertEquals(2, rows(list).getAdapter().getItemCount() - 2);
        ResourceItemBinding video = (ResourceItemBinding) row(list, 0);
        assertEquals("v1", video.getResourceBean().contentId);
        tap(video.rootLayout);
        // Either tag ends the wait. The player is then taken as the DialogFactory fragment and
        // must have been added.
        waitFor(() -> list.getFragmentManager().findFragmentByTag("ClassVideoListActivity") != null
                || list.getFragmentManager().findFragmentByTag("DialogFactory") != null);
        AlertDialogFragmentVideo player = (AlertDialogFragmentVideo) list.getFragmentManager().findFragmentByTag("DialogFactory");
        assertTrue(player.isAdded());
        // A tap on the video shows the controller over it, titled with the video's name; its back
        // button closes the player.
        View decor = player.getDialog().getWindow().getDecorView();
        // The tap goes through the dialog's own decor view, since the player lives in the dialog's
        // window, not the activity's.
        DiscussTest.tap(decor, decor.findViewById(R.id.uvv_video_explain));
        ViewGroup title = decor.findViewById(R.id.title_part);
        assertTrue(title.isShown());
        // The second child of the title part is the title text.
        assertEquals("函数的单调性", ((TextView) title.getChildAt(1)).getText().toString());
        View back = title.findViewById(R.id.back_btn);
        // The button gets a width only after the controller is laid out, and a tap before that
        // would miss it.
        waitFor(() -> back.getWidth() > 0);
        DiscussTest.tap(decor, back);
        waitFor(() -> !player.isAdded());
    }

    /** J28: a handout downloads to the device, then opens from there in the pdf preview. */
    @Test
    public void handoutDownloadsAndOpensOffline() throws Exception {
        useWifi();
        ClassResourceListActivity list = openModule(5);
        assertEquals(3, rows(list).getAdapter().getItemCount() - 2);
        ResourceItemBinding pdf = (ResourceItemBinding) row(list, 0);
        ClassResourceBean handout = pdf.getResourceBean();
        assertEquals("f1", handout.contentId);
        assertEquals(0, handout.getDownloadState());
        tap(pdf.statusIcon);
        // The list may reload meanwhile: the row's current bean tells the state.
        waitFor(() -> ((ResourceItemBinding) row(list, 0)).getResourceBean().getDownloadState() == 3);
        tap(((ResourceItemBinding) row(list, 0)).rootLayout);
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(PreviewPdfActivity.class.getName(), preview.getComponent().getClassName());
        // Compares the file the preview would open with the bytes the server serves; the path is
        // relative to the test's working directory.
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/files/handout.pdf"));
        assertArrayEquals(served, Files.readAllBytes(Paths.get(preview.getStringExtra("filePath"))));

        // A slide deck's download icon downloads it with its page images and opens nothing.
        tap(((ResourceItemBinding) row(list, 2)).statusIcon);
        waitFor(() -> ((ResourceItemBinding) row(list, 2)).getResourceBean().getDownloadState() == 3);
        // Waits half a second so any late activity start shows up before checking that none
        // happened.
        pause(500);
        assertNull(shadowOf(list).peekNextStartedActivity());
    }

    /**
     * J28: a handout not downloaded opens by its type: a picture from its address; a slide deck,
     * at one tap, downloaded with its page images and shown once as a gallery of them.
     */
    @Test
    public void handoutsOpenByType() {
        useWifi();
        ClassResourceListActivity list = openModule(5);
        tap(((ResourceItemBinding) row(list, 1)).rootLayout);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent picture = shadowOf(list).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), picture.getComponent().getClassName());
        // The picture opens from its served address, which carries a sign parameter, not from a
        // file.
        assertTrue(picture.getStringExtra("imageUrl").contains("/files/picture.png?sign="));
        // The default of true makes the check fail if the extra is missing.
        assertFalse(picture.getBooleanExtra("isLocal", true));
        // A picture closed before it arrives takes its late answer quietly.
        Robolectric.buildActivity(PreviewImageActivity.class, picture).setup().pause().stop().destroy();
        pause(1000);

        tap(((ResourceItemBinding) row(list, 2)).rootLayout);
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent gallery = shadowOf(list).getNextStartedActivity();
        assertEquals(GalleryImageActivity.class.getName(), gallery.getComponent().getClassName());
        // Three page image paths for the deck.
        assertEquals(3, gallery.getStringArrayListExtra("imagePathList").size());
        pause(500);
        // Nothing else was started, so the gallery opened only once.
        assertNull(shadowOf(list).peekNextStartedActivity());
    }

    /** Drives the main looper for the milliseconds given. */
    static void pause(long millis) {
        // Measured on the wall clock, not on the looper's own clock.
        long later = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > later);
    }

    /**
     * J29: an own handout that the class lacks is ticked and saved; the class's list then shows it,
     * and the own list, left empty, shows its tip in place of the content.
     */
    @Test
    public void ownResourceGivenToClass() {
        ClassResourceListActivity list = openModule(5);
        tap(list.findViewById(R.id.bt_add));
        SelfResourceActivity self = (SelfResourceActivity) next(list);
        // Three items: the one own handout plus the list's two extra items.
        waitFor(() -> rows(self).getAdapter() != null && rows(self).getAdapter().getItemCount() == 3);
        AdapterContentResourceSelfItemBinding own = (AdapterContentResourceSelfItemBinding) row(self, 0);
        assertEquals("f4", own.getResourceBean().contentId);
        tap(own.rootLayout);
        // The tap ticks the box only once the row is bound, and the wait reads the row again on
        // each check.
        waitFor(() -> ((AdapterContentResourceSelfItemBinding) row(self, 0)).checkBox.isChecked());
        tap(self.findViewById(R.id.bt_save));
        waitFor(self::isFinishing);
        assertEquals(208, shadowOf(self).getResultCode());
        // Robolectric does not deliver an activity result by itself, so the class list is handed
        // the result of the own list by hand.
        shadowOf(list).receiveResult(self.getIntent(), 208, shadowOf(self).getResultIntent());
        waitFor(() -> rows(list).getAdapter().getItemCount() == 4 + 2);
        // The given handout follows the three the class already had, at row 3.
        assertEquals("f4", ((ResourceItemBinding) row(list, 3)).getResourceBean().contentId);
        // No own handout is left: the empty list's tip takes the content's place, the hint and 保存 with it.
        tap(list.findViewById(R.id.bt_add));
        SelfResourceActivity none = (SelfResourceActivity) next(list);
        waitFor(() -> none.getEmptyView().isShown());
        // Laid out so the heights below are real; a collapsed save button measures 0.
        layOut(none);
        assertEquals(0, none.findViewById(R.id.bt_save).getHeight());
    }

    /** J27: a resource deleted from the class leaves its list, also when the list is loaded again. */
    @Test
    public void resourceDeletedFromClass() {
        ClassResourceListActivity list = openModule(4);
        // The first video row's action text removes it from the class.
        tap(((ResourceItemBinding) row(list, 0)).actionText);
        // The list loads twice on opening; a late first answer may bring the row back until the
        // next load, so the list is loaded again once the server has deleted it.
        waitFor(() -> logged("teaching.class.resource.delete.by.teacher -> ok"));
        list.onRefresh();
        // One row left plus the two extra items, and the row must be bound before it is read.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 1 + 2 && row(list, 0) != null);
        // Only the video course is left.
        assertEquals("vc1", ((ResourceItemBinding) row(list, 0)).getResourceBean().contentId);
    }

    /**
     * J30: a video course from the class's videos lists its videos by chapter; the download icon
     * of one opens the download choice with that video ticked, and it downloads.
     */
    @Test
    public void videoCourseListsAndDownloadsItsVideos() {
        useWifi();
        ClassResourceListActivity list = openModule(4);
        // Row 1 of the video list is the video course, and tapping it opens the course screen
        // instead of a player.
        tap(((ResourceItemBinding) row(list, 1)).rootLayout);
        VideoCourseActivity course = (VideoCourseActivity) next(list);
        // Five catalog items, chapters and videos together, plus the list's two extra items.
        waitFor(() -> catalog(course) != null && catalog(course).getAdapter() != null
                && catalog(course).getAdapter().getItemCount() == 5 + 2);
        assertEquals("第一章 集合", ((VideoListParentBinding) row(catalog(course), 0)).tvCategory.getText().toString());
        // Tab 1 shows the teachers. After switching back to tab 0, the catalog is looked up again
        // rather than kept from before.
        course.getContentViewBinding().tabHost.setCurrentTab(1);
        waitFor(() -> teachers(course) != null && teachers(course).getAdapter().getItemCount() == 1);
        assertEquals("王老师", ((TeacherResourceListItemBinding) item(teachers(course), 0)).tvName.getText().toString());
        course.getContentViewBinding().tabHost.setCurrentTab(0);
        waitFor(() -> catalog(course) != null && catalog(course).getAdapter().getItemCount() == 5 + 2);
        // Row 1, under the first chapter, is the course's first video.
        VideoListChildNoCbBinding video = (VideoListChildNoCbBinding) row(catalog(course), 1);
        assertEquals("1.1 集合的含义", video.tvVideoName.getText().toString());
        tap(video.ivDownloadState);
        DownloadCourseSelectActivity select = (DownloadCourseSelectActivity) next(course);
        Button download = select.getContentViewBinding().commitButton;
        // The select screen enables its button once the tapped video is ticked.
        waitFor(download::isEnabled);
        tap(download);
        // cv1 must reach state 3 in the store, and cv2, which was not ticked, must have no record
        // at all.
        waitFor(() -> ResourceStore.getInstance().getVideo("cv1") != null
                && ResourceStore.getInstance().getVideo("cv1").getDownloadState() == 3);
        assertEquals(null, ResourceStore.getInstance().getVideo("cv2"));
    }

    static RecyclerView teachers(VideoCourseActivity course) {
        // Only fragments that already have a view count, so both helpers return null until the
        // tab's fragment is made.
        for (Fragment f : course.getSupportFragmentManager().getFragments()) {
            if (f instanceof TeacherIntroduceFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    static RecyclerView catalog(VideoCourseActivity course) {
        for (Fragment f : course.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoCourseFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        return null;
    }

    /**
     * J32: the teaching resources tab of the main frame shows the current class's resources on
     * its pages, each page under the name its "more" menu gives it and with its own type: the
     * videos (a micro-video and a video course), then the handouts. (The main frame's window gets
     * no frames here, so the test lays it out itself.)
     */
    @Test
    public void teachingResourcesTabListsClassResources() {
        MainActivity main = MainFrameTest.loginToMain();
        main.selectTab(MainActivity.TAB_RESOURCE);
        // Runs the tab change now so the fragment tagged with TAB_RESOURCE can be found at once.
        main.getSupportFragmentManager().executePendingTransactions();
        TeachingResourceFragment tab = (TeachingResourceFragment) main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_RESOURCE);
        layOut(main);
        // The pager's five page titles, in order.
        int[] titles = {R.string.resource_page_question, R.string._video, R.string._handout, R.string._live, R.string.resource_page_other};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(main.getString(titles[i]), tab.getContentBinding().viewPager.getAdapter().getPageTitle(i));
        }
        assertEquals(Arrays.asList("函数的单调性", "高一数学同步课程"), names(main, tab, 1));
        assertEquals(Arrays.asList("集合与函数讲义.pdf", "函数图像.png", "指数函数课件.ppt"), names(main, tab, 2));
        // After a switch to 高二(3)班 in the drawer, the tab is that class's: its 物理 video.
        main.openDrawer();
        // Row 2 of the drawer's menu list is the other class. The tab fragment is then looked up
        // again, since switching class can replace it.
        AttendanceTest.tap(main.getContentViewBinding().menuRecyclerView, 2);
        main.selectTab(MainActivity.TAB_RESOURCE);
        main.getSupportFragmentManager().executePendingTransactions();
        TeachingResourceFragment switched = (TeachingResourceFragment) main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_RESOURCE);
        assertEquals(Arrays.asList("牛顿第一定律"), names(main, switched, 1));
        assertEquals("当前班级：高二(3)班", switched.getContentBinding().tvTitle.getText().toString());
    }

    /** The names on the rows of the tab's page, once its list has loaded. */
    static List<String> names(MainActivity main, TeachingResourceFragment tab, int index) {
        // Selects the page and lays the window out so the pager makes its fragment. The second
        // layout, after the load, binds the rows to be read.
        tab.getContentBinding().viewPager.setCurrentItem(index);
        layOut(main);
        waitFor(() -> page(tab, index) != null && page(tab, index).getAdapter().getItemCount() > 2);
        layOut(main);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < page(tab, index).getAdapter().getItemCount() - 2; i++) {
            // The first child of each row's root view holds the resource name.
            names.add(((TextView) ((ViewGroup) row(page(tab, index), i).getRoot()).getChildAt(0)).getText().toString());
        }
        return names;
    }

    static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Measures and lays out the whole window at 720 by 1280, as a frame would.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }

    /** The list of the tab's page at the index, once the pager has made its fragment. */
    static RecyclerView page(TeachingResourceFragment tab, int index) {
        // The pager adapter's instantiateItem gives the page's fragment, and its list is null
        // until that fragment has a view.
        Object page = tab.getContentBinding().viewPager.getAdapter().instantiateItem(tab.getContentBinding().viewPager, index);
        return ((Fragment) page).getView() == null ? null : ((Fragment) page).getView().findViewById(R.id.recyclerview);
    }

    /** The device's network is Wi-Fi, so downloads start without the mobile-data question. */
    static void useWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Clicks the view once its listener is bound (bindings run on the next frame). */
    static void tap(View view) {
        waitFor(view::hasOnClickListeners);
        // performClick returns true only when a click listener ran, so the assertion fails on an
        // unbound view.
        assertTrue(view.performClick());
    }

    static RecyclerView rows(Activity list) {
        return list.findViewById(R.id.recyclerview);
    }

    /** The binding of the list's row at the position (past the refresh header). */
    static ViewDataBinding row(Activity list, int position) {
        return row(rows(list), position);
    }

    /** The binding of an XRecyclerView's row at the position (past the refresh header). */
    static ViewDataBinding row(RecyclerView rows, int position) {
        // Adds one to skip the refresh header at adapter position 0.
        return item(rows, position + 1);
    }

    /** The binding of a list's item at the adapter position, once the list is laid out. */
    static ViewDataBinding item(RecyclerView rows, int position) {
        // AT_MOST lets the list measure to its content, up to 4000 pixels. It is then laid out at
        // that height so every row gets a holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 720, rows.getMeasuredHeight());
        // A position that was not laid out has no holder and fails here.
        return ((BaseViewHolder) rows.findViewHolderForAdapterPosition(position)).getBinding();
    }
}
