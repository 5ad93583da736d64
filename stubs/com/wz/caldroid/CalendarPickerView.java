/*
 * Stand-in for caldroid's CalendarPickerView (com.wz.caldroid, a fork of Square's TimesSquare
 * calendar that no registry serves): a small working replacement. A ListView with one row per
 * month from init's min to max, each row a title, a week header (Sunday first) and a 7-column
 * grid of CalendarCellViews built in code. Days from min's day up to (not including) max's day
 * can be tapped; others are grey. Each time cells are bound (a layout pass after a change;
 * setDecorators and every tap rebind) every day cell gets its day number, then each decorator.
 * A tap selects or unselects (by mode) and reports to the OnDateSelectedListener.
 * getAdapter().getView(month, null, this) builds a month.
 */
package com.wz.caldroid;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Keeps the shown months and the selected days as midnight millis in two lists, and redraws by
 * notifying its own adapter, whose getView ignores convertView and builds every month and cell
 * afresh, so selection state lives only in those lists. init resets the selection and the mode to
 * SINGLE, and inMode clears the selection again, so withSelectedDate has to come after inMode for
 * its date to stay selected. In RANGE mode, a second tap on a later day adds every day after the
 * first selection up to and including the tapped one.
 */
public class CalendarPickerView extends ListView {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int GREEN = Color.parseColor("#3CB371");

    public enum SelectionMode {
        SINGLE, MULTIPLE, RANGE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }

    private final MonthAdapter adapter = new MonthAdapter();
    /** First day (midnight) of each month shown. */
    private final List<Long> months = new ArrayList<Long>();
    /** Selected days, midnight millis, in the order chosen. */
    private final List<Long> selected = new ArrayList<Long>();
    private List<CalendarCellDecorator> decorators = Collections.emptyList();
    private OnDateSelectedListener listener;
    private SelectionMode mode = SelectionMode.SINGLE;
    private long minDay;
    private long maxDay;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
    }

    /** Shows the months from min to max; days from min's day to the day before max's day can be chosen. */
    public FluentInitializer init(Date min, Date max) {
        if (min == null || max == null || !min.before(max)) {
            throw new IllegalArgumentException("min must be before max: " + min + ", " + max);
        }
        minDay = startOfDay(min.getTime());
        maxDay = startOfDay(max.getTime());
        months.clear();
        Calendar month = calendar(minDay);
        month.set(Calendar.DAY_OF_MONTH, 1);
        long lastDay = Math.max(minDay, maxDay - 1);
        while (month.getTimeInMillis() <= lastDay) {
            months.add(month.getTimeInMillis());
            month.add(Calendar.MONTH, 1);
        }
        selected.clear();
        mode = SelectionMode.SINGLE;
        if (getAdapter() != adapter) {
            setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        return new FluentInitializer();
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode selectionMode) {
            mode = selectionMode;
            selected.clear();
            adapter.notifyDataSetChanged();
            return this;
        }

        /** Selects the date (if it can be chosen) without telling the listener. */
        public FluentInitializer withSelectedDate(Date date) {
            long day = startOfDay(date.getTime());
            if (selectable(day) && !selected.contains(day)) {
                if (mode != SelectionMode.MULTIPLE) selected.clear();
                selected.add(day);
                adapter.notifyDataSetChanged();
            }
            return this;
        }
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators = decorators == null ? Collections.<CalendarCellDecorator>emptyList() : decorators;
        adapter.notifyDataSetChanged();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private void onCellTapped(long day) {
        if (!selectable(day)) return;
        if (mode == SelectionMode.MULTIPLE && selected.contains(day)) {
            selected.remove(Long.valueOf(day));
            adapter.notifyDataSetChanged();
            if (listener != null) listener.onDateUnselected(new Date(day));
            return;
        }
        if (mode == SelectionMode.RANGE && selected.size() == 1 && day > selected.get(0)) {
            Calendar next = calendar(selected.get(0));
            next.add(Calendar.DAY_OF_MONTH, 1);
            while (next.getTimeInMillis() <= day) {
                selected.add(next.getTimeInMillis());
                next.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else if (mode != SelectionMode.MULTIPLE) {
            selected.clear();
            selected.add(day);
        } else {
            selected.add(day);
        }
        adapter.notifyDataSetChanged();
        if (listener != null) listener.onDateSelected(new Date(day));
    }

    private boolean selectable(long day) {
        return day >= minDay && day < maxDay;
    }

    private static long startOfDay(long millis) {
        Calendar cal = calendar(millis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    private static Calendar calendar(long millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        return cal;
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return new Date(months.get(position));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = getContext();
            LinearLayout month = new LinearLayout(context);
            month.setOrientation(LinearLayout.VERTICAL);
            Calendar day = calendar(months.get(position));
            month.addView(text(day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月", 16, Color.BLACK));
            LinearLayout header = row();
            for (String w : WEEK) header.addView(text(w, 12, Color.GRAY), cellParams());
            month.addView(header);

            int thisMonth = day.get(Calendar.MONTH);
            LinearLayout week = row();
            for (int i = Calendar.SUNDAY; i < day.get(Calendar.DAY_OF_WEEK); i++) week.addView(new View(context), cellParams());
            while (day.get(Calendar.MONTH) == thisMonth) {
                week.addView(cell(day.getTimeInMillis(), day.get(Calendar.DAY_OF_MONTH)), cellParams());
                if (week.getChildCount() == 7) {
                    month.addView(week);
                    week = row();
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            if (week.getChildCount() > 0) {
                while (week.getChildCount() < 7) week.addView(new View(context), cellParams());
                month.addView(week);
            }
            return month;
        }

        private View cell(final long day, int dayOfMonth) {
            final CalendarCellView cell = new CalendarCellView(getContext());
            cell.setTag(new Date(day));
            TextView text = cell.getDayOfMonthTextView();
            text.setText(String.valueOf(dayOfMonth));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (selected.contains(day)) {
                cell.setBackgroundColor(GREEN);
                text.setTextColor(Color.WHITE);
            } else {
                text.setTextColor(selectable(day) ? Color.BLACK : Color.LTGRAY);
            }
            if (selectable(day)) {
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCellTapped(day);
                    }
                });
            }
            for (CalendarCellDecorator decorator : decorators) {
                decorator.decorate(cell, new Date(day));
            }
            return cell;
        }

        private LinearLayout row() {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(0, 4, 0, 4);
            return row;
        }

        private LinearLayout.LayoutParams cellParams() {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        }

        private TextView text(String s, int sp, int color) {
            TextView t = new TextView(getContext());
            t.setText(s);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            t.setTextColor(color);
            t.setGravity(Gravity.CENTER);
            t.setPadding(0, 8, 0, 8);
            return t;
        }
    }
}
