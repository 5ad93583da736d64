/*
 * Click listener that closes the given popup window when its view is tapped.
 */
package com.example.yimin.yiminlodge.ui.booking;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {
    private final HouseCalendarFragment fragment;
    private final PopupWindow window;

    PopupDismissListener(HouseCalendarFragment fragment, PopupWindow window) {
        this.fragment = fragment;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
