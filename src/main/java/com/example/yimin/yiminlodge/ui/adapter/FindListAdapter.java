/*
 * List adapter whose rows each show a title and a nested grid. Each row's grid gets a new
 * FindAdapter built from that row's sub-list plus the shared FindBean. Rows are recycled through a
 * ViewHolder kept in the view's tag.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.FindBean;

import java.util.ArrayList;

public class FindListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<FindBean.FindListData> items;
    private FindBean findBean;

    public FindListAdapter(Context context, ArrayList<FindBean.FindListData> items, FindBean findBean) {

        this.context = context;
        this.items = items;
        this.findBean = findBean;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list never asks getItem or getView for any position.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // On first use, a row view is inflated and its holder is stored in the tag. Recycled views
        // reuse that tag, so findViewById runs only once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fm_find_listviewlist, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        viewHolder.titleView.setText(items.get(position).getFindAddressName());
        // A new grid adapter is set on every bind, so a recycled row never keeps the previous
        // row's cells.
        viewHolder.gridView.setAdapter(new FindAdapter(context,items.get(position).getList(),findBean));

        return convertView;
    }


    class ViewHolder {

        TextView titleView;
        GridView gridView;


        public ViewHolder(View view) {

            titleView = (TextView) view.findViewById(R.id.txt_title);
            gridView = (GridView) view.findViewById(R.id.gridView_fm_find1);

        }
    }

}
