package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.ui.activity.sub.MinSuDetailAty;

/**收藏酒店*/
class HotelCollectClickListener implements View.OnClickListener {

    final HotelListAdapter holder;

    final int position;

    HotelCollectClickListener(HotelListAdapter owner,int position){

        this.holder = owner;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.context, MinSuDetailAty.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", new HouseBean(
                holder.hotels.get(position).getHotelTitle(),
                holder.hotels.get(position).getHotelImage(),
                "",
                holder.hotels.get(position).getHotelHtml(),
                1,
                Integer.parseInt(holder.hotels.get(position).getType()),
                Integer.parseInt(holder.hotels.get(position).getHotelId()),
                Integer.parseInt(holder.hotels.get(position).getHotelMinimumprice()),
                holder.hotels.get(position).getCity(),
                holder.hotels.get(position).getCounty()));
        intent.putExtra("bund", bundle);
        holder.context.startActivity(intent);
    }
}
