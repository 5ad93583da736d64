/*
 * Handles the result of the room-state request and turns it into the fragment's calendar state. On
 * failure it hides the calendar and shows the refresh button. On success it rebuilds
 * unavailableDates, bookedDates and the decorator list from the server entries and installs the
 * decorators on the picker.
 */
package com.example.yimin.yiminlodge.ui.booking;

import android.view.View;

import com.zhy.http.okhttp.callback.StringCallback;
import com.example.yimin.yiminlodge.bean.HouseStateBean;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

import okhttp3.Call;

class HouseStateCallback extends StringCallback {
    final HouseCalendarFragment fragment;

    HouseStateCallback(HouseCalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.showToast(fragment.getActivity(), "请求出错");
        // Hiding the calendar leaves the refresh button as the only way to retry the load.
        fragment.calendar.setVisibility(View.GONE);
        fragment.refreshButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(String response, int id) {
        fragment.houseState = JsonUtils.parseObject(response, HouseStateBean.class);
        if (fragment.unavailableDates != null) {
            // Clearing unavailableDates and decorators happens before the status check, so a
            // response with any other status still empties them without installing new decorators.
            fragment.unavailableDates.clear();
        }
        if (fragment.decorators != null) {
            fragment.decorators.clear();
        }
        if (fragment.houseState.getStatus() == 200) {
            fragment.calendar.setVisibility(View.VISIBLE);
            fragment.refreshButton.setVisibility(View.GONE);
            for (int i = 0; i < fragment.houseState.getData().getHotelTypeUsableDate().size(); i++) {
                // Adds one decorator per entry, each holding only its index. Each decorator looks
                // up fragment.houseState when its cell is drawn, so the decorators depend on this
                // response staying in houseState.
                RentedDayDecorator rentedDayDecorator = new RentedDayDecorator(this, i);
                fragment.decorators.add(rentedDayDecorator);
            }
            // 装载 1已租
            for (int i = 0; i < fragment.houseState.getData().getHotelTypeUsableDate().size(); i++) {
                // Entries whose type is "1" are added only to unavailableDates.
                if ("1".equals(fragment.houseState.getData().getHotelTypeUsableDate().get(i).getType())) {
                    fragment.unavailableDates.add(fragment.houseState.getData().getHotelTypeUsableDate().get(i).getTime());
                }
            }
            // 装载 2已被预定
            for (int i = 0; i < fragment.houseState.getData().getHotelTypeUsableDate().size(); i++) {
                // Entries whose type is "2" are added to both unavailableDates and bookedDates,
                // which means DateSelectListener also blocks editing them.
                if ("2".equals(fragment.houseState.getData().getHotelTypeUsableDate().get(i).getType())) {
                    fragment.unavailableDates.add(fragment.houseState.getData().getHotelTypeUsableDate().get(i).getTime());
                    fragment.bookedDates.add(fragment.houseState.getData().getHotelTypeUsableDate().get(i).getTime());
                }
            }
            if (fragment.decorators != null) {
                fragment.calendar.setDecorators(fragment.decorators);
            }
        } else if (fragment.houseState.getStatus() == 1900) {

        }
    }
}
