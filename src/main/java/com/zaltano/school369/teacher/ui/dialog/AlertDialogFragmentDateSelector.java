/*
 * Shows a centred dialog with year, month and day NumberPickers that start at today's date, and
 * hands the chosen date to an OnDateSelectListener as a zero-padded year-month-day string.
 * initCalendar fills the year, month, day and maxDay fields before the pickers are configured. The
 * change listeners write each new picker value back into those fields, so getDateString always
 * reads the last values shown. A change of year or month also runs updateDayRange, which shrinks
 * or grows the day picker to the length of that month. The OK button reports the date and
 * dismisses, while Cancel only dismisses.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zaltano.acc369common.ui.dialog.YsDialogFragment;
import com.zaltano.school369.teacher.R;

import java.util.Calendar;

public class AlertDialogFragmentDateSelector extends YsDialogFragment {
    protected Activity activity;
    protected Dialog dialog;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    private Calendar calendar;
    private int year;//当前日期
    /**
     * Holds a 1-based month from 1 to 12, not Calendar's 0-based MONTH, because getDateString
     * prints it directly.
     */
    private int month;
    private int day;
    private int maxDay;//当月最大天数

    private OnDateSelectListener dateListener;

    public static AlertDialogFragmentDateSelector newInstance(){
        return new AlertDialogFragmentDateSelector();
    }

    public void setDateSelectListener(OnDateSelectListener listener){
        this.dateListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        View titleView = activity.getLayoutInflater().inflate(R.layout.dialog_date_selector, null);
        dialog = new Dialog(activity, R.style.Theme_dialog);
        // The width is three quarters of the display width, so a 1080 px wide display gives an 810
        // px wide dialog.
        dialog.setContentView(titleView,new ViewGroup.LayoutParams(activity.getWindowManager()
                .getDefaultDisplay().getWidth() * 3 / 4, WindowManager.LayoutParams.MATCH_PARENT));

        initViews(titleView);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    void initViews(View dialogView){
        // This must run before the pickers are set up, because their starting values and the day
        // range come from the fields it fills.
        initCalendar();

        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) dialogView.findViewById(R.id.tv_ok);

        tvCancel.setOnClickListener(clickListener);
        tvOk.setOnClickListener(clickListener);

        yearPicker = (NumberPicker) dialogView.findViewById(R.id.np_year);
        monthPicker = (NumberPicker) dialogView.findViewById(R.id.np_month);
        dayPicker = (NumberPicker) dialogView.findViewById(R.id.np_day);

        // The range is set before setValue because NumberPicker clamps a value to its current
        // bounds.
        yearPicker.setMaxValue(2100);
        yearPicker.setMinValue(1900);
        yearPicker.setValue(year);

        monthPicker.setMaxValue(12);
        monthPicker.setMinValue(1);
        monthPicker.setValue(month);

        dayPicker.setMinValue(1);
        // The day picker starts with the length of the current month, not a fixed 31.
        dayPicker.setMaxValue(maxDay);
        dayPicker.setValue(day);

        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Storing the year before updateDayRange matters, because that method reads the
                // field. For example, moving from 2024 to 2023 with February 29 selected clamps
                // the day to 28.
                year = newVal;
                updateDayRange();
            }
        });

        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                month = newVal;
                updateDayRange();
            }
        });

        dayPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The day picker only updates the field, since a day change never alters the range
                // of days.
                day = newVal;
            }
        });

    }

    /**
     * The 0-based MONTH is read and one is added to give the current 1-based month.
     * Example: in May, MONTH reads 4 and month becomes 5.
     */
    private void initCalendar(){
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        //获取最大天数
        calendar.set(year, month, 1);
        // Calendar reads the 1-based month as the next 0-based month, so this lands on day 1 of
        // the following month. DATE 0 then rolls back one day to the last day of the wanted month.
        // For May 2024, month 5 becomes June 1 and rolls back to May 31, so maxDay is 31. For
        // December, month 12 rolls into January of the next year and then back to December 31.
        calendar.set(Calendar.DATE, 0);
        maxDay = calendar.get(Calendar.DATE);
    }

    /**
     * Recomputes maxDay for the selected year and month in the same way as initCalendar, and keeps
     * the day picker and the day field inside that range.
     */
    private void updateDayRange(){
        calendar.set(year, month, 1);
        calendar.set(Calendar.DATE, 0);
        maxDay = calendar.get(Calendar.DATE);
        // The value is clamped and the field updated before the maximum shrinks. For example,
        // March 31 changed to February 2023 gives maxDay 28, so both the picker and the day field
        // become 28.
        if(dayPicker.getValue() > maxDay){
            dayPicker.setValue(maxDay);
            day = maxDay;
        }
        dayPicker.setMaxValue(maxDay);
    }

    /**
     * 获取格式：yyyy-MM-dd
     */
    public String getDateString(){
        // Single digits get a leading zero, so the year 2024 with month 3 and day 7 gives
        // "2024-03-07".
        String sMonth = month < 10 ? "0" + month : "" + month;
        String sDay = day < 10 ? "0" + day : "" + day;
        return (year + "-" + sMonth + "-" + sDay);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_cancel:
                    dismiss();
                    break;

                case R.id.tv_ok:
                    // The string passed on is built from the fields that the picker listeners keep
                    // in sync, and the dialog closes after the listener returns.
                    dateListener.onDateSelect(getDateString());
                    dismiss();
                    break;
            }

        }
    };

    /**
     * Receives the selected date string when OK is pressed.
     */
    public interface OnDateSelectListener{
        public void onDateSelect(String date);
    }

}
