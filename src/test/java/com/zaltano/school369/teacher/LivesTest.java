/*
 * Drives the live-lesson screens through the UI. It logs in to the main frame, opens the lives
 * from module 6 of the class home fragment tagged "tab0", and then taps rows in the live list and
 * the recordings list. Rows are found by the text they show and tapped with raw touch events, so
 * the lists' item touch listeners handle them. The second test seeds LiveInfoPrefs with an old
 * signature and a past expiry. It then checks that opening the list replaces the signature and
 * that opening it again keeps the new one.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.live.LiveListActivity;
import com.zaltano.school369.teacher.ui.live.LiveVideoListActivity;
import com.zaltano.school369.teacher.ui.teachingClass.TeachingClassModuleFragmentNew;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.dao.LiveInfoPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J36: a class's lives, an ended live's recorded videos and their player, and the IM signature the
 * live list logs in with.
 */
public class LivesTest extends MessagingTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000. The L suffix makes the product a
     * long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** J36: the class's lives are listed and their messages read; an ended one lists its recordings, which play; one to come points to the PC. */
    @Test
    public void livesListRecordedVideosThatPlay() {
        MainActivity main = MainFrameTest.loginToMain();
        Activity lives = liveList(main);
        RecyclerView list = lives.findViewById(R.id.recyclerview);
        waitFor(() -> row(list, "函数的单调性 直播课") != null && row(list, "期末复习 直播课") != null);
        assertNotNull(row(list, "三角函数 答疑直播"));

        // A live still to come answers a tap with a toast instead of opening a screen, so only the
        // latest toast's text is checked.
        tap(list, row(list, "期末复习 直播课"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("教师直播助手"));

        tap(list, row(list, "函数的单调性 直播课"));
        Activity videos = next(lives);
        assertEquals(LiveVideoListActivity.class, videos.getClass());
        RecyclerView recordings = videos.findViewById(R.id.recycler_view);
        waitFor(() -> row(recordings, "函数的单调性") != null && row(recordings, "三角函数的图像") != null);
        tap(recordings, row(recordings, "三角函数的图像"));
        // Playback is checked through the fragment the recordings screen adds under the tag
        // "LiveVideoListActivity", not through a new activity.
        waitFor(() -> videos.getFragmentManager().findFragmentByTag("LiveVideoListActivity") != null);

        // The class's live messages were read in one batch.
        RecyclerView types = MessagesTest.messagesTab(main);
        waitFor(() -> row(types, "直播") != null && "".equals(MessagesTest.unread(types, "直播")));
    }

    /** The live list logs into IM with a new signature when the stored one has expired, and keeps a valid one. */
    @Test
    public void expiredSignatureIsRenewed() {
        MainActivity main = MainFrameTest.loginToMain();
        LiveInfoPrefs prefs = LiveInfoPrefs.getInstance();
        prefs.setUserSig("expired");
        // An expiry one day in the past makes isSaveDateValid false, which is asserted before the
        // list is opened.
        prefs.setUserSignExpiredTime(System.currentTimeMillis() - DAY);
        assertFalse(prefs.isSaveDateValid());

        liveList(main);
        waitFor(() -> !"expired".equals(prefs.getUserSig()));
        String renewed = prefs.getUserSig();
        assertTrue(prefs.isSaveDateValid());

        Activity again = liveList(main);
        waitFor(() -> row(again.findViewById(R.id.recyclerview), "期末复习 直播课") != null);
        // The second open must not replace the signature again; it stays equal to the one saved by
        // the first open.
        assertEquals(renewed, prefs.getUserSig());
    }

    /** Opens the lives from the class home's grid. */
    private static Activity liveList(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        // The class home is tab 0; executePendingTransactions above makes sure its fragment is
        // attached before it is looked up by tag.
        TeachingClassModuleFragmentNew home = (TeachingClassModuleFragmentNew) main.getSupportFragmentManager().findFragmentByTag("tab0");
        waitFor(() -> home.getView() != null);
        home.openModule(6);
        Activity lives = next(main);
        assertEquals(LiveListActivity.class, lives.getClass());
        return lives;
    }
}
