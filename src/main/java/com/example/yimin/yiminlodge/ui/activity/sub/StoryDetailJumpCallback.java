/*
 * Opens the lodging detail screen for the hotel linked to a story. On status 200 it parses the
 * reply into StroydsBean, copies the hotel fields into a HouseBean, and starts MinSuDetailAty with
 * it. Any other status shows a fixed toast, and network failures show a long toast.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.os.Bundle;

import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.bean.StroydsBean;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class StoryDetailJumpCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final StoryDetailAty activity;

    StoryDetailJumpCallback(StoryDetailAty activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showLongToast(activity, "网络异常");
    }

    @Override
    public void onResponse(final String response, int id) {
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            StroydsBean bean = JsonUtils.parseObject(response, StroydsBean.class);
            Intent intent = new Intent(activity, MinSuDetailAty.class);
            Bundle bundle = new Bundle();
            // The constructor gets an empty string as its third argument and a fixed 1 as its
            // fifth. Type, hotel id and minimum price arrive as strings and go through
            // Integer.parseInt, so a missing or non-integer value throws NumberFormatException
            // here.
            HouseBean houseBean = new HouseBean(bean.getData().getHotel().getHotelTitle(), bean.getData().getHotel().getHotelImage(),
                    "", bean.getData().getHotel().getHotelHtml(), 1, Integer.parseInt(bean.getData().getHotel().getType())
                    , Integer.parseInt(bean.getData().getHotel().getHotelId()), Integer.parseInt(bean.getData().getHotel().getHotelMinimumprice()),
                    bean.getData().getHotel().getCity(), bean.getData().getHotel().getCounty());
            // The receiver must read the Serializable under "bean" from the Bundle stored with the
            // key "bund". This is not the "bun" key the resident screens use.
            bundle.putSerializable("bean", houseBean);
            intent.putExtra("bund", bundle);
            activity.startActivity(intent);
        } else {
            ToastUtils.showLongToast(activity, "该房东没有上传民宿");
        }
    }
}
