/*
 * Adapter for the collected-lodge list, using a view holder kept in each row's tag. Each bind
 * fills the title, price, city and county and the first image, and hides the removed hint. It then
 * gives the row and its delete button new listeners that carry the adapter and the position, and
 * the delete listener also gets the holder. A RemoveItemHandler built with this adapter handles
 * the delayed removal.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.MyCollectBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 收藏的民宿列表
 */
public class HotelListAdapter extends BaseAdapter {
    /**
     * These fields are package-private, so classes in this package, such as the click listeners
     * built with this adapter, can reach the context, the list and the handler.
     */
    Context context;
    List<MyCollectBean.HotelData> hotels;
    // 取消收藏后延时移除该项
    Handler handler = new RemoveItemHandler(this);

    public HotelListAdapter(Context context, List<MyCollectBean.HotelData> hotels) {
        this.context = context;
        this.hotels = hotels;
    }

    public void setData(List<MyCollectBean.HotelData> hotels) {
        this.hotels = hotels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter works before setData is called.
        return hotels != null ? hotels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return hotels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotelViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collect_listview, null);
            holder = new HotelViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HotelViewHolder) convertView.getTag();
        }
        MyCollectBean.HotelData hotel = hotels.get(position);
        holder.titleView.setText(hotel.getHotelTitle());
        holder.priceView.setText("¥" + hotel.getHotelMinimumprice() + "起");
        holder.placeView.setText(hotel.getCity() + " " + hotel.getCounty());
        // Only the part before the first "##" is used, so "a.jpg##b.jpg" loads ApiUrls.siteUrl
        // plus a.jpg.
        holder.imageView.setImageURI(Uri.parse(ApiUrls.siteUrl + hotel.getHotelImage().split("##")[0]));
        // Reset on every bind because rows are recycled. Otherwise a row that showed the removed
        // hint would carry it over to another lodge.
        holder.deleteLayout.setVisibility(View.GONE);
        // New listeners are set on each bind, so a recycled row always carries its current
        // position rather than the one it was first built for.
        holder.layout.setOnClickListener(new HotelCollectClickListener(this, position));
        holder.deleteButton.setOnClickListener(new HotelDeleteClickListener(this, position, holder));
        return convertView;
    }

    class HotelViewHolder {
        LinearLayout layout;
        SimpleDraweeView imageView;
        TextView titleView;
        TextView priceView;
        TextView placeView;
        TextView deleteButton;
        // 已取消收藏的提示
        TextView deleteLayout;

        HotelViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.item_fm_find_listview_ll);
            imageView = (SimpleDraweeView) view.findViewById(R.id.item_fm_find_list_img);
            titleView = (TextView) view.findViewById(R.id.item_fm_find_list_title);
            priceView = (TextView) view.findViewById(R.id.item_fm_find_list_price);
            placeView = (TextView) view.findViewById(R.id.txt_place);
            deleteButton = (TextView) view.findViewById(R.id.txt_delete);
            deleteLayout = (TextView) view.findViewById(R.id.txt_deleted);
        }
    }
}
