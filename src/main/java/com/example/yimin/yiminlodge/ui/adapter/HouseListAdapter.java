/*
 * Binds house summaries to list rows: title, starting price, a type label, city and a thumbnail
 * loaded through SimpleDraweeView from the site URL. setHouses replaces the list and appendHouses
 * extends it; both refresh the list view. Each bound row gets a HouseClickListener for its house,
 * and that listener reads the context field to start the detail screen.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class HouseListAdapter extends BaseAdapter {
    /**
     * Package-private because HouseClickListener builds and starts its Intent from it.
     */
    Context context;
    private List<HouseBean> houses;
    /**
     * Taken once from the context to look up the type labels in getView.
     */
    private Resources resources;

    public HouseListAdapter(Context context, List<HouseBean> houses) {
        this.context = context;
        this.houses = houses;
        this.resources = context.getResources();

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

    public void setHouses(List<HouseBean> houses) {
        this.houses = houses;
        notifyDataSetChanged();
    }

    /**
     * Adds to the held list in place, so the list must be non-null and support addAll. The list
     * object passed to the constructor or to setHouses is changed as well.
     */
    public void appendHouses(List<HouseBean> houseList) {
        houses.addAll(houseList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fm_find_listview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HouseBean house = houses.get(position);

        holder.titleView.setText(house.getHotelTitle());
        // The price is shown as the yen sign, the value, then 起; a minimum price of 128 shows
        // "¥128起".
        holder.priceView.setText("¥"+house.getHotelMinimumprice() + "起");
        // Type codes 1 to 4 map to string resources. Any other code clears the text, which matters
        // because a recycled row would otherwise keep the previous house's label.
        if (house.getType() == 1) {
            holder.typeView.setText(resources.getString(R.string.wenyi));
        } else if (house.getType() == 2) {
            holder.typeView.setText(resources.getString(R.string.tianyuan));
        } else if (house.getType() == 3) {
            holder.typeView.setText(resources.getString(R.string.wennuan));
        } else if (house.getType() == 4) {
            holder.typeView.setText(resources.getString(R.string.qingshe));
        } else {
            holder.typeView.setText("");
        }
        holder.placeView.setText(house.getCity());
        // A new listener is attached on every bind, so a recycled row opens the house it now
        // shows.
        holder.layout.setOnClickListener(new HouseClickListener(this, house));

        // hotelImage holds several paths joined by "##", and only the first is loaded:
        // "a.jpg##b.jpg" gives siteUrl + "a.jpg". A value with no "##" is used whole.
        Uri uri = Uri.parse(ApiUrls.siteUrl +house.getHotelImage().split("##")[0]);//因为图片是多张图片，选择其中一张
        holder.imageView.setImageURI(uri);
        return convertView;
    }


    class ViewHolder {
        LinearLayout layout;
        SimpleDraweeView imageView;
        TextView priceView;
        TextView typeView;
        TextView titleView;
        TextView placeView;

        public ViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.item_fm_find_listview_ll);
            imageView = (SimpleDraweeView) view.findViewById(R.id.item_fm_find_list_img);
            priceView = (TextView) view.findViewById(R.id.item_fm_find_list_price);
            titleView = (TextView) view.findViewById(R.id.item_fm_find_list_title);
            typeView = (TextView) view.findViewById(R.id.item_fm_find_list_type);
            placeView = (TextView) view.findViewById(R.id.txt_place);
        }

    }

}
