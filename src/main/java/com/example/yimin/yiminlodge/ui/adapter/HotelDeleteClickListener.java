/*
 * Posts the hotel id at the stored position and the current user's access token to the
 * cancel-collection endpoint, and hands the reply to HotelDeleteCallback. It keeps the row's view
 * holder so the callback can reach that row's delete overlay.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.view.View;

import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.util.AppUtils;

import java.util.HashMap;

class HotelDeleteClickListener implements View.OnClickListener {

    final HotelListAdapter adapter;

    /**
     * Fixed when the row is bound; it is used both for the request and later by RemoveItemRunnable
     * as the index to remove.
     */
    final int position;

    final HotelListAdapter.HotelViewHolder viewHolder;

    HotelDeleteClickListener(HotelListAdapter owner, int position,
                             HotelListAdapter.HotelViewHolder viewHolder){
        this.adapter = owner;
        this.position = position;
        this.viewHolder = viewHolder;
    }


    @Override
    public void onClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        map.put("hotelId", adapter.hotels.get(position).getHotelId());
        map.put("accessToken", AppUtils.getUser(adapter.context).getAccessToken());
        // The request is tagged with the adapter's context.
        com.zhy.http.okhttp.OkHttpUtils.post().url(ApiUrls.cancelHotelCollectUrl).params(map).tag(adapter.context).build()
                .execute(new HotelDeleteCallback(this));
    }
}
