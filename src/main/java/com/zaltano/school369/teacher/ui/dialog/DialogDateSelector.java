/*
 * Dialog fragment for picking a moment within the next 90 days, using a day picker counted from
 * today plus hour and minute pickers. configure supplies the starting time and the listener before
 * the dialog is shown. onCreateDialog then runs initTime, which derives the day offset and the
 * starting hour and minute and replaces baseTime with the current moment, and only then runs
 * bindViews, which builds the pickers from those fields. Each picker change calls clampToNow, and
 * the right button turns the picks back into milliseconds for the listener.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.zaltano.acc369common.ui.dialog.YsDialogFragment;
import com.zaltano.framework.util.AspLog;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.common.MyNumberPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择Dialog
 *
 */

public class DialogDateSelector extends YsDialogFragment implements
        View.OnClickListener {

    private static final String TAG = "DialogDateSelector";

    protected Activity activity;
    private Button leftButton;
    private Button rightButton;
    protected Dialog dialog;
    private MyNumberPicker datePicker;
    private MyNumberPicker hourPicker;
    private MyNumberPicker minutePicker;
    private DateSelectedListener listener;
    private long baseTime = 0;//指定日期，0代表当前
    private int dayOffset = 0;//距离当前的天数
    /**
     * Hour and minute shown first; initTime sets them from the current time or from a future
     * baseTime.
     */
    private int initialHour = 0;
    private int initialMinute = 0;


    /**
     * Scratch calendar reused by initTime, clampToNow and the confirm handler.
     */
    private Calendar calendar;

    public interface DateSelectedListener {
        void onDateSelected(long time);
    }

    public static DialogDateSelector newInstance() {
        DialogDateSelector frag = new DialogDateSelector();
        return frag;
    }

    public void configure(long baseTime, DateSelectedListener listener) {
        this.baseTime = baseTime;
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        activity = getActivity();
        LayoutInflater inflate = activity.getLayoutInflater();
        View view = inflate.inflate(R.layout.dialog_date_selector2, null);
        dialog = new Dialog(activity, R.style.Theme_dialog);

        // The content is three quarters of the display width and fills the parent's height.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(activity.getWindowManager()
                .getDefaultDisplay().getWidth() * 3 / 4,
                ViewGroup.LayoutParams.MATCH_PARENT

        );
        dialog.setContentView(view, params);
        // initTime must run before bindViews, because bindViews reads dayOffset, initialHour and
        // initialMinute, and the day labels add picker values to baseTime, which initTime resets
        // to now.
        initTime();
        bindViews(view);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    protected void bindViews(View view) {
        rightButton = (Button) view.findViewById(R.id.btn_right);
        leftButton = (Button) view.findViewById(R.id.btn_left);

        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);

        this.datePicker = (MyNumberPicker) view.findViewById(R.id.pv_date);
        this.hourPicker = (MyNumberPicker) view.findViewById(R.id.pv_hour);
        this.minutePicker = (MyNumberPicker) view.findViewById(R.id.pv_min);

        // Indices 0 to 89 give 90 selectable days, with index 0 as today; wrapping is turned off
        // below so scrolling past the last day does not return to today.
        datePicker.setMinValue(0);
        datePicker.setMaxValue(89);
        datePicker.setFormatter(new MyNumberPicker.PickerFormatter() {
            @Override
            public String format(int value) {
                // The long literals keep the product in long arithmetic; in int it would overflow
                // from 25 days on, since 25 days are 2,160,000,000 ms. Index 2 shows the date
                // 172,800,000 ms after baseTime.
                return formatDate(value * 24l * 60l * 60l * 1000l + baseTime);
            }
        });
        datePicker.setWrapSelectorWheel(false);

        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);

        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);

        datePicker.setValue(dayOffset);
        hourPicker.setValue(initialHour);
        minutePicker.setValue(initialMinute);

        datePicker.setOnValueChangedListener(new MyNumberPicker.PickerValueChangedListener() {
            @Override
            public void onValueChange(MyNumberPicker picker, int oldVal, int newVal) {
                clampToNow();
            }
        });

        hourPicker.setOnValueChangedListener(new MyNumberPicker.PickerValueChangedListener() {
            @Override
            public void onValueChange(MyNumberPicker picker, int oldVal, int newVal) {
                clampToNow();
            }
        });

        minutePicker.setOnValueChangedListener(new MyNumberPicker.PickerValueChangedListener() {
            @Override
            public void onValueChange(MyNumberPicker picker, int oldVal, int newVal) {
                clampToNow();

            }
        });
    }

    /**
     * Moves a time to midnight of its day in the default time zone by zeroing hour, minute, second
     * and millisecond.
     */
    private static long startOfDay(long mills) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(mills);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    private static String formatDate(long mills) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(mills);
    }

    private void initTime() {

        long now = new Date().getTime();
        calendar = Calendar.getInstance();

        // A zero or past baseTime starts at the current time with day offset 0; only a future
        // baseTime sets a day offset and uses its own hour and minute.
        if (baseTime == 0 || now >= baseTime) {
            calendar.setTimeInMillis(now);
        } else {
            // Calendar days between today and the date of a future baseTime; tomorrow morning gives
            // an offset of 1.
            dayOffset = (int) Math.round((startOfDay(baseTime) - startOfDay(now)) / (24d * 60 * 60 * 1000));
            calendar.setTimeInMillis(baseTime);
        }

        this.initialHour = calendar.get(Calendar.HOUR_OF_DAY);
        this.initialMinute = calendar.get(Calendar.MINUTE);

        // From here on, baseTime is the moment the dialog was built, so day index 0 means that day
        // and the confirm handler adds whole days to it.
        this.baseTime = now;
    }

    /**
     * Acts only while today is selected. If the chosen hour is before the current hour, it is
     * raised to that hour, and then the minute is raised to the current minute if it is smaller.
     * At 14:30, picking 13:10 today becomes 14:30, while 14:10 stays as it is because the hour is
     * not earlier.
     */
    private void clampToNow() {
        if (this.datePicker.getValue() == 0) {
            long newNow = new Date().getTime();
            calendar.setTimeInMillis(newNow);

            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int min = calendar.get(Calendar.MINUTE);

            if (this.hourPicker.getValue() < hour) {
                this.hourPicker.setValue(hour);

                if (this.minutePicker.getValue() < min) {
                    this.minutePicker.setValue(min);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Closes without calling the listener.
                dismiss();
                break;
            case R.id.btn_right:
                if (this.listener != null) {
                    // Adds whole days to the build-time moment, then overwrites hour and minute,
                    // so seconds and milliseconds stay those of the build time; index 1 with 08:15
                    // gives the next day at 08:15.
                    long time = baseTime + (datePicker.getValue() * 24L * 60 * 60 * 1000);

                    calendar.setTimeInMillis(time);

                    int hour = hourPicker.getValue();
                    int minute = minutePicker.getValue();

                    calendar.set(Calendar.HOUR_OF_DAY, hour);
                    calendar.set(Calendar.MINUTE, minute);


                    long milliSecondlong = calendar.getTime().getTime();
                    AspLog.b(TAG, "confirm time:" + calendar.getTime().getTime());
                    listener.onDateSelected(milliSecondlong);
                }
                // The dialog also closes when no listener is set, and then nothing is reported.
                dismiss();
                break;

            default:
                break;
        }
    }

}
