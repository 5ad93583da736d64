/*
 * Stand-in for caldroid (com.wz.caldroid, a fork of Square's TimesSquare calendar that no
 * registry serves): a decorator is called for every day cell each time the cells are bound
 * (see CalendarPickerView).
 */
package com.wz.caldroid;

import java.util.Date;

public interface CalendarCellDecorator {
    void decorate(CalendarCellView cellView, Date date);
}
