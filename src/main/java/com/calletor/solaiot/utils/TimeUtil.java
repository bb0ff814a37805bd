/*
 * Maps a Calendar day-of-week number to display text. getMonthAndDay gives a weekday name, and
 * numberToStringDate pairs a lock-specific name with a numeric code. Both switch on Calendar
 * constants and send every unmatched value to Saturday.
 */
package com.calletor.solaiot.utils;

import android.content.Context;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.ttlock.TTLockDayBean;

import java.util.Calendar;

/**
 * 时间工具类，dayOfWeek 取 Calendar.DAY_OF_WEEK 的值（1为周日，7为周六）
 */
public class TimeUtil {

    /**
     * 星期几的名称
     */
    public static String getMonthAndDay(Context context, int dayOfWeek) {
        // Returns a weekday name, not a month or day. Any value outside 1 to 6, such as 0 or 8,
        // falls to the default and reads as Saturday.
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return context.getString(R.string.sunday);
            case Calendar.MONDAY:
                return context.getString(R.string.monday);
            case Calendar.TUESDAY:
                return context.getString(R.string.tuesday);
            case Calendar.WEDNESDAY:
                return context.getString(R.string.wednesday);
            case Calendar.THURSDAY:
                return context.getString(R.string.thursday);
            case Calendar.FRIDAY:
                return context.getString(R.string.friday);
            default:
                return context.getString(R.string.saturday);
        }
    }

    /**
     * 星期几对应的通通锁循环密码日期（名称和密码类型）
     */
    public static TTLockDayBean numberToStringDate(Context context, int dayOfWeek) {
        // The number given to TTLockDayBean runs from 8 for Monday through 13 for Saturday, then
        // 14 for Sunday. This order starts on Monday, unlike Calendar's Sunday-first numbering;
        // for example, Calendar.MONDAY (2) maps to 8.
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return new TTLockDayBean(context.getString(R.string.lock_sunday), 14);
            case Calendar.MONDAY:
                return new TTLockDayBean(context.getString(R.string.lock_monday), 8);
            case Calendar.TUESDAY:
                return new TTLockDayBean(context.getString(R.string.lock_tuesday), 9);
            case Calendar.WEDNESDAY:
                return new TTLockDayBean(context.getString(R.string.lock_wednesday), 10);
            case Calendar.THURSDAY:
                return new TTLockDayBean(context.getString(R.string.lock_thursday), 11);
            case Calendar.FRIDAY:
                return new TTLockDayBean(context.getString(R.string.lock_friday), 12);
            // Saturday and every out-of-range value land here and get code 13.
            default:
                return new TTLockDayBean(context.getString(R.string.lock_saturday), 13);
        }
    }
}
