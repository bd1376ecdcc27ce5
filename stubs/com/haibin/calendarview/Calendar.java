// Stand-in for the haibin CalendarView library, written for this app from its call sites; not the library's code.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * One day of the calendar, with its marks (scheme) and its Chinese lunar date. Its string form is
 * yyyyMMdd, the key that CalendarView.setSchemeDate expects.
 */
public class Calendar {

    private static final String[] DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
    /** The C constants of the usual 21st-century solar-term formula: day = [Y*0.2422 + C] - [L/4]. */
    private static final double[] TERM_C = {5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1, 5.52, 21.04, 5.678, 21.37,
            7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438, 7.438, 22.36, 7.18, 21.94};

    /** A mark on a day: a colour and a short text. */
    public static class Scheme {
        private int shcemeColor;
        private String scheme;

        public Scheme() {
        }

        public Scheme(int color, String scheme) {
            this.shcemeColor = color;
            this.scheme = scheme;
        }

        public int getShcemeColor() {
            return shcemeColor;
        }

        public String getScheme() {
            return scheme;
        }
    }

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;
    private final List<Scheme> schemes = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void addScheme(Scheme scheme) {
        schemes.add(scheme);
    }

    public void addScheme(int color, String text) {
        schemes.add(new Scheme(color, text));
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    private ChineseCalendar chinese() {
        ChineseCalendar c = new ChineseCalendar();
        c.setTime(new GregorianCalendar(year, month - 1, day).getTime());
        return c;
    }

    /** The lunar date as a Calendar (year, month 1-12, day). */
    public Calendar getLunarCalendar() {
        ChineseCalendar c = chinese();
        Calendar lunar = new Calendar();
        lunar.setYear(year);
        lunar.setMonth(c.get(ChineseCalendar.MONTH) + 1);
        lunar.setDay(c.get(ChineseCalendar.DAY_OF_MONTH));
        return lunar;
    }

    /** The lunar month if this day lies in a leap month, else 0. */
    public int getLeapMonth() {
        ChineseCalendar c = chinese();
        return c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? c.get(ChineseCalendar.MONTH) + 1 : 0;
    }

    public String getGregorianFestival() {
        switch (month * 100 + day) {
            case 101: return "元旦";
            case 214: return "情人节";
            case 308: return "妇女节";
            case 501: return "劳动节";
            case 601: return "儿童节";
            case 1001: return "国庆节";
            case 1225: return "圣诞节";
            default: return "";
        }
    }

    public String getTraditionFestival() {
        if (getLeapMonth() != 0) {
            return "";
        }
        Calendar lunar = getLunarCalendar();
        switch (lunar.month * 100 + lunar.day) {
            case 101: return "春节";
            case 115: return "元宵";
            case 505: return "端午";
            case 707: return "七夕";
            case 815: return "中秋";
            case 909: return "重阳";
            case 1208: return "腊八";
            default: return "";
        }
    }

    /** The solar term that falls on this day (years 2001-2099), else "". */
    public String getSolarTerm() {
        int y = year % 100;
        for (int i = (month - 1) * 2; i < month * 2; i++) {
            int leapYears = (i < 4 ? y - 1 : y) / 4;
            if ((int) (y * 0.2422 + TERM_C[i]) - leapYears == day) {
                return TERMS[i];
            }
        }
        return "";
    }

    /** What the calendar shows under the day: a festival or solar term, else the lunar day. */
    public String getLunar() {
        String festival = getGregorianFestival();
        if (festival.isEmpty()) {
            festival = getTraditionFestival();
        }
        if (festival.isEmpty()) {
            festival = getSolarTerm();
        }
        if (!festival.isEmpty()) {
            return festival;
        }
        Calendar lunar = getLunarCalendar();
        return lunar.day == 1 ? MONTHS[lunar.month - 1] : DAYS[lunar.day - 1];
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
