/*
 * Feeds a list of comment records into a list view, one recycled row per record showing an avatar,
 * a user name, a trimmed timestamp and the comment text. The host supplies the first list through
 * the constructor and can swap it later with setComments, which triggers a redraw. Each row is
 * rebuilt from whatever list is current when getView runs.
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
import com.example.yimin.yiminlodge.bean.PingLunBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {
    /**
     * Backing list, held by reference; it may be null, in which case getCount reports zero rows.
     */
    private ArrayList<PingLunBean.listStoryData> comments;
    private Context context;

    public CommentAdapter(Context context, ArrayList<PingLunBean.listStoryData> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public int getCount() {
        // The null check lets the adapter be attached before any data has arrived.
        return comments != null ? comments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        // A row view is inflated only the first time; a recycled row reuses the holder stored in
        // its tag, so findViewById runs once per view rather than on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pinglun, null);
            holder = new CommentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // The record's avatar path is appended to the shared mainUrl prefix to form the image
        // address.
        holder.avatarView.setImageURI(Uri.parse(ApiUrls.mainUrl + comments.get(position).getHead()));
        holder.nameText.setText(comments.get(position).getUserName());
        String time = comments.get(position).getCreatTime();
        // Drops the last two characters of the creation time before showing it; for example, a
        // 10-character value shows its first 8.
        holder.timeText.setText(time.substring(0, time.length() - 2));
        holder.contentText.setText(comments.get(position).getContent());
        return convertView;
    }

    class CommentViewHolder {
        SimpleDraweeView avatarView;
        TextView nameText;
        TextView timeText;
        TextView contentText;

        public CommentViewHolder(View itemView) {
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.img_heard);
            nameText = (TextView) itemView.findViewById(R.id.txt_name);
            timeText = (TextView) itemView.findViewById(R.id.txt_time);
            contentText = (TextView) itemView.findViewById(R.id.txt_content);
        }
    }


    /**
     * Replaces the list reference itself and asks the list view to redraw from the new list.
     */
    public void setComments(ArrayList<PingLunBean.listStoryData> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }
}
