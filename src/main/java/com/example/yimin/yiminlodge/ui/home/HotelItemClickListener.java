/*
 * Opens the detail screen for one hotel in the grouped home list, building a serializable
 * HouseBean from the clicked hotel's fields and passing it in a bundle under the key bund.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.yimin.yiminlodge.bean.HomePagerBean;
import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.ui.activity.sub.MinSuDetailAty;

import java.util.ArrayList;

class HotelItemClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;
    final ArrayList<HomePagerBean.ListMapData> groups;
    final int groupIndex;
    /**
     * groupIndex picks the group in groups and childIndex the hotel inside that group's hotel
     * list; both are fixed when the listener is made.
     */
    final int childIndex;


    HotelItemClickListener(HomeFragment homeFragment, ArrayList<HomePagerBean.ListMapData> groups, int groupIndex, int childIndex) {
        this.homeFragment = homeFragment;
        this.groups = groups;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(homeFragment.context, MinSuDetailAty.class);
        Bundle bundle = new Bundle();

        HomePagerBean.HoteListData dataBean = groups.get(groupIndex).getHotelList().get(childIndex);

        // type, hotelId and minimum price arrive as strings and go through Integer.parseInt, which
        // throws NumberFormatException unless each is a plain integer; a price of "199.5", for
        // example, fails.
        bundle.putSerializable("bean",
                new HouseBean(dataBean.getHotelTitle(), dataBean.getHotelImage(),
                        "", dataBean.getHotelHtml(), 1, Integer.parseInt(dataBean.getType()),
                        Integer.parseInt(dataBean.getHotelId()), Integer.parseInt(dataBean
                        .getHotelMinimumprice()), dataBean.getCity(), dataBean.getCounty()));
        intent.putExtra("bund", bundle);
        homeFragment.startActivity(intent);
    }
}
