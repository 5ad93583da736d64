/*
 * Shows house search results as rows that hold only the hotel title. Tapping a row opens that
 * house's detail screen through HouseSearchClickListener. appendHouses adds more results and
 * refreshes the list.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.HouseBean;

import java.util.List;

public class HouseSearchAdapter extends BaseAdapter {
    /**
     * Package-private so HouseSearchClickListener can start its Intent from it.
     */
    Context context;
    private List<HouseBean> houses;

    public HouseSearchAdapter(Context context, List<HouseBean> houses) {
        this.context = context;
        this.houses = houses;
    }

    /**
     * Changes the list held since construction, so that list must be non-null and support addAll.
     */
    public void appendHouses(List<HouseBean> houseList) {
        houses.addAll(houseList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return houses != null ? houses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return houses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.homepage_search_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder) convertView.getTag();
        }

        final HouseBean house = houses.get(position);
        holder.titleView.setText(house.getHotelTitle());

        // The listener is replaced on every bind, so a recycled row opens the house it now shows,
        // not the one it first held.
        convertView.setOnClickListener(new HouseSearchClickListener(this,house));
        return convertView;
    }

    class ViewHolder{
        private TextView titleView;

        public ViewHolder(View view) {
            titleView = (TextView) view.findViewById(R.id.homepage_search_item_tv);
        }
    }
}
