/*
 * Calendar decorator tied to one entry of the loaded room state by its index. When a cell's
 * formatted date equals that entry's time, it writes the day number plus a second line with a
 * fixed marker.
 */
package com.example.yimin.yiminlodge.ui.booking;

import com.wz.caldroid.CalendarCellView;
import com.wz.caldroid.CalendarCellDecorator;

import java.util.Date;

class RentedDayDecorator implements CalendarCellDecorator {
    private final HouseStateCallback callback;
    private final int index;

    RentedDayDecorator(HouseStateCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void decorate(CalendarCellView cellView, Date date) {
        // Compares formatted text: the cell date is formatted as yyyy-MM-dd and compared with the
        // entry's time string, read from the fragment's current houseState.
        if (callback.fragment.houseState.getData().getHotelTypeUsableDate().get(index).getTime().equals(callback.fragment.dateFormat.format(date))) {
            // Index 8 onward of a yyyy-MM-dd string is the two-digit day; for example, "07" has
            // its leading zero removed through dayNumbers and becomes "7".
            String time = callback.fragment.houseState.getData().getHotelTypeUsableDate().get(index).getTime().substring(8);
            for (int k = 0; k < callback.fragment.dayNumbers.length; k++) {
                if (time.equals(callback.fragment.dayNumbers[k])) {
                    time = callback.fragment.dayNumbers[k].substring(1);
                    break;
                }
            }
            cellView.getDayOfMonthTextView().setText(time + "\n已租");
        }
    }
}
