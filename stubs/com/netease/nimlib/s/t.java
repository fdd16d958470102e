package com.netease.nimlib.s;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Stand-in for the NetEase IM SDK's time helper (obfuscated as s.t in the SDK). */
public class t {
    /** Now (ms). */
    public static long a() {
        return System.currentTimeMillis();
    }

    /**
     * Chat time label of a time (ms): "HH:mm" today, "昨天 HH:mm" yesterday, else the date and,
     * unless dateOnly, the time.
     */
    public static String a(long time, boolean dateOnly) {
        Calendar today = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Date date = new Date(time);
        int days = today.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (today.get(Calendar.YEAR) == then.get(Calendar.YEAR) && days == 0) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        if (today.get(Calendar.YEAR) == then.get(Calendar.YEAR) && days == 1) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat(dateOnly ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /** Milliseconds to whole seconds, rounded. */
    public static long b(long millis) {
        return (millis + 500) / 1000;
    }
}
