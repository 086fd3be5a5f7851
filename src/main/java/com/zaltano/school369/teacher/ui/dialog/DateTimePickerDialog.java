/*
 * Builds an AlertDialog with a date picker and a 24-hour time picker, fills the pickers from a
 * text like the ones this class formats, and writes the chosen value back into an EditText. show2
 * inflates the layout, stores both pickers in fields and calls initPickers. After that, every date
 * or time change runs onDateChanged, which reads both pickers and refreshes formattedDateTime. The
 * positive button copies that string into the edit text, and the negative button clears it.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.zaltano.school369.teacher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 时间选择对话框
 *
 */
public class DateTimePickerDialog implements DatePicker.OnDateChangedListener,TimePicker.OnTimeChangedListener{
    
    private DatePicker datePicker;
    private TimePicker timePicker;
    private AlertDialog dialog;
    
    /*
     * 日期时间格式化
     */
    private String formattedDateTime;
    private String dateTimeText = "";
    private Activity activity;
    
    public DateTimePickerDialog(Activity activity,String dateTimeText){
        this.activity=activity;
        this.dateTimeText =dateTimeText;
    }
    
    /**
     * 初始化日期选择器
     * @param dp
     * @param tp
     */
    public void initPickers(DatePicker dp,TimePicker tp){
        // 初始化年月日时分
        Calendar c = Calendar.getInstance();
        // Month gets +1 because Calendar months start at 0; hour and minute are not zero-padded
        // here, unlike the formatted output.
        if(dateTimeText==null || "".equals(dateTimeText)){
            //若为空，则采用当前时间
            dateTimeText=c.get(Calendar.YEAR)+"年"+(c.get(Calendar.MONTH)+1)+"月"+c.get(Calendar.DAY_OF_MONTH) +"日"+" "+
                    c.get(Calendar.HOUR_OF_DAY) +":"+c.get(Calendar.MINUTE);
        }else{
            //若不为空，则对其进行重设置
            c=parseDateTime(dateTimeText);
        }
        // init also registers this object as the date listener, so each later date change
        // refreshes formattedDateTime.
        dp.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), this);
        tp.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        tp.setCurrentMinute(c.get(Calendar.MINUTE));
    }
    
    public AlertDialog show2(final EditText et,int titleResId)
    {
        LinearLayout layout =(LinearLayout)activity.getLayoutInflater().inflate(R.layout.dialog_datetime_picker,null);
        datePicker=(DatePicker) layout.findViewById(R.id.dp_date);
        timePicker=(TimePicker) layout.findViewById(R.id.tp_time);
        
        initPickers(datePicker,timePicker);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(this);
        
        dialog=new AlertDialog.Builder(activity)
        .setTitle(dateTimeText)
        .setView(layout)
        .setPositiveButton("设置", new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 为编辑框设置日期时间
                et.setText(formattedDateTime);
            }
        
        })
        .setNegativeButton("取消", new DialogInterface.OnClickListener(){

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //这里现将编辑框清空
                et.setText("");
            }
        
        })
        .show();
        // A positive resource ID replaces the text title set above; zero or less keeps the initial
        // date-time text as the title.
        if(titleResId > 0)
        {
          dialog.setTitle(titleResId);
        }
        //按选择器当前值生成格式化的日期时间
        onDateChanged(null, 0, 0, 0);
        // The onDateChanged call just above fills formattedDateTime from the pickers' starting
        // values, so pressing the positive button without touching a picker writes a formatted
        // value instead of null.
        return dialog;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // Both listeners share one update, which ignores its arguments.
        onDateChanged(null, 0, 0, 0);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
            int dayOfMonth) {
        // 获得日历实例
        Calendar calendar = Calendar.getInstance();

        // Reads the stored picker fields, not the arguments, so it depends on show2 having set
        // both; seconds carry over from the current time, but the pattern drops them.
        calendar.set(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
                timePicker.getCurrentMinute());
        formattedDateTime = new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(calendar.getTime());
    }

    /**
     * 解析日期时间字串
     * @param dateTimeText
     * @return
     */
    private Calendar parseDateTime(String dateTimeText) {
        Calendar c = Calendar.getInstance(); 
        // Splits at the first day marker, so the part before holds year, month and day and the
        // part after holds the time; the year and month markers and the colon then split these
        // further, and trim removes the space after the day marker.
        String _dateTimeText = substringAround(dateTimeText,"日","index","front");
        //默认以年月日为关键词进行匹配提取
        String  _time = substringAround(dateTimeText,"日","index","back");
        String year=substringAround(_dateTimeText,"年","index","front");
        String  yearmonth=substringAround(_dateTimeText,"年","index","back");
        String month=substringAround(yearmonth,"月","index","front");
        String day=substringAround(yearmonth,"月","index","back");
        
        String hour=substringAround(_time,":","index","front");
        String minute=substringAround(_time,":","index","back");
        

        // Month is reduced by one for Calendar's 0-based months; a missing marker yields an empty
        // piece, and an empty or non-numeric piece makes Integer.valueOf throw
        // NumberFormatException.
        c.set(Integer.valueOf(year.trim()),
              Integer.valueOf(month.trim())-1,
              Integer.valueOf(day.trim()),
              Integer.valueOf(hour.trim()),
              Integer.valueOf(minute.trim()));
        return c;
       
    }
    
    
    /**
     * Returns the text before or after splitStr. searchingType "index" uses the first match and
     * any other value uses the last. type "front" takes the part before it and any other value the
     * part after. With no match the result is empty. For example ("ab:cd", ":", "index", "front")
     * gives "ab", and with "back" it gives "cd".
     */
    public static String substringAround(String src,String splitStr,String searchingType,String type)
    {
        String _temp="";
        int index=0;
       if(searchingType.equalsIgnoreCase("index"))
       {
        index = src.indexOf(splitStr);
       }
       else
       {
           index=src.lastIndexOf(splitStr);
       }
       if(type.equalsIgnoreCase("front"))
       {
           if(index!=-1){
               return src.substring(0,index);
           }
       }
       else
       {
           if(index!=-1){
               // Skips only one character past the match, so splitStr is expected to be a single
               // character.
               _temp= src.substring(index+1,src.length());
           }
       }
       
        return _temp;
    }
    
}
