/*
 * Stand-in for henry's CalendarView month adapter (com.henry.calendarview, a hotel date-range
 * picker that no registry serves; see DayPickerView): one item per month, each a title, a week
 * header (Sunday first) and rows of 7 day cells, all built in code. A day cell is a TextView
 * whose tag (View.getTag) is its CalendarDay and whose text is the day number, with the day's
 * tag (price) on a second line; invalid and busy days are greyed. Tapping a cell calls
 * onDayClick, which is public so a test can tap a day without laying the list out.
 */
package com.henry.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int GREEN = Color.parseColor("#3CB371");
    private static final int LIGHT_GREEN = Color.parseColor("#D5EFDF");

    private final Context context;
    private final DayPickerView.DataModel model;
    private final DatePickerController controller;
    private final Set<Integer> invalid = new HashSet<Integer>();
    private final Set<Integer> busy = new HashSet<Integer>();
    private final Map<Integer, String> tags = new HashMap<Integer, String>();
    /** Selected range as keys (see key()); last is 0 while only a first day is chosen. */
    private int first;
    private int last;

    public SimpleMonthAdapter(Context context, DayPickerView.DataModel model, DatePickerController controller) {
        this.context = context;
        this.model = model != null ? model : new DayPickerView.DataModel();
        this.controller = controller;
        addKeys(invalid, this.model.invalidDays);
        addKeys(busy, this.model.busyDays);
        if (this.model.tags != null) {
            for (CalendarDay day : this.model.tags) {
                if (day != null) tags.put(day.key(), day.tag);
            }
        }
        if (this.model.selectedDays != null && !this.model.selectedDays.isEmpty()) {
            first = this.model.selectedDays.get(0).key();
            last = this.model.selectedDays.get(this.model.selectedDays.size() - 1).key();
            if (last <= first) last = 0;
        }
    }

    private static void addKeys(Set<Integer> into, List<CalendarDay> days) {
        if (days == null) return;
        for (CalendarDay day : days) {
            if (day != null) into.add(day.key());
        }
    }

    @Override
    public int getItemCount() {
        return Math.max(1, model.monthCount);
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout month = new LinearLayout(context);
        month.setOrientation(LinearLayout.VERTICAL);
        month.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(month);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        LinearLayout month = holder.month;
        month.removeAllViews();
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(model.yearStart, model.monthStart, 1);
        cal.add(Calendar.MONTH, position);
        int year = cal.get(Calendar.YEAR), month0 = cal.get(Calendar.MONTH);

        TextView title = text(year + "年" + (month0 + 1) + "月", 16, Color.BLACK);
        title.setPadding(0, dp(10), 0, dp(6));
        month.addView(title);
        LinearLayout header = row();
        for (String w : WEEK) header.addView(text(w, 12, Color.GRAY), cellParams());
        month.addView(header);

        int blanks = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = row();
        for (int i = 0; i < blanks; i++) week.addView(new View(context), cellParams());
        for (int d = 1; d <= days; d++) {
            week.addView(cell(new CalendarDay(year, month0, d)), cellParams());
            if (week.getChildCount() == 7) {
                month.addView(week);
                week = row();
            }
        }
        if (week.getChildCount() > 0) {
            while (week.getChildCount() < 7) week.addView(new View(context), cellParams());
            month.addView(week);
        }
    }

    private View cell(final CalendarDay day) {
        int key = day.key();
        day.tag = tags.get(key);
        String tag = day.tag != null ? day.tag : model.defTag;
        TextView cell = text(tag == null || tag.isEmpty() ? String.valueOf(day.day) : day.day + "\n" + tag, 14, Color.BLACK);
        cell.setMinLines(2);
        cell.setPadding(0, dp(6), 0, dp(6));
        cell.setTag(day);
        boolean unavailable = invalid.contains(key) || busy.contains(key);
        if (key == first || key == last) {
            cell.setBackgroundColor(GREEN);
            cell.setTextColor(Color.WHITE);
        } else if (last != 0 && key > first && key < last) {
            cell.setBackgroundColor(LIGHT_GREEN);
        } else if (unavailable) {
            cell.setTextColor(Color.LTGRAY);
        }
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayClick(day);
            }
        });
        return cell;
    }

    /**
     * A tap on a day. With no first day chosen (or a range complete), or on a day not after the
     * first, it chooses the first day (onDayOfMonthSelected); on a later day it ends the range
     * (onDateRangeSelected with every day, both ends included). A refusal (alertSelectedFail)
     * clears the selection.
     */
    public void onDayClick(CalendarDay day) {
        int key = day.key();
        if (first == 0 || last != 0 || key <= first) {
            if (invalid.contains(key) || busy.contains(key)) {
                fail(DatePickerController.FailEven.DAY_UNAVAILABLE);
                return;
            }
            first = key;
            last = 0;
            notifyDataSetChanged();
            if (controller != null) controller.onDayOfMonthSelected(withTag(day));
            return;
        }
        List<CalendarDay> range = new ArrayList<CalendarDay>();
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(first / 10000, first / 100 % 100, first % 100);
        while (true) {
            CalendarDay d = withTag(new CalendarDay(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)));
            int k = d.key();
            if (k > key) break;
            if (invalid.contains(k) || (k < key && busy.contains(k))) {
                fail(DatePickerController.FailEven.RANGE_HAS_UNAVAILABLE_DAY);
                return;
            }
            range.add(d);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (range.size() < model.leastDaysNum) {
            fail(DatePickerController.FailEven.TOO_FEW_DAYS);
            return;
        }
        if (model.mostDaysNum > 0 && range.size() > model.mostDaysNum) {
            fail(DatePickerController.FailEven.TOO_MANY_DAYS);
            return;
        }
        last = key;
        notifyDataSetChanged();
        if (controller != null) controller.onDateRangeSelected(range);
    }

    /** Refuses the tap and clears the selection: the next tap starts a new range. */
    private void fail(DatePickerController.FailEven even) {
        if (first != 0 || last != 0) {
            first = 0;
            last = 0;
            notifyDataSetChanged();
        }
        if (controller != null) controller.alertSelectedFail(even);
    }

    private CalendarDay withTag(CalendarDay day) {
        CalendarDay copy = new CalendarDay(day.year, day.month, day.day);
        copy.tag = tags.get(day.key());
        return copy;
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private static LinearLayout.LayoutParams cellParams() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }

    private TextView text(String s, int sp, int color) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private int dp(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static class MonthHolder extends RecyclerView.ViewHolder {
        final LinearLayout month;

        MonthHolder(LinearLayout month) {
            super(month);
            this.month = month;
        }
    }

    /** A day: year, month 0-11, day of month, and an optional tag (e.g. the price). */
    public static class CalendarDay {
        public int day;
        public int month;
        public int year;
        private String tag;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /** Midnight (local time) of this day. */
        public Date getDate() {
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.set(year, month, day);
            return cal.getTime();
        }

        int key() {
            return year * 10000 + month * 100 + day;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CalendarDay && ((CalendarDay) o).key() == key();
        }

        @Override
        public int hashCode() {
            return key();
        }

        @Override
        public String toString() {
            return year + "-" + (month + 1) + "-" + day;
        }
    }
}
