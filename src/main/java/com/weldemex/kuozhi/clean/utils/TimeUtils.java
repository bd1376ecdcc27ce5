package com.weldemex.kuozhi.clean.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** The moment (milliseconds) as "yyyy-MM-dd HH:mm". */
    public static String getTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /** A length in seconds as whole minutes, rounded up ("0" for none). */
    public static String getSecond2Min(String seconds) {
        long value = seconds == null || seconds.isEmpty() ? 0 : (long) Double.parseDouble(seconds);
        return String.valueOf((value + 59) / 60);
    }
}
