package com.zaltano.school369.teacher;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.FileInfoBean;
import com.zaltano.acc369common.model.bean.ResultFileInfoGet;
import com.zaltano.acc369common.ui.previewFile.PreviewPdfActivity;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.downloadResource.DownloadResourceManagerActivity;
import com.zaltano.school369.teacher.ui.downloadResource.DownloadingActivity;
import com.zaltano.school369.teacher.ui.resource.ClassResourceListActivity;
import com.zaltano.school369.teacher.ui.resource.DownloadCourseSelectActivity;
import com.zaltano.school369.teacher.ui.resource.DownloadSelectorActivity;
import com.zaltano.school369.teacher.ui.video.VideoCourseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import api.ApiHandler;
import api.FileApi;
import app.dao.FileMapStore;
import app.dao.ResourceStore;
import app.dao.UserInfoPrefs;
import databinding2.DownloadListItemBinding;
import databinding2.DownloadingListItemBinding;
import databinding2.ResourceItemBinding;
import databinding2.VideoListChildNoCbBinding;
import downloader.DownloadManager2;

import static com.zaltano.school369.teacher.ClassResourceTest.catalog;
import static com.zaltano.school369.teacher.ClassResourceTest.item;
import static com.zaltano.school369.teacher.ClassResourceTest.row;
import static com.zaltano.school369.teacher.ClassResourceTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J31: downloads of the class handouts (teacher01's 高一(1)班) against the server stand-in's files:
 * the downloads manager of the "me" tab, and the downloads under way (pause, resume, delete).
 */
public class DownloadTest extends ServerTest {

    /** Downloads the class's first handout (集合与函数讲义.pdf, file f1) from its list, as a user does. */
    static ClassResourceListActivity downloadHandout(MainActivity main) {
        ClassResourceTest.useWifi();
        ClassResourceListActivity list = ClassResourceTest.openModule(main, 5);
        tap(((ResourceItemBinding) row(list, 0)).statusIcon);
        // The list may reload meanwhile: the row's current bean tells the state.
        ServerTest.waitFor(() -> ((ResourceItemBinding) row(list, 0)).getResourceBean().getDownloadState() == 3);
        return list;
    }

    /** J31: a downloaded handout is listed in the "me" tab's downloads, opens from there, and can be deleted. */
    @Test
    public void downloadedHandoutListedOpenedAndDeleted() {
        MainActivity main = MainFrameTest.loginToMain();
        downloadHandout(main);
        main.selectTab(MainActivity.TAB_ME);
        main.getSupportFragmentManager().executePendingTransactions();
        tap(main.findViewById(R.id.ll_download_manage));
        DownloadResourceManagerActivity manager = (DownloadResourceManagerActivity) next(main);
        manager.getContentViewBinding().tabHost.setCurrentTab(1);
        waitFor(() -> shownList(manager) != null && shownList(manager).getAdapter().getItemCount() == 1);
        DownloadListItemBinding handout = (DownloadListItemBinding) item(shownList(manager), 0);
        assertEquals("集合与函数讲义.pdf", handout.contentView.getText().toString());

        tap(handout.itemLayout);
        Intent preview = shadowOf(manager).getNextStartedActivity();
        assertEquals(PreviewPdfActivity.class.getName(), preview.getComponent().getClassName());
        File file = new File(preview.getStringExtra("filePath"));
        assertEquals(593, file.length());

        tap(handout.deleteView);
        assertEquals(0, shownList(manager).getAdapter().getItemCount());
        assertFalse(file.exists());
        assertNull(FileMapStore.getInstance().getFile("f1"));
    }

    /** J27, J31: a class's micro-video downloads from its list and shows, and plays, under the downloaded videos. */
    @Test
    public void downloadedVideoListedAndPlayed() {
        ClassResourceTest.useWifi();
        MainActivity main = MainFrameTest.loginToMain();
        ClassResourceListActivity list = ClassResourceTest.openModule(main, 4);
        ResourceItemBinding video = (ResourceItemBinding) row(list, 0);
        tap(video.statusIcon);
        waitFor(() -> ((ResourceItemBinding) row(list, 0)).getResourceBean().getDownloadState() == 3);
        main.selectTab(MainActivity.TAB_ME);
        main.getSupportFragmentManager().executePendingTransactions();
        tap(main.findViewById(R.id.ll_download_manage));
        DownloadResourceManagerActivity manager = (DownloadResourceManagerActivity) next(main);
        waitFor(() -> shownList(manager) != null && shownList(manager).getAdapter().getItemCount() == 1);
        DownloadListItemBinding downloaded = (DownloadListItemBinding) item(shownList(manager), 0);
        assertEquals("函数的单调性", downloaded.contentView.getText().toString());
        tap(downloaded.itemLayout);
        waitFor(() -> manager.getFragmentManager().findFragmentByTag("DialogFactory") != null);
    }

    /**
     * J30, J31: a video course deleted from the downloads takes its unfinished videos with it: one
     * left paused keeps neither its part file nor its record.
     */
    @Test
    public void deletedCourseTakesItsUnfinishedVideos() throws Exception {
        ClassResourceTest.useWifi();
        MainActivity main = MainFrameTest.loginToMain();
        ClassResourceListActivity list = ClassResourceTest.openModule(main, 4);
        tap(((ResourceItemBinding) row(list, 1)).rootLayout);
        VideoCourseActivity course = (VideoCourseActivity) next(list);
        for (int position = 1; position <= 2; position++) { // cv1 and cv2, the first chapter's videos
            String videoId = "cv" + position;
            waitFor(() -> catalog(course) != null && catalog(course).getAdapter() != null
                    && catalog(course).getAdapter().getItemCount() == 5 + 2);
            tap(((VideoListChildNoCbBinding) row(catalog(course), position)).ivDownloadState);
            DownloadCourseSelectActivity select = (DownloadCourseSelectActivity) next(course);
            waitFor(select.getContentViewBinding().commitButton::isEnabled);
            tap(select.getContentViewBinding().commitButton);
            waitFor(() -> ResourceStore.getInstance().getVideo(videoId) != null
                    && ResourceStore.getInstance().getVideo(videoId).getDownloadState() == 3);
        }
        File temp = leavePaused(ResourceStore.getInstance().getVideo("cv2"), 100);

        main.selectTab(MainActivity.TAB_ME);
        main.getSupportFragmentManager().executePendingTransactions();
        tap(main.findViewById(R.id.ll_download_manage));
        DownloadResourceManagerActivity manager = (DownloadResourceManagerActivity) next(main);
        waitFor(() -> shownList(manager) != null && shownList(manager).getAdapter().getItemCount() == 1);
        tap(((DownloadListItemBinding) item(shownList(manager), 0)).deleteView);
        assertEquals(0, shownList(manager).getAdapter().getItemCount());
        assertFalse(temp.exists());
        assertNull(ResourceStore.getInstance().getVideo("cv2"));
    }

    /** The list of the downloads manager's tab that shows. */
    static RecyclerView shownList(Activity manager) {
        return manager.findViewById(android.R.id.tabcontent).findViewById(R.id.recycler_view);
    }

    /**
     * A download that a pause left with part of the file shows as paused under way; a tap
     * resumes it with a Range request for the rest only (the kept part is not fetched again), and
     * once complete it leaves the list. A paused download deleted there leaves no file.
     */
    @Test
    public void pausedDownloadResumesFromWhereItStoppedOrIsDeleted() throws Exception {
        ClassResourceListActivity list = downloadHandout(MainFrameTest.loginToMain());
        StorageFileBean stored = FileMapStore.getInstance().getFile("f1");
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/files/handout.pdf"));
        File temp = leavePaused(stored, 200);
        assertEquals(StorageFileBean.STATE_DOWNLOAD_PAUSE, FileMapStore.getInstance().getFile("f1").getDownloadState());

        tap(list.findViewById(R.id.ll_right));
        DownloadingActivity downloading = (DownloadingActivity) next(list);
        RecyclerView rows = downloading.getContentViewBinding().recyclerView;
        assertEquals(1, rows.getAdapter().getItemCount());
        DownloadingListItemBinding paused = (DownloadingListItemBinding) item(rows, 0);
        waitFor(() -> "已暂停".equals(paused.descView.getText().toString()));

        tap(paused.itemLayout);
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        byte[] done = Files.readAllBytes(Paths.get(stored.getPath()));
        byte[] expected = served.clone();
        Arrays.fill(expected, 0, 200, (byte) 0);
        assertArrayEquals(expected, done);
        assertFalse(temp.exists());

        temp = leavePaused(FileMapStore.getInstance().getFile("f1"), 300);
        tap(list.findViewById(R.id.ll_right));
        DownloadingActivity again = (DownloadingActivity) next(list);
        RecyclerView left = again.getContentViewBinding().recyclerView;
        assertEquals(1, left.getAdapter().getItemCount());
        tap(again.findViewById(R.id.iv_right)); // selection mode
        tap(((DownloadingListItemBinding) item(left, 0)).itemLayout);
        tap(again.getContentViewBinding().summaryText); // delete
        assertEquals(0, left.getAdapter().getItemCount());
        assertFalse(temp.exists());
        assertNull(FileMapStore.getInstance().getFile("f1"));
    }

    /** J31: of the files the download selector is given, the ticked ones download, and only those. */
    @Test
    public void selectorDownloadsTheTickedFilesOnly() {
        ClassResourceTest.useWifi();
        MainFrameTest.loginToMain();
        ArrayList<FileInfoBean> files = new ArrayList<>();
        for (String fileId : new String[]{"f1", "f2"}) {
            FileApi.getInstance().getFileInfo(RuntimeEnvironment.getApplication(), new ApiHandler<ResultFileInfoGet>() {
                public void onSuccess(int tag, ResultFileInfoGet data) {
                    files.add(data.result);
                }
                public void onError(int tag, ErrorInfo error) {
                }
                public void onGetting() {
                }
            }, UserInfoPrefs.getInstance().getAccessKey(), fileId);
            waitFor(() -> files.size() == (fileId.equals("f1") ? 1 : 2));
        }
        DownloadSelectorActivity selector = Robolectric.buildActivity(DownloadSelectorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadSelectorActivity.class).putExtra("fileList", files)).setup().get();
        RecyclerView rows = selector.getContentViewBinding().recyclerView;
        assertFalse(selector.getContentViewBinding().selectorButton.isEnabled());
        AttendanceTest.tap(rows, 0);
        assertTrue(selector.getContentViewBinding().selectorButton.isEnabled());

        tap(selector.getContentViewBinding().selectorButton);
        assertTrue(selector.isFinishing());
        waitFor(() -> FileMapStore.getInstance().getFile("f1") != null && FileMapStore.getInstance().getFile("f1").getDownloadState() == 3);
        assertNull(FileMapStore.getInstance().getFile("f2"));
    }

    /**
     * Leaves the stored download as a pause does after the given number of bytes: the engine has
     * no task for it and its temp file holds that many bytes (zeros, to tell them from the
     * server's).
     */
    static File leavePaused(StorageFileBean stored, int bytes) throws Exception {
        DownloadManager2.getInstance().stopAll();
        new File(stored.getPath()).delete();
        File temp = new File(stored.getPath() + ".temp");
        Files.write(temp.toPath(), new byte[bytes]);
        return temp;
    }
}
