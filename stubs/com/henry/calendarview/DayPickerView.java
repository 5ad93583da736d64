/*
 * Stand-in for henry's CalendarView DayPickerView (com.henry.calendarview, a hotel date-range
 * picker that no registry serves): a small working replacement. A vertical RecyclerView of
 * DataModel.monthCount months from yearStart/monthStart (month 0-based), each a 7-column grid
 * built in code (see SimpleMonthAdapter); setParameter fills it. Tapping a day reports
 * onDayOfMonthSelected; tapping a later day reports onDateRangeSelected with every day of the
 * range, both ends included, unless the range is refused (alertSelectedFail, which also clears
 * the selection). A range may not hold an invalid day, nor a busy day except as its last day
 * (the check-out), nor fewer than leastDaysNum or more than mostDaysNum days.
 */
package com.henry.calendarview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.List;

public class DayPickerView extends RecyclerView {

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setParameter(DataModel dataModel, DatePickerController controller) {
        setAdapter(new SimpleMonthAdapter(getContext(), dataModel, controller));
    }

    /** What the picker shows and allows. Null lists mean none; a limit of 0 or less means no limit. */
    public static class DataModel {
        /** First month shown: year, and month 0-11. */
        public int yearStart;
        public int monthStart;
        /** Number of months shown (at least 1). */
        public int monthCount;
        /** Days that cannot be tapped or lie in a range. */
        public List<SimpleMonthAdapter.CalendarDay> invalidDays;
        /** Days already taken: not a first day, and not a night inside a range (a range may end on one). */
        public List<SimpleMonthAdapter.CalendarDay> busyDays;
        /** Days shown as selected before any tap. */
        public List<SimpleMonthAdapter.CalendarDay> selectedDays;
        /** Fewest and most days (both ends counted) a range may have. */
        public int leastDaysNum;
        public int mostDaysNum;
        /** Days carrying a tag (e.g. the price) shown under the day number. */
        public List<SimpleMonthAdapter.CalendarDay> tags;
        /** Tag shown under days that have none (null: nothing). */
        public String defTag;
    }
}
