/*
 * Formats the current time or a given time as text and measures the gap between two time strings.
 * Each method builds its own SimpleDateFormat, so no formatter is shared between threads. Parse
 * failures are swallowed and show up as a zero gap or a false result.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    //获取系统当前时间，精确后面3位
    public static String currentDateTimeMillis(){
        Date date=new Date();
        // Pattern letter S prints the milliseconds as a plain number with no padding, e.g. 45 ms
        // becomes ".45".
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");//小写的mm表示的是分钟
        return sdf.format(date);
    }
    //获取系统当前时间，精确到秒
    public static String currentDateTime(){
        Date date=new Date();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }
    //获取格式化时间
    public static String formatDate(Date date){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }
    //指定时间间隔(毫秒数)
    public static long getMillisBetween(String startDate, String endDate) {
        // Stays 0 when either string fails to parse, so a bad input looks the same as two equal
        // times.
        long millis=0;
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
        try {
            Date s = sdf.parse(startDate);
            Date e = sdf.parse(endDate);
            // Math.abs makes the result the same whichever argument is earlier.
            millis = Math.abs(s.getTime()-e.getTime());
        } catch (Exception e) {
        }
        return millis;
    }
    //指定时间间隔(天)
    public static long getDaysBetween(String startDate, String endDate) {
        long millis = getMillisBetween(startDate, endDate);
        // Integer division drops partial days, e.g. 36 hours gives 1.
        return millis / (24 * 60 * 60 * 1000);
    }
    //将毫秒数时间转换成格式化时间字符串
    public static String formatMillis(long t){
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date(t);
        return format.format(date);
    }
    //自开始时间至今的时长
    public static String formatTimeSince(String startDate){
        // The current time is passed first, but formatDuration's result does not depend on
        // argument order.
        String currentDate =currentDateTime();
        return formatDuration(currentDate,startDate);
    }
    //指定时间间隔(天时分格式化)
    public static String formatDuration(String startDate, String endDate) {
        // ".0" is appended so second-precision strings such as "2020-01-01 10:00:00" match the
        // millisecond pattern.
        long millis = getMillisBetween(startDate +".0", endDate +".0");
        long days = millis / (24 * 60 * 60 * 1000);//天
        long hours = millis / (60 * 60 * 1000) % 24;//小时
        long minutes= millis / (60 * 1000) % 60;//分钟
        // Example: 90061000 ms gives 1 day, 1 hour, 1 minute, so "1天1小时1分钟". Zero parts are left
        // out, and a zero minute count prints "1分钟", so exactly 2 hours gives "2小时1分钟".
        return (days > 0 ? days +"天" : "")
                + (hours > 0 ? hours +"小时" : "")
                + (minutes > 0 ? minutes +"分钟" : "1分钟");
    }
    //startDate是否在endDate之后
    public static boolean isAfter(String startDate, String endDate) {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean is = false;
        try {
            Date s = sdf.parse(startDate);
            Date e = sdf.parse(endDate);
            // Strictly later only: equal times, or a string that fails to parse, give false.
            if (s.getTime()-e.getTime()>0){
                is=true;
            }
        } catch (Exception e) {
        }
        return is;
    }
}
