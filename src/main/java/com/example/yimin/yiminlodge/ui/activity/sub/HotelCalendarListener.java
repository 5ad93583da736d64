/*
 * Reacts to selections on the calendar that HotelInfoCallback sets up, writing check-in, check-out
 * and price into YuDingAty's popup views and fields. The needRefresh flag drives a tap cycle: a
 * single-day tap while it is true starts a new selection and zeroes the other views. A range
 * selection finds its first day in the hotel's listMap, adds one price per night to totalPrice,
 * records each date of the stay in stayDates, and sets needRefresh again. alertSelectedFail does
 * nothing.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import com.example.yimin.yiminlodge.bean.HotelTypeBean;
import com.henry.calendarview.DatePickerController;
import com.henry.calendarview.SimpleMonthAdapter.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

class HotelCalendarListener implements DatePickerController {
    final HotelInfoCallback hotelInfoCallback;

    @Override
    public void alertSelectedFail(DatePickerController.FailEven value) {
    }

    HotelCalendarListener(HotelInfoCallback hotelInfoCallback) {
        this.hotelInfoCallback = hotelInfoCallback;
    }

    @Override
    public void onDayOfMonthSelected(CalendarDay date) {

        // CalendarDay months are zero-based, as built in HotelInfoCallback, so month 0 prints as
        // 1. No part is zero-padded.
        String selectedDay = date.year + "-" + (date.month + 1) + "-" + date.day;
        if (hotelInfoCallback.yuDingActivity.needRefresh) {
            hotelInfoCallback.yuDingActivity.popupCheckInTv.setText(selectedDay);
            hotelInfoCallback.yuDingActivity.needRefresh = false;
            // Remembering this tap lets a second tap on the same day be recognised in the else
            // branch.
            hotelInfoCallback.yuDingActivity.firstSelectedDay = selectedDay;
            hotelInfoCallback.yuDingActivity.totalPrice = 0;
            hotelInfoCallback.yuDingActivity.popupCheckOutTv.setText(0 + "");
            hotelInfoCallback.yuDingActivity.popupNightsTv.setText(0 + "");
        } else {
            // Tapping the remembered first day again sets needRefresh back. Any other single tap
            // here only zeroes the views and the total.
            if (hotelInfoCallback.yuDingActivity.firstSelectedDay.equals(selectedDay)) {
                hotelInfoCallback.yuDingActivity.needRefresh = true;
            }
            hotelInfoCallback.yuDingActivity.popupCheckInTv.setText(0 + "");
            hotelInfoCallback.yuDingActivity.popupCheckOutTv.setText(0 + "");
            hotelInfoCallback.yuDingActivity.totalPrice = 0;
            hotelInfoCallback.yuDingActivity.popupNightsTv.setText(0 + "");
        }
    }

    @Override
    public void onDateRangeSelected(List<CalendarDay> dates) {
        // dateTime is zero-padded yyyy-MM-dd because it is matched against the listMap dates.
        // checkInDate and checkOutDate are unpadded display strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateTime = sdf.format(dates.get(0).getDate());

        String checkInDate = dates.get(0).year + "-" + (dates.get(0).month + 1) + "-" + dates.get(0).day;
        String checkOutDate = dates.get(dates.size() - 1).year + "-" + (dates.get(dates.size() - 1).month + 1) + "-" + dates.get(dates.size() - 1).day;

        // A range whose first and last days match covers one day. When needRefresh is set, that
        // range zeroes the views and returns before any pricing.
        if (checkInDate.equals(checkOutDate)) {
            if (hotelInfoCallback.yuDingActivity.needRefresh) {
                hotelInfoCallback.yuDingActivity.popupCheckInTv.setText(0 + "");
                hotelInfoCallback.yuDingActivity.popupCheckOutTv.setText(0 + "");
                hotelInfoCallback.yuDingActivity.totalPrice = 0;
                hotelInfoCallback.yuDingActivity.popupNightsTv.setText(hotelInfoCallback.yuDingActivity.totalPrice + "");
                return;
            }

        }

        hotelInfoCallback.yuDingActivity.popupCheckInTv.setText(checkInDate);

        ArrayList<HotelTypeBean.ListMapBean> data = hotelInfoCallback.yuDingActivity.hotelType.getData()
                .getListMap();
        for (int i = 0; i < data.size(); i++) {
            if (dateTime.equals(data.get(i).getDate())) {
                hotelInfoCallback.yuDingActivity.stayDates = new ArrayList<String>();
                // dates lists every day from check-in to check-out, so only dates.size() - 1
                // nights are priced. A 3-day range found at index i adds the prices at i and i +
                // 1, read as consecutive listMap entries. totalPrice is added to, not reset; only
                // the single-day paths set it to 0.
                for (int j = i; j < dates.size() + i - 1; j++) {
                    int price = Integer.parseInt(data.get(j).getHotelPrice());
                    hotelInfoCallback.yuDingActivity.totalPrice = price + hotelInfoCallback.yuDingActivity.totalPrice;

                }
                hotelInfoCallback.yuDingActivity.popupNightsTv.setText(hotelInfoCallback.yuDingActivity.totalPrice + "");

                // This loop includes the check-out day, unlike the price loop, so stayDates gets
                // dates.size() entries.
                for (int k = i; k < dates.size() + i; k++) {
                    String stayDate = data.get(k).getDate();
                    hotelInfoCallback.yuDingActivity.stayDates.add(stayDate);
                }
                hotelInfoCallback.yuDingActivity.needRefresh = true;

                break;
            }

        }
        // Check-out is written even when no listMap date matched the start; in that case
        // totalPrice, stayDates and the nights view keep their earlier values.
        hotelInfoCallback.yuDingActivity.popupCheckOutTv.setText(checkOutDate);
        hotelInfoCallback.yuDingActivity.checkOutDate = checkOutDate;

    }
}
