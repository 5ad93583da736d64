/*
 * Handles a choice in the status popup: it sends the new status for the chosen date and closes the
 * popup. Choosing the first option sends type "2" and also removes the date from unavailableDates
 * right away. Choosing the second option sends type "1", and the date is added to the list only
 * once StatusUpdateCallback reports success.
 */
package com.example.yimin.yiminlodge.ui.booking;

import android.support.annotation.IdRes;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.example.yimin.yiminlodge.R;

import java.util.Date;

class StatusChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final HouseCalendarFragment fragment;
    private final String dateText;
    private final Date date;
    private final PopupWindow window;

    StatusChangeListener(HouseCalendarFragment fragment, String dateText, Date date, PopupWindow window) {
        this.fragment = fragment;
        this.dateText = dateText;
        this.date = date;
        this.window = window;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.keding:
                // Removes only the first matching entry.
                for (int i = 0; i < fragment.unavailableDates.size(); i++) {
                    if (dateText.equals(fragment.unavailableDates.get(i))) {
                        fragment.unavailableDates.remove(i);
                        break;
                    }
                }
                // The type is sent as "2" here and "1" in the other case, and StatusUpdateCallback
                // picks its decorator by this value.
                fragment.updateHouseStatus(fragment.dateFormat.format(date), "2");
                window.dismiss();
                break;
            case R.id.bukeding:
                fragment.updateHouseStatus(fragment.dateFormat.format(date), "1");
                window.dismiss();
                break;
        }
    }
}
