/*
 * Opens the detail screen for one grid cell. It passes the entry's name as "place", its id as
 * "mudidi", and the adapter's whole findBean inside a Bundle stored under "bundle". The entry is
 * read at click time from the adapter's list, using the position fixed when the listener was made.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.yimin.yiminlodge.ui.activity.sub.ListDetails_Activity;

class FindItemClickListener implements View.OnClickListener {

    final FindAdapter adapter;

    final int position;


    FindItemClickListener(FindAdapter owner, int position){

        this.adapter = owner;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ListDetails_Activity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("place", adapter.places.get(position).getFindAddressName());
        intent.putExtra("mudidi", adapter.places.get(position).getFindAddressId());
        bundle.putSerializable("bean", adapter.findBean);
        intent.putExtra("bundle", bundle);
        // Logs the name and id at error level under a fixed tag before the activity starts.
        com.umeng.socialize.utils.Log.e("1111", adapter.places.get(position).getFindAddressName() +
                "--" + adapter.places.get(position).getFindAddressId());
        adapter.context.startActivity(intent);
    }
}
