// Stand-in for the NCalendar library, written for this app from its call sites; not the library's code.
package com.necer.listener;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * Hears the calendar's page or checked day change: the year and month (from 1) of the checked day
 * (of the page's first day when none is checked), and the checked day (null when none).
 */
public interface OnCalendarChangedListener {

    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate,
                          DateChangeBehavior dateChangeBehavior);
}
