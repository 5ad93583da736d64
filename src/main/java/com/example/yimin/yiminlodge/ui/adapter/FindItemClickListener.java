package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.yimin.yiminlodge.ui.activity.sub.ListDetails_Activity;

class FindItemClickListener implements View.OnClickListener {

    final FindAdapter holder;

    final int position;


    FindItemClickListener(FindAdapter owner, int position){

        this.holder = owner;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.context, ListDetails_Activity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("place", holder.places.get(position).getFindAddressName());
        intent.putExtra("mudidi", holder.places.get(position).getFindAddressId());
        bundle.putSerializable("bean", holder.findBean);
        intent.putExtra("bundle", bundle);
        com.umeng.socialize.utils.Log.e("1111", holder.places.get(position).getFindAddressName() +
                "--" + holder.places.get(position).getFindAddressId());
        holder.context.startActivity(intent);
    }
}
