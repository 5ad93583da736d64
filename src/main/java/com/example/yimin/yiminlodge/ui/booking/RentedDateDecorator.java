package com.example.yimin.yiminlodge.ui.booking;

import com.wz.caldroid.CalendarCellView;
import com.wz.caldroid.b_2;

import java.util.Date;

class RentedDateDecorator implements b_2 {
    private final HouseCalendarFragment fragment;
    private final Date date;
    private final String label;

    RentedDateDecorator(HouseCalendarFragment fragment, Date date, String label) {
        this.fragment = fragment;
        this.date = date;
        this.label = label;
    }

    @Override
    public void a(CalendarCellView cellView, Date date) {
        if (this.date.getTime() == date.getTime()) {

            cellView.d().setText(this.label  + "\n已租");

        }
    }
}
