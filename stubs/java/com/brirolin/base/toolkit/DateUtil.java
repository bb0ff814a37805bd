// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.base.toolkit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {
    private DateUtil() {
    }

    /** Today as yyyy-MM-dd. */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** A UTC time in ms as HH:mm:ss of the local clock. */
    public static String getSecStrToTime(long timeMillis) {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(timeMillis));
    }

    /** A time in ms as yyyy-MM-dd HH:mm:ss. */
    public static String getStrToTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String getCurrentTime() {
        return getStrToTime(System.currentTimeMillis());
    }

    /** A time in microseconds as HH:mm:ss.SSS. */
    public static String generateTime(long timeUs) {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(new Date(timeUs / 1000));
    }

    /** The day of month of a yyyy-MM-dd date, or 0 when it does not parse. */
    public static int getCalendarDayOfMonth(String day) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(day));
            return c.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            return 0;
        }
    }
}
