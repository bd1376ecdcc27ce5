package com.weldemex.kuozhi.v4.live;

import java.util.Calendar;

/** The span of the live timetable: from a month before today to a month after, in seconds since 1970. */
public final class TimeTool {

    private TimeTool() {
    }

    /** The start of the day a month before today. */
    public static long getBeforeDay() {
        return dayStart(-1);
    }

    /** The end of the day a month after today (the start of the next day). */
    public static long getAfterDay() {
        return dayStart(1) + 24 * 60 * 60;
    }

    private static long dayStart(int months) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }
}
