/*
 * Lists the people attached to an order, one row each with name, ID code and phone number. Row
 * views are recycled with the holder kept in each view's tag.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.OrderUser;

import java.util.ArrayList;

public class PaySuccessUserAdapter extends BaseAdapter {
    /**
     * May be null; getCount then reports zero rows.
     */
    private ArrayList<OrderUser> users;
    private Context context;

    public PaySuccessUserAdapter(Context context, ArrayList<OrderUser> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaySuccessViewHolder holder;
        // Inflates only when no recycled view is offered; otherwise it reuses the tagged holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_paysuccess_listview, null);
            holder = new PaySuccessViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PaySuccessViewHolder) convertView.getTag();
        }

        // All three fields are set on every bind, so a recycled row never keeps the previous
        // person's values.
        holder.nameText.setText(users.get(position).getName());
        holder.idText.setText(users.get(position).getCodeId());
        holder.phoneText.setText(users.get(position).getIphoneNum());
        return convertView;
    }

    class PaySuccessViewHolder {
        TextView nameText;
        TextView idText;
        TextView phoneText;

        public PaySuccessViewHolder(View itemView) {
            nameText = (TextView) itemView.findViewById(R.id.txt_name);
            idText = (TextView) itemView.findViewById(R.id.txt_shenFen);
            phoneText = (TextView) itemView.findViewById(R.id.txt_phone);
        }
    }
}
