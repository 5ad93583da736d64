/*
 * Binds messages to rows showing creation time, title and content. Each row gets a
 * MessageClickListener built from this adapter and the row's position. setMessages swaps in a new
 * list and refreshes the view.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.MsgList;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    /**
     * Package-private, so other classes in this package can reach the context and the message
     * list.
     */
    Context context;
    List<MsgList> messages;
    private Resources resources;

    public MessageListAdapter(Context context, List<MsgList> messages) {
        this.context = context;
        this.messages = messages;
        resources = context.getResources();
    }

    @Override
    public int getCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_msglistview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        messages.get(position).getCreatTime().split("-");
        // Keeps the first 16 characters of the creation time, so "YYYY-MM-DD hh:mm:ss" becomes
        // "YYYY-MM-DD hh:mm". The string must be at least 16 characters long or substring throws.
        holder.timeView.setText(messages.get(position).getCreatTime().substring(0, 16));
        holder.titleView.setText(messages.get(position).getMessageTitle());
        holder.contentView.setText(messages.get(position).getMessageContent());

        // A new listener on every bind keeps a recycled row tied to its current position.
        convertView.setOnClickListener(new MessageClickListener(this, position));
        return convertView;
    }

    /**
     * Keeps the given list by reference instead of copying it, so later changes to msgLists show
     * on the next refresh.
     */
    public void setMessages(List<MsgList> msgLists) {
        this.messages = msgLists;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView timeView;
        TextView titleView;
        TextView contentView;

        public ViewHolder(View view) {
            timeView = (TextView) view.findViewById(R.id.txt_time);
            titleView = (TextView) view.findViewById(R.id.txt_title);
            contentView = (TextView) view.findViewById(R.id.txt_content);
        }
    }
}
