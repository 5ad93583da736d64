/*
 * Shows selectable options in a pop-up grid; each cell shows the option's text, colored according
 * to its check flag. The list can be replaced through setPopUps, which redraws the grid.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.PopUpWindowsBean;

import java.util.ArrayList;

public class PopUpGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<PopUpWindowsBean> popUps;

    public PopUpGridAdapter(Context context, ArrayList<PopUpWindowsBean> beans) {
        this.context = context;
        this.popUps = beans;
    }

    @Override
    public int getCount() {
        // Zero cells when the list is null.
        return popUps != null ? popUps.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return popUps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopUpGridViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup_gridview, null);
            holder = new PopUpGridViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PopUpGridViewHolder) convertView.getTag();
        }

        holder.contentText.setText(popUps.get(position).getContent());

        // Both branches set a color, so a recycled cell never keeps the color from its previous
        // option.
        if (popUps.get(position).isCheck()) {
            holder.contentText.setTextColor(context.getResources().getColor(R.color.TitleBar_Bg));
        } else {
            holder.contentText.setTextColor(context.getResources().getColor(R.color.fontColorPrimary));
        }
        return convertView;
    }

    class PopUpGridViewHolder {
        TextView contentText;

        public PopUpGridViewHolder(View itemView) {
            contentText = (TextView) itemView.findViewById(R.id.txt_placeName);
        }
    }

    /**
     * Replaces the list reference and redraws; the check flags come from the new beans.
     */
    public void setPopUps(ArrayList<PopUpWindowsBean> popUps) {
        this.popUps = popUps;
        notifyDataSetChanged();
    }
}
