/*
 * Formats millisecond timestamps as text. A few fixed patterns delegate to one general formatter,
 * and a relative form gives labels such as "刚刚", "N分钟前", "今天", "昨天" or a date, measured against
 * the app's server-copy time. Day boundaries and clock fields use the device's default calendar
 * and time zone, so results depend on the device settings.
 */
package com.netease.bimdesk.util;

import com.netease.bimdesk.ui.BimApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Whole seconds since the epoch, truncated by integer division and then narrowed to int.
     */
    public static int currentTimeSeconds(){
        return (int)(new Date().getTime()/1000);
    }

    public static String formatDate(long timeMillis){
        return format(timeMillis, "yyyy-MM-dd");
    }

    public static String formatDateTime(long timeMillis){
        return format(timeMillis, "yyyy:MM:dd HH:mm:ss");
    }

    public static String formatDateMinute(long timeMillis){
        return format(timeMillis, "yyyy.MM.dd  HH:mm");
    }

    public static String formatTimeCompact(long timeMillis){
        return format(timeMillis, "HHmmss");
    }

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * callers or threads.
     */
    public static String format(long timeMillis, String formatStr){
        Date date = new Date(timeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Bands are checked in order: under a minute, under an hour, then the calendar day of the
     * timestamp. Each day band gets an "HH:mm" suffix, for example "昨天 09:15".
     */
    public static String formatRelative(long date){
        long now = BimApplication.getInstance().getServerCopyTime();
        Date date0 = new Date(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date today = calendar.getTime();
        // The calendar is already at midnight of "now", so moving to day 1 gives midnight on
        // January 1 of the current year.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        Date thisYear = calendar.getTime();
        Date yesterday = new Date(today.getTime() - 24*60*60*1000);
        Date beforeYesterday = new Date(yesterday.getTime() - 24*60*60*1000);
        // If the timestamp lies after "now", df is negative and falls into the first band, giving
        // "刚刚".
        long df = now - date;
        if(df < 60*1000)
            return "刚刚";
        // For example, df = 150000 ms gives 150000 / 60000 = 2, so the result is "2分钟前". Integer
        // division always rounds down.
        if(df<1000*60*60){
            long minutes = df/(1000*60);
            return minutes+"分钟前";
        }
        String relative = "";
        // A time earlier today but more than an hour ago reaches this point and becomes "今天
        // HH:mm". "Yesterday" means from exactly 24 hours before today's midnight.
        if(!date0.before(today)){
            relative = "今天";
        }else if(!date0.before(yesterday)){
            relative = "昨天";
        }else
            if(!date0.before(thisYear)){
                relative = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date0);
            }else{
                relative = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date0);
            }
        relative += " " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date0);
        return relative;
    }


    public static boolean isSameDay(long date1, long date2){
        return isSameDay(new Date(date1), new Date(date2));
    }

    /**
     * Two instants fall on the same day when both the year and the day-of-year match in the
     * default time zone. Comparing day-of-year alone would match the same date in different years.
     */
    private static boolean isSameDay(Date date1, Date date2){
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date1);
        calendar2.setTime(date2);
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

}
