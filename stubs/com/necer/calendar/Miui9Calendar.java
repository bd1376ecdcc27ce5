// Stand-in for the NCalendar library, written for this app from its call sites; not the library's code.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * A month or week calendar above the views laid inside it (a column: the calendar, then those
 * children). It starts on today's month, with today checked under SINGLE_DEFAULT_CHECKED, and
 * tells the listener once it is first shown. toWeek/toMonth switch between a week and a month
 * page; there is no folding gesture here, so weekHoldEnable is only kept. Page turns move by a
 * week or a month; with SINGLE_DEFAULT_CHECKED the checked day moves along (to the same weekday,
 * or to the 1st of the month, or today when the month holds it).
 */
public class Miui9Calendar extends LinearLayout {

    private final BaseCalendar calendar;
    private boolean weekMode;
    private boolean weekHoldEnable;
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private LocalDate pageDate = new LocalDate();
    private LocalDate checked = new LocalDate();
    private OnCalendarChangedListener listener;
    private boolean announced;

    public Miui9Calendar(Context context) {
        this(context, null);
    }

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        calendar = new BaseCalendar(context);
        calendar.setTapListener(this::onDayTap);
        addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refresh();
        post(() -> {
            if (!announced) {
                announced = true;
                notifyChanged(DateChangeBehavior.INITIALIZE);
            }
        });
    }

    /** Shows the week of the checked day (of the page's day when none is checked). */
    public void toWeek() {
        weekMode = true;
        if (checked != null) {
            pageDate = checked;
        }
        refresh();
    }

    public void toMonth() {
        weekMode = false;
        refresh();
    }

    public void setWeekHoldEnable(boolean weekHoldEnable) {
        this.weekHoldEnable = weekHoldEnable;
    }

    public boolean isWeekHoldEnable() {
        return weekHoldEnable;
    }

    /** Unchecks the day under SINGLE_DEFAULT_UNCHECKED; checks one under SINGLE_DEFAULT_CHECKED. */
    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        if (checkModel == CheckModel.SINGLE_DEFAULT_UNCHECKED) {
            checked = null;
        } else if (checked == null) {
            checked = landing(pageDate);
        }
        refresh();
    }

    public void toLastPager() {
        turn(weekMode ? pageDate.minusWeeks(1) : pageDate.minusMonths(1));
    }

    public void toNextPager() {
        turn(weekMode ? pageDate.plusWeeks(1) : pageDate.plusMonths(1));
    }

    private void turn(LocalDate newPage) {
        pageDate = newPage;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            if (weekMode) {
                int weekday = (checked == null ? newPage : checked).getDayOfWeek() % 7;
                checked = BaseCalendar.weekStart(newPage).plusDays(weekday);
            } else {
                checked = landing(newPage);
            }
        }
        refresh();
        notifyChanged(DateChangeBehavior.PAGE);
    }

    /** Today when the month page holds it, else the 1st. */
    private LocalDate landing(LocalDate page) {
        LocalDate today = new LocalDate();
        if (weekMode) {
            return BaseCalendar.dates(true, page).contains(today) ? today : page;
        }
        return today.getYear() == page.getYear() && today.getMonthOfYear() == page.getMonthOfYear()
                ? today : page.withDayOfMonth(1);
    }

    private void onDayTap(LocalDate date) {
        checked = date;
        if (!weekMode && date.getMonthOfYear() != pageDate.getMonthOfYear()) {
            pageDate = date;
        }
        refresh();
        notifyChanged(DateChangeBehavior.CLICK);
    }

    private void refresh() {
        calendar.show(weekMode, pageDate, checked);
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        announced = true;
        if (listener != null) {
            LocalDate shown = checked != null ? checked : getCurrPagerDateList().get(0);
            listener.onCalendarChange(calendar, shown.getYear(), shown.getMonthOfYear(), checked, behavior);
        }
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    /** The days on the page shown. */
    public List<LocalDate> getCurrPagerDateList() {
        return calendar.getDateList();
    }

    /** The checked days on the page shown (none or one). */
    public List<LocalDate> getCurrPagerCheckDateList() {
        List<LocalDate> list = new ArrayList<>();
        if (checked != null && getCurrPagerDateList().contains(checked)) {
            list.add(checked);
        }
        return list;
    }

    public CalendarPainter getCalendarPainter() {
        return calendar.getCalendarPainter();
    }

    public void setCalendarPainter(CalendarPainter painter) {
        calendar.setCalendarPainter(painter);
    }
}
