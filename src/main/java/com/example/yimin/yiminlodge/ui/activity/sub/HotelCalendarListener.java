package com.example.yimin.yiminlodge.ui.activity.sub;

import com.example.yimin.yiminlodge.bean.HotelTypeBean;
import com.henry.calendarview.c_2;
import com.henry.calendarview.f.a_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

class HotelCalendarListener implements c_2 {
    final HotelInfoCallback hotelInfoCallback;

    @Override
    public void a(com.henry.calendarview.c_2.a_2 value) {
    }

    HotelCalendarListener(HotelInfoCallback hotelinfocallback) {
        this.hotelInfoCallback = hotelinfocallback;
    }

    @Override
    public void a(a_2 date) {

        String price = date.c + "-" + date.b + "-" + date.a;
        if (hotelInfoCallback.yuDingActivity.needRefresh) {
            hotelInfoCallback.yuDingActivity.popupCheckInTv.setText(price);
            hotelInfoCallback.yuDingActivity.needRefresh = false;
            hotelInfoCallback.yuDingActivity.remark = price;
            hotelInfoCallback.yuDingActivity.totalPrice = 0;
            hotelInfoCallback.yuDingActivity.popupCheckOutTv.setText(0 + "");
            hotelInfoCallback.yuDingActivity.popupNightsTv.setText(0 + "");
        } else {
            if (hotelInfoCallback.yuDingActivity.remark.equals(price)) {
                hotelInfoCallback.yuDingActivity.needRefresh = true;
            }
            hotelInfoCallback.yuDingActivity.popupCheckInTv.setText(0 + "");
            hotelInfoCallback.yuDingActivity.popupCheckOutTv.setText(0 + "");
            hotelInfoCallback.yuDingActivity.totalPrice = 0;
            hotelInfoCallback.yuDingActivity.popupNightsTv.setText(0 + "");
        }
    }

    @Override
    public void a(List<a_2> dates) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateTime = sdf.format(dates.get(0).a());

        String checkInDate = dates.get(0).c + "-" + dates.get(0).b + "-" + dates.get(0).a;
        String checkOutDate = dates.get(dates.size() - 1).c + "-" + dates.get(dates.size() - 1).b + "-" + dates.get(dates.size() - 1).a;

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

        ArrayList data = hotelInfoCallback.yuDingActivity.hotelType.getData()
                .getListMap();
        for (int i = 0; i < data.size(); i++) {
            if (dateTime.equals(((HotelTypeBean.ListMapBean) data.get(i)).getDate())) {
                hotelInfoCallback.yuDingActivity.stayDates = new ArrayList<String>();
                for (int j = i; j < dates.size() + i - 1; j++) {
                    int price = Integer.parseInt(((HotelTypeBean.ListMapBean) data.get(j)).getHotelPrice());
                    hotelInfoCallback.yuDingActivity.totalPrice = price + hotelInfoCallback.yuDingActivity.totalPrice;

                }
                hotelInfoCallback.yuDingActivity.popupNightsTv.setText(hotelInfoCallback.yuDingActivity.totalPrice + "");

                for (int k = i; k < dates.size() + i; k++) {
                    String data1 = ((HotelTypeBean.ListMapBean) data.get(k)).getDate();
                    hotelInfoCallback.yuDingActivity.stayDates.add(data1);
                }
                hotelInfoCallback.yuDingActivity.needRefresh = true;

                break;
            }

        }
        hotelInfoCallback.yuDingActivity.popupCheckOutTv.setText(checkOutDate);
        hotelInfoCallback.yuDingActivity.extraInfo = checkOutDate;

    }
}
