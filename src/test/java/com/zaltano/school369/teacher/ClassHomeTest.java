/*
 * Checks the class home tab of the main frame after login. Its feed list carries a header row with
 * the banners and the module grid, then message rows, with paging at the end. The helpers here are
 * shared by the other screen tests: row forces a layout so that any adapter position has a bound
 * view, and rows counts items by view type.
 */
package com.zaltano.school369.teacher;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewFlipper;

import com.zaltano.acc369common.ui.notification.NotificationDetailActivity;
import com.zaltano.acc369common.ui.teachingClass.CommonTeachingClassModuleFragment;
import com.zaltano.framework.view.recyclerview.XRecyclerView;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.exam.JobTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J10: the class home of the main frame (module grid, banners, class feed) against the stand-in. */
public class ClassHomeTest extends ServerTest {

    static CommonTeachingClassModuleFragment<?> classHome(MainActivity main) {
        // The class home is the main activity's fragment tagged tab0.
        return (CommonTeachingClassModuleFragment<?>) main.getSupportFragmentManager().findFragmentByTag("tab0");
    }

    static XRecyclerView feed(MainActivity main) {
        return (XRecyclerView) classHome(main).getView().findViewById(R.id.recyclerview);
    }

    /** The class home's header row: banners and module grid. */
    static View header(MainActivity main) {
        XRecyclerView list = feed(main);
        // Waits until the adapter holds more than two items, so that position 1 can be laid out
        // and bound.
        waitFor(() -> list.getAdapter().getItemCount() > 2);
        return row(list, 1);
    }

    /** The number of message rows in the feed. */
    static int messageRows(XRecyclerView list) {
        return rows(list, CommonTeachingClassModuleFragment.TypeInfo.TYPE_MESSAGE);
    }

    /** The number of the feed's rows of the type. */
    static int rows(XRecyclerView list, int type) {
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows += list.getAdapter().getItemViewType(i) == type ? 1 : 0;
        }
        return rows;
    }

    /** The view of the list's row at the adapter position (the refresh header is position 0), bound as after a frame. */
    static View row(RecyclerView list, int position) {
        // An exact 4000-pixel-high layout brings far rows on screen, because
        // findViewHolderForAdapterPosition only finds holders for rows that have been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Rows without a data binding are returned as laid out. Bound rows have their pending
        // bindings run now instead of on the next frame.
        if (DataBindingUtil.getBinding(row) != null) {
            DataBindingUtil.getBinding(row).executePendingBindings();
        }
        return row;
    }

    /** The class home shows the grid, the class's banners and the newest ten messages; a row opens its screen. */
    @Test
    public void classHomeShowsGridBannersAndFeed() {
        MainActivity main = MainFrameTest.loginToMain();
        XRecyclerView list = feed(main);
        waitFor(() -> messageRows(list) == 10);
        View header = header(main);
        waitFor(() -> ((ViewFlipper) header.findViewById(R.id.vf_op_advert)).getChildCount() == 2);
        assertEquals(12, ((RecyclerView) header.findViewById(R.id.module_recycler_view)).getAdapter().getItemCount());

        // Newest first: a notification (type 8), then an exam (type 2) of class 3001.
        row(list, 3).performClick();
        assertEquals(NotificationDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        row(list, 4).performClick();
        Intent exam = shadowOf(main).getNextStartedActivity();
        assertEquals(JobTypeActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("e", exam.getStringExtra("type"));
        assertEquals("3001", exam.getStringExtra("teachingClassId"));
    }

    /** The feed loads its second page at the end of the list, then says there is no more. */
    @Test
    public void feedPagesUpToTheTotal() {
        MainActivity main = MainFrameTest.loginToMain();
        XRecyclerView list = feed(main);
        waitFor(() -> messageRows(list) == 10);
        // The second page brings five more messages: 10 + 5 = 15, the whole feed.
        classHome(main).onLoadMore();
        waitFor(() -> messageRows(list) == 15);
        classHome(main).onLoadMore();
        // Drives the looper once so the answer to the last load is handled before the toast is
        // read.
        waitFor(() -> true);
        assertEquals("无更多的数据...", ShadowToast.getTextOfLatestToast());
        assertEquals(15, messageRows(list));
        // The end of the feed is marked by one look-more row, and the message count stays at 15.
        assertEquals(1, rows(list, CommonTeachingClassModuleFragment.TypeInfo.TYPE_LOOK_MORE));
    }
}
