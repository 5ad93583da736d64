/*
 * Calendar decorator that shows a label followed by a second line with a fixed marker on one
 * specific date.
 */
package com.example.yimin.yiminlodge.ui.booking;

import com.wz.caldroid.CalendarCellView;
import com.wz.caldroid.CalendarCellDecorator;

import java.util.Date;

class RentedDateDecorator implements CalendarCellDecorator {
    private final HouseCalendarFragment fragment;
    private final Date date;
    private final String label;

    RentedDateDecorator(HouseCalendarFragment fragment, Date date, String label) {
        this.fragment = fragment;
        this.date = date;
        this.label = label;
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        // The match uses the exact millisecond value, so a Date at a different time on the same
        // day is left unchanged.
        if (this.date.getTime() == date.getTime()) {

            cellView.getDayOfMonthTextView().setText(this.label  + "\n已租");

        }
    }
}
