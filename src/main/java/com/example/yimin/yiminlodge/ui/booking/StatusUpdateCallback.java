package com.example.yimin.yiminlodge.ui.booking;

import com.zhy.http.okhttp.callback.StringCallback;
import com.example.yimin.yiminlodge.util.ToastUtils;

import okhttp3.Call;

class StatusUpdateCallback extends StringCallback {
    private final HouseCalendarFragment fragment;
    private final String status;

    StatusUpdateCallback(HouseCalendarFragment fragment, String status) {
        this.fragment = fragment;
        this.status = status;
    }

    /**
     * A network error only shows a toast; the lists and decorators are left unchanged.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        ToastUtils.showToast(fragment.getActivity(), "更改房间状态失败");
    }

    @Override
    public void onResponse(String response, int id) {
        // Any status other than "200", including a missing field, is treated as a failure and
        // changes nothing.
        if (!"200".equals(com.example.yimin.yiminlodge.util.JsonUtils.getJsonField(response, "status"))) {
            ToastUtils.showToast(fragment.getActivity(), "更改房间状态失败");
            return;
        }

        // For type "1", a rented decorator is added and the date is recorded in unavailableDates.
        // It uses the fragment's selectedDate at the moment the response arrives, and the
        // decorators are reinstalled so the cell redraws.
        if (status.equals("1")) {
            String time = fragment.formatDay(fragment.selectedDate);
            fragment.addRentedDecorator(fragment.selectedDate, time);
            fragment.unavailableDates.add(fragment.dateFormat.format(fragment.selectedDate.getTime()));
            fragment.calendar.setDecorators(fragment.decorators);
        }
        // For type "2", a plain label decorator is appended. Because decorators form a list, an
        // earlier rented decorator for the same date stays in it.
        if (status.equals("2")) {
            String time = fragment.formatDay(fragment.selectedDate);
            fragment.addLabelDecorator(fragment.selectedDate, time);
            fragment.calendar.setDecorators(fragment.decorators);
        }
    }
}
