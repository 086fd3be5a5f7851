/*
 * Opens a class's member list after a typed login and checks listing and deletion by swipe. swipe
 * sends a real touch sequence through the window's decor view, so overlays on the list take part
 * as on a device. It then idles the main looper so the row's slide settles, and open tells from
 * the row's surface whether it stayed open.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltano.acc369common.ui.dialog.AlertDialogFragmentTwoButton;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.teachingClass.ClassMemberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11: the members of a class, opened from the class home's grid, against the stand-in. */
public class ClassMemberTest extends ServerTest {

    /** Logs in and opens the 成员 module of the current class from the class home's grid. */
    static ClassMemberActivity openMembers(String account) {
        MainActivity main = (MainActivity) next(LoginTest.typeLogin(account, "123456"));
        // The grid opens its module for the class the class home shows (its title), known once the class list has answered.
        TextView title = (TextView) ClassHomeTest.classHome(main).getView().findViewById(R.id.tv_middle);
        waitFor(() -> title.length() > 0);
        View header = ClassHomeTest.header(main);
        // Position 9 of the module grid opens the member module.
        ClassHomeTest.row((RecyclerView) header.findViewById(R.id.module_recycler_view), 9).performClick();
        ClassMemberActivity members = (ClassMemberActivity) next(main);
        waitFor(() -> names(members).size() > 0);
        return members;
    }

    /** The names shown in the member list, in order. */
    static List<String> names(ClassMemberActivity members) {
        RecyclerView list = members.getContentViewBinding().recyclerview;
        List<String> names = new ArrayList<>();
        // Skips adapter position 0, the refresh header, and the last item, which holds no member.
        for (int i = 1; i < list.getAdapter().getItemCount() - 1; i++) {
            ViewGroup content = (ViewGroup) ClassHomeTest.row(list, i).findViewById(R.id.ll_content);
            // The name sits in the third child of the row's content.
            names.add(((TextView) content.getChildAt(2)).getText().toString());
        }
        return names;
    }

    /** Swipes the list's row at the position left as a finger on the screen does (a mask over the list gets it first); returns the row. */
    static View swipe(Activity activity, RecyclerView list, int position) {
        PublishTest.views(activity, View.class);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // Window coordinates of the row's vertical middle, so the touch lands on that row.
        float y = at[1] + row.getHeight() / 2f;
        View screen = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Sent to the decor view rather than the list, so whatever covers the list sees the touch
        // first.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, y, 0));
        // Eleven moves from 560 to 160 in 40-pixel steps, timed at t + 600 - x: from 40 ms for x =
        // 560 up to 440 ms for x = 160.
        for (int x = 560; x >= 160; x -= 40) {
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 600 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 160, y, 0));
        // Half a second of looper time lets the row finish sliding before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        return row;
    }

    /** True when the row is a swipe row slid open (its surface moved left). */
    static boolean open(View row) {
        // A swipe row has two children, and the second is the surface that slides, so a negative
        // translation means the row is open.
        return row instanceof ViewGroup && ((ViewGroup) row).getChildCount() == 2 && ((ViewGroup) row).getChildAt(1).getTranslationX() < 0;
    }

    /** A self-registered teacher ("it") sees the class's students and the share button; deleting the second removes that one, also on the next read. */
    @Test
    public void membersListedAndDeleted() {
        ClassMemberActivity members = openMembers("teacher04");
        assertEquals(List.of("陈晨(2025001)", "周杰(2025005)", "何鹏(2024011)"), names(members));
        assertEquals(View.VISIBLE, members.findViewById(R.id.tv_right).getVisibility());

        RecyclerView list = members.getContentViewBinding().recyclerview;
        // Position 2 is the second member, whose delete button lies under the slid surface.
        swipe(members, list, 2).findViewById(R.id.bt_delete).performClick();
        // The confirmation is a platform fragment tagged delete, added some time after the click.
        waitFor(() -> members.getFragmentManager().findFragmentByTag("delete") != null);
        AlertDialogFragmentTwoButton confirm = (AlertDialogFragmentTwoButton) members.getFragmentManager().findFragmentByTag("delete");
        waitFor(() -> confirm.getContentViewBinding() != null);
        confirm.getContentViewBinding().firstButton.performClick(); // 是
        // Two names left means the delete answer has been handled.
        waitFor(() -> names(members).size() == 2);
        assertEquals(List.of("陈晨(2025001)", "何鹏(2024011)"), names(members));
        assertTrue(ShadowToast.showedToast(members.getString(R.string.delect_success)));
        // The first swipe after the delete opens the row it is made on.
        assertTrue(open(swipe(members, list, 1)));

        // A new activity from the same intent reloads from the server, so the deleted member must
        // be gone there too.
        ClassMemberActivity again = Robolectric.buildActivity(ClassMemberActivity.class, members.getIntent()).setup().get();
        waitFor(() -> names(again).size() > 0);
        assertEquals(List.of("陈晨(2025001)", "何鹏(2024011)"), names(again));
    }
}
