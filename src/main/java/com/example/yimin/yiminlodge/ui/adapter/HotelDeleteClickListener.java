package com.example.yimin.yiminlodge.ui.adapter;

import android.view.View;

import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.util.AppUtils;

import java.util.HashMap;

class HotelDeleteClickListener implements View.OnClickListener {

    final HotelListAdapter holder;

    final int position;

    final HotelListAdapter.HotelViewHolder item;

    HotelDeleteClickListener(HotelListAdapter owner, int position,
                             HotelListAdapter.HotelViewHolder item){
        this.holder = owner;
        this.position = position;
        this.item = item;
    }


    @Override
    public void onClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("hotelId", holder.hotels.get(position).getHotelId());
        map.put("accessToken", AppUtils.getUser2(holder.context).getAccessToken());
        com.zhy.http.okhttp.OkHttpUtils.post().url(ApiUrls.cancelHotelCollectUrl).params(map).tag(holder.context).build()
                .execute(new HotelDeleteCallback(this));
    }
}
