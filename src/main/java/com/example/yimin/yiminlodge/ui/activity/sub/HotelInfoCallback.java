/*
 * Loads a hotel room type into YuDingAty and prepares its calendar. On status "200" it stores the
 * parsed HotelTypeBean, keeps data.objectMap as a JSON string in information, and fills the title,
 * image, type name and three prices. It then turns the listMap entries into CalendarDay lists:
 * entries with status "1" become busyDays, every entry becomes a price tag, and the last listed
 * day through day 31 become invalidDays. Last, calendarView gets these params with a
 * HotelCalendarListener. A failure or any other status shows the load-failure text instead.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.zhy.http.okhttp.callback.StringCallback;
import com.example.yimin.yiminlodge.bean.HotelTypeBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.henry.calendarview.SimpleMonthAdapter.CalendarDay;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

class HotelInfoCallback extends StringCallback {
    final YuDingAty yuDingActivity;

    HotelInfoCallback(YuDingAty yuDingActivity) {
        super();
        this.yuDingActivity = yuDingActivity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.i("", e.toString());
        yuDingActivity.loadFailTv.setVisibility(View.VISIBLE);
        yuDingActivity.loadImg.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        Log.i("", response + "");
        // Every server reply hides the loading layout, whatever its status. onError instead hides
        // only the loading image and shows the failure text.
        yuDingActivity.loadLayout.setVisibility(View.GONE);
        if (JsonUtils.getJsonField(response, "status")
                .equals("200")) {
            yuDingActivity.hotelType = JsonUtils.parseObject(response, HotelTypeBean.class);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response)
                        .getJSONObject("data")
                        .getJSONObject("objectMap");

                // If the objectMap parse throws, information keeps its earlier value, and the
                // views below still read from hotelType.
                yuDingActivity.information = jsonObject.toString();
                Log.e("88", yuDingActivity.information);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            yuDingActivity.titleTv.setText(yuDingActivity.hotelType.getData()
                    .getObjectMap()
                    .getHotelTitle());
            // The server's image path is appended to ApiUrls.mainUrl, so it is treated as relative
            // to that base.
            yuDingActivity.roomImg.setImageURI(Uri.parse(ApiUrls.mainUrl + yuDingActivity.hotelType.getData()
                    .getObjectMap()
                    .getHotelImage()));
            yuDingActivity.typeTv.setText(yuDingActivity.hotelType.getData()
                    .getObjectMap()
                    .getHotelTypeName());
            ArrayList<String> priceList = new ArrayList<>();

            try {
                // getHotelPrice holds a JSON array string. Its first three entries go to priceTv,
                // weekPriceTv and holidayPriceTv in that order, so the array needs at least three
                // entries.
                JSONArray jsonArray = new JSONArray(yuDingActivity.hotelType.getData()
                        .getObjectMap()
                        .getHotelPrice());
                for (int i = 0; i < jsonArray.length(); i++) {
                    priceList.add(jsonArray.getString(i));
                }
                yuDingActivity.priceTv.setText(priceList.get(0));
                yuDingActivity.weekPriceTv.setText(priceList.get(1));
                yuDingActivity.holidayPriceTv.setText(priceList.get(2));
            } catch (JSONException e) {
                e.printStackTrace();
            }


            //日历列表
            ArrayList<HotelTypeBean.ListMapBean> data = yuDingActivity.hotelType.getData()
                    .getListMap();
            //日历数据添加日期
            List<CalendarDay> selectableDate = new ArrayList<CalendarDay>();
            List<CalendarDay> priceListDate = new ArrayList<CalendarDay>();

            for (int i = 0; i < data.size(); i++) {

                // Only entries whose status is "1" are added to the list that becomes busyDays.
                if (data.get(i).getHotelStauts()
                        .equals("1")) {
                    String[] dateParts = data.get(i).getDate().split("-");
                    // Each date is split on "-" as year, month, day, and the month is made
                    // zero-based for CalendarDay, so a month part of 3 becomes 2.
                    selectableDate.add(new CalendarDay(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[2])));

                }

                String[] dateParts = data.get(i).getDate().split("-");
                CalendarDay listDate = new CalendarDay(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]) - 1, Integer.parseInt(dateParts[2]));

                // Each day carries its price string as its tag.
                listDate.setTag(data.get(i).getHotelPrice() + "");

                priceListDate.add(listDate);
            }
            yuDingActivity.calendarParams.busyDays = selectableDate;
            yuDingActivity.calendarParams.tags = priceListDate;

            // The emptiness check keeps data.get(size - 1) from running on an empty list;
            // invalidDays then keeps its earlier value.
            if (!data.isEmpty()) {
                int year = AppUtils.getYear(data.get(data.size() - 1).getDate());
                int month = AppUtils.getMonth(data.get(data.size() - 1).getDate());
                int day = AppUtils.getDay(data.get(data.size() - 1).getDate());

                List<CalendarDay> dateList = new ArrayList<CalendarDay>();
                // The loop starts at the last listed day itself. A last day of 28 marks days 28
                // through 31 of that month, with month - 1 giving CalendarDay's zero-based month
                // as above.
                for (int i = day; i < 32; i++) {
                    dateList.add(new CalendarDay(year, month - 1, i));

                }
                yuDingActivity.calendarParams.invalidDays = dateList;
            }
            // The listener receives this callback and reaches yuDingActivity through it.
            yuDingActivity.calendarView.setParameter(yuDingActivity.calendarParams, new HotelCalendarListener(this));

        } else {
            yuDingActivity.loadFailTv.setVisibility(View.VISIBLE);
            yuDingActivity.loadImg.setVisibility(View.GONE);
            ToastUtils.showToast(yuDingActivity, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
