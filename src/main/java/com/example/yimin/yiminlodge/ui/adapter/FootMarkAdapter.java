/*
 * Adapter for the browsing footprint list. Each MyFootBean row shows its date and, below it, one
 * hotel sub-row per footprint entry of that day. Each entry's footprint information is a JSON
 * string, parsed into MyBeanBean at bind time to fill the title, price and address. The image URL
 * is ApiUrls.siteUrl plus the part of the hotel image path before the first "##".
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.MyBean;
import com.example.yimin.yiminlodge.bean.MyBeanBean;
import com.example.yimin.yiminlodge.bean.MyFootBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * 浏览足迹：每天一项，列出当天看过的民宿
 */
public class FootMarkAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MyFootBean> footMarks;

    public FootMarkAdapter(Context context, ArrayList<MyFootBean> footMarks) {
        this.context = context;
        this.footMarks = footMarks;
    }

    public void setData(ArrayList<MyFootBean> footMarks) {
        this.footMarks = footMarks;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view can be attached before setData is called.
        return footMarks != null ? footMarks.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return footMarks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_footmark, null);
        }
        ((TextView) convertView.findViewById(R.id.txt_time)).setText(footMarks.get(position).getDate());
        LinearLayout hotelsLayout = (LinearLayout) convertView.findViewById(R.id.linear_hotels);
        // Recycled rows still hold the previous day's hotel sub-rows, so those are removed before
        // the current day's sub-rows are added.
        hotelsLayout.removeAllViews();
        for (MyBean foot : footMarks.get(position).getList()) {
            // The JSON is parsed again on every getView call, including when a row scrolls back
            // into view.
            MyBeanBean hotel = JsonUtils.parseObject(foot.getFootprintInformation(), MyBeanBean.class);
            // Inflating with the parent and false gives the sub-row the parent's layout params
            // without attaching it. addView below attaches it once.
            View row = LayoutInflater.from(context).inflate(R.layout.item_fm_find_listview, hotelsLayout, false);
            ((TextView) row.findViewById(R.id.item_fm_find_list_title)).setText(hotel.getHotelTitle());
            ((TextView) row.findViewById(R.id.item_fm_find_list_price)).setText("¥" + hotel.getHotelMinimumprice() + "起");
            ((TextView) row.findViewById(R.id.txt_place)).setText(hotel.getFindAddressName());
            ((SimpleDraweeView) row.findViewById(R.id.item_fm_find_list_img))
                    .setImageURI(Uri.parse(ApiUrls.siteUrl + hotel.getHotelImage().split("##")[0]));
            hotelsLayout.addView(row);
        }
        return convertView;
    }
}
