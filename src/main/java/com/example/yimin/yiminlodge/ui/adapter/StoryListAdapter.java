/*
 * Binds story summaries to rows with an image, title and synopsis. Tapping the row's inner layout
 * opens the story through StoryClickListener. The image is loaded through a Fresco controller with
 * auto-play turned on, so animated images start playing once loaded. setStories swaps the list and
 * refreshes.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.StoryBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class StoryListAdapter extends BaseAdapter {
    /**
     * Package-private because StoryClickListener starts its activity from it.
     */
    Context context;
    private ArrayList<StoryBean.DataBean> stories;

    public StoryListAdapter(Context context, ArrayList<StoryBean.DataBean> stories) {
        this.context = context;
        this.stories = stories;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so no position is ever requested.
        return stories != null ? stories.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return stories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fm_sift_listview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final StoryBean.DataBean  story = stories.get(position);
        // The stored image address is appended to ApiUrls.siteUrl to form the full URI.
        Uri uri = Uri.parse(ApiUrls.siteUrl + stories.get(position).getImageAddress());
        // A new controller is built on every bind; setAutoPlayAnimations(true) starts animated
        // images without a separate start call.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(uri).build();
        holder.imageView.setController(draweeController);
        holder.titleView.setText(stories.get(position).getTitle());
        holder.synopsisView.setText(stories.get(position).getSynopsis());
        // The listener holds the story object, not its position, so it keeps pointing at that
        // story even if setStories later replaces the list.
        holder.layout.setOnClickListener(new StoryClickListener(this, story));

        return convertView;
    }

    /**
     * Stores the given list by reference without copying it, and notifyDataSetChanged rebinds the
     * visible rows.
     */
    public void setStories(ArrayList<StoryBean.DataBean> dataBeanArrayList){
        this.stories = dataBeanArrayList;
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        SimpleDraweeView imageView;
        TextView titleView;
        TextView synopsisView;
        LinearLayout layout;

        public ViewHolder(View view) {
            imageView = (SimpleDraweeView) view.findViewById(R.id.simple_listImg);
            titleView = (TextView) view.findViewById(R.id.txt_listTitle);
            synopsisView = (TextView) view.findViewById(R.id.txt_listContent);
            layout = (LinearLayout) view.findViewById(R.id.fm_story_adp_ll);
        }
    }

}
