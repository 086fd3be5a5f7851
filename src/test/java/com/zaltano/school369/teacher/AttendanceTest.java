/*
 * Drives the teacher app in Robolectric from login to the attendance screens. openAttendance
 * reaches the list through the class home's module grid, and the tests then open the totals and
 * one attendance's detail. Each step waits with waitFor for the server's answer before reading
 * views. Rows are read through ClassHomeTest.row, whose position 0 is the list's refresh header.
 */
package com.zaltano.school369.teacher;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.databinding.PopupWindowRecyclerViewBinding;
import app.popup.RecyclerPopupWindow;

import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.attendance.AttendanceActivity;
import com.zaltano.school369.teacher.ui.attendance.AttendanceDetailActivity;
import com.zaltano.school369.teacher.ui.attendance.AttendanceStatisticsActivity;

import databinding2.AttendanceBinding;
import databinding2.AttendanceDetailBinding;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13: a class's attendance, one attendance's students and each student's totals, against the stand-in. */
public class AttendanceTest extends ServerTest {

    /** Logs in and opens 考勤 of the current class (高一(1)班) from the class home's grid. */
    static AttendanceActivity openAttendance() {
        MainActivity main = MainFrameTest.loginToMain();
        View header = ClassHomeTest.header(main);
        // Position 7 of the module grid is the attendance module.
        ClassHomeTest.row((RecyclerView) header.findViewById(R.id.module_recycler_view), 7).performClick();
        AttendanceActivity attendance = (AttendanceActivity) next(main);
        RecyclerView list = ((AttendanceBinding) attendance.getContentViewBinding()).recyclerView;
        // Header, rate chart and the class's five attendances (the newest not taken yet).
        waitFor(() -> list.getAdapter().getItemCount() == 2 + 2 + 5);
        return attendance;
    }

    static List<String> texts(View view) {
        return TimetableTest.texts(view);
    }

    /** The class's average rate (present or late over students: 100%, 75%, 75%, 75%) and the attendances taken head the list. */
    @Test
    public void attendanceListShowsRatesAndOpensTotals() {
        AttendanceActivity attendance = openAttendance();
        RecyclerView list = ((AttendanceBinding) attendance.getContentViewBinding()).recyclerView;
        // The rates average to (100 + 75 + 75 + 75) / 4 = 81.25, which is shown as 81%.
        waitFor(() -> texts(ClassHomeTest.row(list, 1)).contains("81%"));
        // Four attendances taken, since the fifth has not been taken yet.
        assertTrue(texts(ClassHomeTest.row(list, 1)).contains("4"));
        assertTrue(texts(ClassHomeTest.row(list, 4)).contains("12月07日 数学"));

        attendance.findViewById(R.id.tv_right).performClick();
        AttendanceStatisticsActivity totals = (AttendanceStatisticsActivity) next(attendance);
        RecyclerView rows = totals.getContentViewBinding().recyclerView;
        // Four students plus the two extra items of the list.
        waitFor(() -> rows.getAdapter().getItemCount() == 4 + 2);
        // 刘洋: four lessons, absent once, so 75%.
        assertEquals(List.of("刘洋", "2025002", "4", "1", "0", "0", "75%"), texts(ClassHomeTest.row(rows, 2)));
    }

    /** Marking the absent student late (which counts as attending) and saving raises the rate to 100%, also on the next read. */
    @Test
    public void changedStateIsSavedAndRecounted() throws ReflectiveOperationException {
        AttendanceActivity attendance = openAttendance();
        RecyclerView list = ((AttendanceBinding) attendance.getContentViewBinding()).recyclerView;
        ClassHomeTest.row(list, 4).performClick();
        AttendanceDetailActivity detail = (AttendanceDetailActivity) next(attendance);
        AttendanceDetailBinding binding = detail.getContentViewBinding();
        // The detail loads on its own; the 75% appears only once its answer is bound.
        waitFor(() -> "75%".equals(binding.rateText.getText().toString()));
        assertEquals("(1人)", binding.abCount.getText().toString());

        ClassHomeTest.row(binding.recyclerView, 4).performClick(); // 孙悦, absent
        // The state choices live in the activity's private filterPopup, which is reached by
        // reflection so one choice can be tapped.
        Field field = AttendanceDetailActivity.class.getDeclaredField("filterPopup");
        field.setAccessible(true);
        RecyclerView choices = ((PopupWindowRecyclerViewBinding) ((RecyclerPopupWindow) field.get(detail)).getBinding()).rvChoices;
        tap(choices, 2); // Late
        // The counts change as soon as the choice is made, before saving.
        assertEquals("(0人)", binding.abCount.getText().toString());
        assertEquals("(1人)", binding.laCount.getText().toString());

        detail.findViewById(R.id.tv_right).performClick(); // Save
        waitFor(() -> "100%".equals(binding.rateText.getText().toString()));

        // A fresh detail built from the same intent loads the attendance again, so the 100% and
        // the one late student must come from what was saved.
        AttendanceDetailActivity again = Robolectric.buildActivity(AttendanceDetailActivity.class, detail.getIntent()).setup().get();
        waitFor(() -> "100%".equals(again.getContentViewBinding().rateText.getText().toString()));
        assertEquals("(1人)", again.getContentViewBinding().laCount.getText().toString());
    }

    /** Taps the list's row at the position, as a finger would. */
    static void tap(RecyclerView list, int position) {
        // Passes the row's view so that MessagingTest.tap can aim its touch at it.
        MessagingTest.tap(list, ClassHomeTest.row(list, position));
    }
}
