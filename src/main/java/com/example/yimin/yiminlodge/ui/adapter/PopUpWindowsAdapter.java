/*
 * Shows options in a pop-up list, marking checked ones with an icon and a highlight color.
 * clearChecks resets every option's flag in place and redraws, while setPopUps swaps in a whole
 * new list.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.PopUpWindowsBean;

import java.util.ArrayList;

public class PopUpWindowsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PopUpWindowsBean> popUps;

    public PopUpWindowsAdapter(Context context, ArrayList<PopUpWindowsBean> popUps) {
        this.context = context;
        this.popUps = popUps;
    }

    @Override
    public int getCount() {
        // Zero rows when the list is null.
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
        PopUpWindowsViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popupwindows, null);
            holder = new PopUpWindowsViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PopUpWindowsViewHolder) convertView.getTag();
        }

        holder.contentText.setText(popUps.get(position).getContent());

        // Both branches set the icon's visibility and the text color, so a recycled row never
        // keeps the previous option's marking.
        if (popUps.get(position).isCheck()) {
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.contentText.setTextColor(context.getResources().getColor(R.color.maingreen));
        } else {
            holder.contentText.setTextColor(context.getResources().getColor(R.color.fontColorPrimary));
            holder.checkIcon.setVisibility(View.GONE);
        }

        return convertView;
    }

    class PopUpWindowsViewHolder {
        TextView contentText;
        ImageView checkIcon;

        public PopUpWindowsViewHolder(View itemView) {
            contentText = (TextView) itemView.findViewById(R.id.txt_item);
            checkIcon = (ImageView) itemView.findViewById(R.id.img_item);
        }
    }

    /**
     * Changes the beans in the current list in place, so any other code holding the same list sees
     * the cleared flags.
     */
    public void clearChecks() {
        for (int i = 0; i < popUps.size(); i++) {
            popUps.get(i).setCheck(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference and redraws.
     */
    public void setPopUps(ArrayList<PopUpWindowsBean> popUps) {
        this.popUps = popUps;
        notifyDataSetChanged();
    }
}
