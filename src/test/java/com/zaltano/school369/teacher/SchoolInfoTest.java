/*
 * Fills the school form that teacher02 reaches after logging in, driving each control as a user
 * would: the sex dialog by item index, the address dialog's wheels by drag gestures, the school
 * list by row click, then the submit button. The address comes before the school, since the school
 * list needs a region and shows only the chosen city's schools. Submit enables only once name,
 * sex, address and school are all filled. turn and shown move and read MyNumberPicker through
 * touch events, and turn hands value changes to the listener the shadow holds. A save is confirmed
 * by logging out and in again, which must land on MainActivity.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.common.MyNumberPicker;
import com.zaltano.school369.teacher.ui.resource.TeachingResourceFragment;
import com.zaltano.school369.teacher.ui.dialog.AlertDialogAddress;
import com.zaltano.school369.teacher.ui.user.SchoolListActivity;
import com.zaltano.school369.teacher.ui.user.UpdateSchoolActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNumberPicker;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.SessionUtil;

import databinding2.ActivitySchoolListBinding;
import databinding2.DialogAddressBinding;
import databinding2.UpdateSchoolBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6: a teacher without a school fills in name, sex, address and school after logging in. Real
 * graphics, so the address wheels show their names as on a device.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SchoolInfoTest extends ServerTest {

    /** teacher02 has no school: logging in opens the form. */
    private static UpdateSchoolActivity openForm() {
        // next returns the activity the login started; the cast fails the test if teacher02 is
        // routed anywhere but the form.
        return (UpdateSchoolActivity) next(LoginTest.typeLogin("teacher02", "123456"));
    }

    private static void pickSex(UpdateSchoolActivity form, int which) {
        form.findViewById(R.id.ll_sex).performClick();
        // Idling the main looper lets the click's dialog be shown before it is fetched as the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Items are picked by index: 0 gives 男, as the main test asserts.
        shadowOf(dialog).clickOnItem(which);
    }

    /** Opens the address dialog, turns its wheels to the province and city named, confirms. */
    private static void pickAddress(UpdateSchoolActivity form, String province, String city) {
        form.findViewById(R.id.ll_address).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The address dialog is a fragment added under the tag DialogFactory; its binding exposes
        // both wheels and the confirm view.
        AlertDialogAddress dialog = (AlertDialogAddress) form.getFragmentManager().findFragmentByTag("DialogFactory");
        DialogAddressBinding binding = dialog.getContentViewBinding();
        // The city name is looked for only after the province is set, for example a blank city for
        // a province without cities.
        turn(binding.provincePicker, province);
        turn(binding.cityPicker, city);
        // 确定 lies whole inside the sheet's window, which is as high as the sheet, not the screen.
        int[] at = new int[2];
        binding.confirmView.getLocationInWindow(at);
        View sheet = dialog.getDialog().getWindow().getDecorView();
        // performClick works even on a view that is off screen, so these two asserts are what
        // check that the confirm view fits inside the sheet and the sheet is shorter than the
        // form's window.
        assertTrue(at[0] + binding.confirmView.getWidth() <= sheet.getWidth());
        assertTrue(sheet.getHeight() < form.getWindow().getDecorView().getHeight());
        binding.confirmView.performClick();
        // Idling lets the confirm reach the form's address label before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The name on the wheel's middle row, the one chosen. */
    private static String shown(MyNumberPicker picker) {
        // NumberPicker keeps its selected value in an EditText child, and its other rows are drawn
        // rather than separate views, so the first EditText found is the middle row.
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i) instanceof EditText) {
                return ((EditText) picker.getChildAt(i)).getText().toString();
            }
        }
        throw new AssertionError("no middle row");
    }

    /** Drags the wheel up a row at a time, as a finger does, until the middle row shows the name. */
    private static void turn(MyNumberPicker picker, String name) {
        float x = picker.getWidth() / 2f;
        float y = picker.getHeight() / 2f;
        // One pixel past the touch slop makes the first move begin a drag instead of counting as a
        // tap.
        float slop = ViewConfiguration.get(picker.getContext()).getScaledTouchSlop() + 1;
        // The wheel shows three rows.
        float row = picker.getHeight() / 3f;
        // Each pass drags one row; the loop ends when the middle row shows the name, and the
        // assert caps the passes: with maxValue 2, passes 0, 1 and 2 run and a name still missing
        // fails on pass 3 instead of looping forever.
        for (int rows = 0; !name.equals(shown(picker)); rows++) {
            assertTrue(name + " not on the wheel", rows <= picker.getMaxValue());
            // The value before the drag tells whether this pass changed it.
            int before = picker.getValue();
            long t = SystemClock.uptimeMillis();
            // All four events share one down time t and sit 0, 100, 1000 and 3000 ms after it, a
            // slow one-row drag whose low velocity keeps the wheel from flinging past the next
            // row.
            touch(picker, t, 0, MotionEvent.ACTION_DOWN, x, y);
            touch(picker, t, 100, MotionEvent.ACTION_MOVE, x, y - slop);
            touch(picker, t, 1000, MotionEvent.ACTION_MOVE, x, y - slop - row);
            touch(picker, t, 3000, MotionEvent.ACTION_UP, x, y - slop - row);
            // One second of idle lets the wheel's scroll and snap to a row finish before the value
            // is read.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            // Robolectric's NumberPicker shadow keeps the change listener from the picker: hand it
            // the change as the picker does on a device.
            NumberPicker.OnValueChangeListener listener =
                    ((ShadowNumberPicker) Shadow.extract(picker)).getOnValueChangeListener();
            // Skipped when no listener is set or the drag left the value unchanged.
            if (listener != null && picker.getValue() != before) {
                listener.onValueChange(picker, before, picker.getValue());
            }
        }
    }

    private static void touch(View view, long down, long after, int action, float x, float y) {
        // Each event's time is the shared down time plus its offset, so a gesture's events keep
        // their spacing; recycle hands the event back to MotionEvent's pool after dispatch.
        MotionEvent event = MotionEvent.obtain(down, down + after, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The school names that the list shows. */
    private static List<String> shownSchools(SchoolListActivity list) {
        // A row's String tag is taken as its school name; children without a String tag are left
        // out.
        ViewGroup rows = ((ActivitySchoolListBinding) list.getContentViewBinding()).recyclerView;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            Object tag = rows.getChildAt(i).getTag();
            if (tag instanceof String) {
                names.add((String) tag);
            }
        }
        return names;
    }

    /**
     * The same tag lookup as shownSchools, but it returns the row view and throws with the
     * school's name when no row matches.
     */
    private static View shownSchool(SchoolListActivity list, String name) {
        ViewGroup rows = ((ActivitySchoolListBinding) list.getContentViewBinding()).recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(rows.getChildAt(i).getTag())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not shown");
    }

    /** J6: name, sex, a city of the server's province list and a school of that city, saved: home. */
    @Test
    public void fillInSchoolOpensMainFrame() {
        UpdateSchoolActivity form = openForm();
        UpdateSchoolBinding binding = form.getContentViewBinding();
        binding.nameEdit.setText("李华");
        pickSex(form, 0);
        assertEquals("男", binding.sexLabel.getText().toString());
        // A province without cities: the city wheel's middle row is blank (a space), not 0.
        pickAddress(form, "香港特别行政区", " ");
        // With a blank city only the province is shown.
        assertEquals("香港特别行政区", binding.addressLabel.getText().toString());
        pickAddress(form, "广东省", "深圳市");
        // Once a city is picked, province and city are joined with 、.
        assertEquals("广东省、深圳市", binding.addressLabel.getText().toString());

        form.findViewById(R.id.ll_school).performClick();
        SchoolListActivity list = (SchoolListActivity) next(form);
        // Only the Shenzhen school: the province's other two are in Guangzhou.
        waitFor(() -> !shownSchools(list).isEmpty());
        assertEquals(Arrays.asList("深圳市南山实验学校"), shownSchools(list));
        // Clicking a row must finish the list with a result; Robolectric does not deliver results
        // by itself, so receiveResult hands the list's result code and intent to the form for the
        // request the form started.
        shownSchool(list, "深圳市南山实验学校").performClick();
        assertTrue(list.isFinishing());
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("深圳市南山实验学校", binding.schoolLabel.getText().toString());

        // Name, sex, address and school are all set, so submit must be enabled.
        assertTrue(binding.submitButton.isEnabled());
        binding.submitButton.performClick();
        Activity main = next(form);
        assertEquals(MainActivity.class, main.getClass());
        // A teacher without a class: the resources tab shows its empty view in place of its content.
        MainActivity home = (MainActivity) main;
        home.selectTab(MainActivity.TAB_RESOURCE);
        // Running the pending transactions makes the resources fragment findable under its tag,
        // tab plus TAB_RESOURCE, at once.
        home.getSupportFragmentManager().executePendingTransactions();
        TeachingResourceFragment resources = (TeachingResourceFragment) home.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_RESOURCE);
        assertTrue(resources.getEmptyView().isShown());
        // Laying out gives the views measured sizes, so the content root's height of 0 is a
        // measured result and not the default of a view never laid out.
        ClassResourceTest.layOut(home);
        assertEquals(0, resources.getContentBinding().getRoot().getHeight());
        // Saved: the next login goes straight to the main frame.
        SessionUtil.logout(form);
        assertEquals(MainActivity.class, next(LoginTest.typeLogin("teacher02", "123456")).getClass());
    }

    /** The school list waits for a region: the screen asks for one first. */
    @Test
    public void schoolBeforeAddressIsRefused() {
        UpdateSchoolActivity form = openForm();
        form.findViewById(R.id.ll_school).performClick();
        // Without an address the school click only shows the toast and starts no activity.
        assertEquals("请先选择所在区域", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).peekNextStartedActivity());
    }

    /** Save stays off while a field is empty; a school typed by hand counts as filled in. */
    @Test
    public void saveIsRefusedWithAFieldEmpty() {
        UpdateSchoolActivity form = openForm();
        UpdateSchoolBinding binding = form.getContentViewBinding();
        // Nothing is filled yet, so save starts off.
        assertFalse(binding.submitButton.isEnabled());
        pickSex(form, 1);
        pickAddress(form, "北京市", "北京市");
        // "找不到我的学校？ 点击手动输入": the school is typed instead.
        form.findViewById(R.id.ll_tip).performClick();
        binding.schoolEdit.setText("北京市第九中学");
        // Typed text is mirrored into schoolLabel, which is how a hand-typed school counts as
        // filled in.
        assertEquals("北京市第九中学", binding.schoolLabel.getText().toString());
        // Sex, address and school are set but the name is still empty, so save stays off until the
        // name is typed below.
        assertFalse(binding.submitButton.isEnabled());
        binding.nameEdit.setText("李华");
        assertTrue(binding.submitButton.isEnabled());
    }
}
