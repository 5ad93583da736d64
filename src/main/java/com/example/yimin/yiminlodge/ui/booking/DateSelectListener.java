/*
 * Marks the tapped calendar date as the fragment's selection and enables or disables the
 * fragment's edit button, depending on whether that date is in the fragment's booked-date list.
 */
package com.example.yimin.yiminlodge.ui.booking;

import com.example.yimin.yiminlodge.util.ToastUtils;
import com.wz.caldroid.CalendarPickerView;

import java.util.Date;

class DateSelectListener implements CalendarPickerView.OnDateSelectedListener {
    private final HouseCalendarFragment fragment;

    DateSelectListener(HouseCalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(Date date) {
        // The date is stored before the check, so selectedDate is updated even when the date turns
        // out to be booked.
        fragment.selectedDate = date;

        String time = fragment.dateFormat.format(date);
        // A match shows a toast, disables the button and stops the scan, while each non-matching
        // entry re-enables it; with an empty bookedDates list the button keeps its previous state.
        for (int j = 0; j < fragment.bookedDates.size(); j++) {
            if (time.equals(fragment.bookedDates.get(j))) {
                ToastUtils.showToast(fragment.getActivity(), "该房间已被预订，不可修改");
                fragment.editDateButton.setEnabled(false);
                break;
            } else {
                fragment.editDateButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onDateUnselected(Date date) {

    }
}
