/*
 * Shows destination entries in a grid, each cell with an image and a name, and makes a cell
 * clickable or not according to its status field. A clickable cell gets a FindItemClickListener
 * bound to its position. That listener reads places, context and findBean straight from this
 * adapter's package-visible fields to start the detail screen.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.FindBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class FindAdapter extends BaseAdapter {

    /**
     * Package-visible so FindItemClickListener can read these fields; findBean is passed whole to
     * the detail screen.
     */
    Context context;
    ArrayList<FindBean.ListData> places;
    FindBean findBean;

    public FindAdapter(Context context, ArrayList<FindBean.ListData> places, FindBean findBean) {
        this.context = context;
        this.places = places;
        this.findBean = findBean;
    }

    @Override
    public int getCount() {
        // Zero rows when the list is null.
        return places != null ? places.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return places.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FindViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fm_find_gridview, null);
            holder = new FindViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FindViewHolder) convertView.getTag();
        }
        // The image path is appended to the mainUrl prefix.
        holder.imageView.setImageURI(Uri.parse(ApiUrls.mainUrl + places.get(position).getFindAddressImage()));
        holder.nameText.setText(places.get(position).getFindAddressName());
        // A status of "0" gives larger text and no click handler; any other status gives smaller
        // text and a listener. The handler is cleared explicitly because a recycled view may still
        // carry one from an earlier clickable entry.
        if (places.get(position).getFindAddressStatus().equals("0")) {
            holder.nameText.setTextSize(17);
            convertView.setOnClickListener(null);
        } else {
            holder.nameText.setTextSize(14);
            // A new listener is made on each bind, capturing the position at bind time.
            convertView.setOnClickListener(new FindItemClickListener(this, position));

        }
        return convertView;
    }


    class FindViewHolder {
        SimpleDraweeView imageView;
        TextView nameText;

        public FindViewHolder(View itemView) {
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.simpl_img);
            nameText = (TextView) itemView.findViewById(R.id.txt_place);
        }
    }
}
