/*
 * Opens the detail screen for a collected hotel. It rebuilds a HouseBean from the adapter's hotel
 * entry at the stored position and passes it in a Bundle under the key "bund".
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.ui.activity.sub.MinSuDetailAty;

/**收藏酒店*/
class HotelCollectClickListener implements View.OnClickListener {

    final HotelListAdapter adapter;

    final int position;

    HotelCollectClickListener(HotelListAdapter owner,int position){

        this.adapter = owner;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, MinSuDetailAty.class);
        Bundle bundle = new Bundle();
        // Type, id and minimum price arrive as strings and are parsed to int here, so a
        // non-numeric value throws NumberFormatException when the row is tapped. Argument order
        // must match the HouseBean constructor; the third argument is empty and the fifth is fixed
        // at 1.
        bundle.putSerializable("bean", new HouseBean(
                adapter.hotels.get(position).getHotelTitle(),
                adapter.hotels.get(position).getHotelImage(),
                "",
                adapter.hotels.get(position).getHotelHtml(),
                1,
                Integer.parseInt(adapter.hotels.get(position).getType()),
                Integer.parseInt(adapter.hotels.get(position).getHotelId()),
                Integer.parseInt(adapter.hotels.get(position).getHotelMinimumprice()),
                adapter.hotels.get(position).getCity(),
                adapter.hotels.get(position).getCounty()));
        // The receiving activity must read the Bundle under this same key.
        intent.putExtra("bund", bundle);
        adapter.context.startActivity(intent);
    }
}
