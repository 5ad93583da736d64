/*
 * Stand-in for caldroid's day cell (com.wz.caldroid, a fork of Square's TimesSquare calendar
 * that no registry serves; see CalendarPickerView): a FrameLayout holding the day's TextView.
 * Its View tag (getTag) is the day's Date, midnight local time.
 */
package com.wz.caldroid;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CalendarCellView extends FrameLayout {
    private final TextView dayOfMonth;

    public CalendarCellView(Context context) {
        super(context);
        dayOfMonth = new TextView(context);
        dayOfMonth.setGravity(Gravity.CENTER);
        dayOfMonth.setMinLines(2);
        addView(dayOfMonth, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TextView getDayOfMonthTextView() {
        return dayOfMonth;
    }
}
