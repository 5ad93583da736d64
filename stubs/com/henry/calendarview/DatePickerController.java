/*
 * Stand-in for henry's CalendarView (com.henry.calendarview, a hotel date-range picker that no
 * registry serves): what the picker reports to the app (see DayPickerView).
 */
package com.henry.calendarview;

import java.util.List;

public interface DatePickerController {
    /** Why a tap was refused. */
    enum FailEven {
        /** The tapped first day is invalid or busy. */
        DAY_UNAVAILABLE,
        /** The range holds an invalid day, or a busy night (the last day may be busy). */
        RANGE_HAS_UNAVAILABLE_DAY,
        /** The range has fewer days than DataModel.leastDaysNum. */
        TOO_FEW_DAYS,
        /** The range has more days than DataModel.mostDaysNum. */
        TOO_MANY_DAYS
    }

    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay day);

    void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> days);

    void alertSelectedFail(FailEven even);
}
