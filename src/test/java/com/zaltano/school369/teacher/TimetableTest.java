/*
 * Covers the timetable tab against the server. timetable() logs in, switches to the tab and waits
 * until Monday's column holds its two lessons. courses reads the text views that one day column
 * places, and texts gathers every text under a view, depth first. The tests tap lessons and check
 * whether the overlap selector appears or the details screen starts, and what that screen opens
 * next.
 */
package com.zaltano.school369.teacher;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.CurriculumTableBean;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.attendance.AttendanceActivity;
import com.zaltano.school369.teacher.ui.curriculumTable.CurriculumTableFragment;
import com.zaltano.school369.teacher.ui.curriculumTable.LessonInfoActivity;
import com.zaltano.school369.teacher.ui.dialog.AlertDialogFragmentLessonSelector;
import com.zaltano.school369.teacher.ui.job.PublishJobChooseSubjectListActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12: the timetable tab, its overlapping-lessons selector and a lesson's details, against the stand-in. */
public class TimetableTest extends ServerTest {

    /** Logs in and shows the timetable tab, once its lessons are placed. */
    static CurriculumTableFragment timetable() {
        MainActivity main = MainFrameTest.loginToMain();
        main.selectTab(MainActivity.TAB_CURRICULUM);
        // The tab switch commits a fragment transaction, and running it now makes the fragment
        // findable by its tab tag.
        main.getSupportFragmentManager().executePendingTransactions();
        CurriculumTableFragment table = (CurriculumTableFragment) main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_CURRICULUM);
        // Monday's two lessons placed means the table has loaded.
        waitFor(() -> courses(table, R.id.fl_mon).size() == 2);
        return table;
    }

    /** The course views of a day's column, in the order placed. */
    static List<TextView> courses(CurriculumTableFragment table, int dayColumn) {
        List<TextView> list = new ArrayList<>();
        // Only the flipper's current page is read; a missing page or column gives an empty list.
        View page = table.getContentBinding().curriculumFlipper.getCurrentView();
        ViewGroup column = page == null ? null : (ViewGroup) page.findViewById(dayColumn);
        for (int i = 0; column != null && i < column.getChildCount(); i++) {
            // Children of the column that are not text views are skipped.
            if (column.getChildAt(i) instanceof TextView) {
                list.add((TextView) column.getChildAt(i));
            }
        }
        return list;
    }

    /** The texts of the text views under the view. */
    static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        if (view instanceof TextView) {
            list.add(((TextView) view).getText().toString());
        }
        // Parents come before their children, in child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            list.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return list;
    }

    /** Monday's two lessons overlap (08:00-08:45, 08:30-09:15), so a tap offers both; Friday's 10:00 lesson only touches the next one and opens directly. */
    @Test
    public void overlappingLessonsOfferAChoice() {
        CurriculumTableFragment table = timetable();
        courses(table, R.id.fl_mon).get(0).performClick();
        // The selector goes to the activity's framework fragment manager, not the support one,
        // under this tag.
        waitFor(() -> table.getActivity().getFragmentManager().findFragmentByTag("CurriculumTableFragment") != null);
        AlertDialogFragmentLessonSelector selector = (AlertDialogFragmentLessonSelector)
                table.getActivity().getFragmentManager().findFragmentByTag("CurriculumTableFragment");
        // The binding exists only once the dialog's view is created.
        waitFor(() -> selector.getContentViewBinding() != null);
        assertEquals(2, selector.getContentViewBinding().lessonRecyclerView.getAdapter().getItemCount());
        ((DialogFragment) selector).dismiss();

        List<TextView> friday = courses(table, R.id.fl_fri);
        // Friday's first lesson only touches the next one, so tapping it starts the details screen
        // directly.
        assertEquals(2, friday.size());
        friday.get(0).performClick();
        Intent lesson = shadowOf(table.getActivity()).getNextStartedActivity();
        assertEquals(LessonInfoActivity.class.getName(), lesson.getComponent().getClassName());
        // The lesson bean travels as a serializable extra named tableBean.
        assertEquals("高一(1)班", ((CurriculumTableBean) lesson.getSerializableExtra("tableBean")).teachingClassName);
    }

    /** A lesson's details open its class's attendance, and publishing a homework fetches the class and opens the publish screen with it. */
    @Test
    public void lessonOpensAttendanceAndPublish() {
        CurriculumTableFragment table = timetable();
        courses(table, R.id.fl_fri).get(0).performClick();
        // The click starts the details screen right away, so it is built here without waiting.
        LessonInfoActivity lesson = (LessonInfoActivity) Start.startNext(table.getActivity());
        // The details load from the server, so the room text is waited for.
        waitFor(() -> texts(lesson.getContentViewBinding().getRoot()).contains("教学楼A301"));
        assertTrue(texts(lesson.getContentViewBinding().getRoot()).contains("高一(1)班"));

        lesson.findViewById(R.id.rl_attendance).performClick();
        Intent attendance = shadowOf(lesson).getNextStartedActivity();
        assertEquals(AttendanceActivity.class.getName(), attendance.getComponent().getClassName());

        lesson.findViewById(R.id.rl_publish_homework).performClick();
        // Publishing fetches the class first, so the start arrives later and is waited for.
        waitFor(() -> shadowOf(lesson).peekNextStartedActivity() != null);
        Intent publish = shadowOf(lesson).getNextStartedActivity();
        assertEquals(PublishJobChooseSubjectListActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("h", publish.getStringExtra("useFor"));
        TeachingClassBean classBean = (TeachingClassBean) publish.getSerializableExtra("classBean");
        // The fetched class comes back as a serializable extra.
        assertEquals("3001", classBean.teachingClassId);
        assertEquals("K7Q2MX", classBean.inviteCode);
    }
}
