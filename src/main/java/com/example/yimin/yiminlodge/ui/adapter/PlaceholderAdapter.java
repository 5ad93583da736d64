/*
 * Reports exactly ten cells, whatever the labels array holds. Each cell inflates the find-grid
 * layout but binds no data, so every cell shows the layout's own defaults.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.yimin.yiminlodge.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 固定显示 10 个空白项的适配器
 */
public class PlaceholderAdapter extends BaseAdapter {

    private Context context;
    private String[] labels;

    public PlaceholderAdapter(Context context, String[] labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getCount() {
        // Fixed at ten; getItem indexes labels with these same positions, so callers reading items
        // need at least ten labels.
        return 10;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PlaceholderViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fm_find_gridview, null);
            holder = new PlaceholderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PlaceholderViewHolder) convertView.getTag();
        }
        // Returns the view without binding anything to it.
        return convertView;
    }

    class PlaceholderViewHolder {
        SimpleDraweeView imageView;

        /**
         * Looks up no views, so imageView stays null.
         */
        public PlaceholderViewHolder(View itemView) {
        }
    }

}
