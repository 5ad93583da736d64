/*
 * Binds a list of HouseBean entries to list rows showing an image, a title and content text,
 * reusing row views through a holder kept in each view's tag. Unlike the other adapters in this
 * package, it builds image addresses from baseUrl rather than mainUrl.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.common.ApiUrls;

import java.util.List;

/**
 * 房源列表的适配器
 */
public class HouseAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<HouseBean> houses;

    public HouseAdapter(Context context, List<HouseBean> houses) {
        this.context = context;
        this.houses = houses;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HouseViewHolder holder;
        // Inflates only when no recycled view is offered; otherwise it takes the holder back from
        // the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.findseek_adp_item, null);
            holder = new HouseViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (HouseViewHolder) convertView.getTag();
        }
        HouseBean bean = houses.get(position);
        holder.contentText.setText(bean.getContent());
        holder.titleText.setText(bean.getHotelTitle());
        // The hotel image path is appended to the baseUrl prefix.
        Uri uri = Uri.parse(ApiUrls.baseUrl + houses.get(position).getHotelImage());
        holder.imageView.setImageURI(uri);
        return convertView;
    }

    class HouseViewHolder {

        /**
         * Held as a plain ImageView, so the setImageURI call on it is ImageView's own method.
         */
        private ImageView imageView;
        private TextView contentText;
        private TextView titleText;

        public HouseViewHolder(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.findseek_adp_img);
            contentText = (TextView) itemView.findViewById(R.id.findseek_adp_content);
            titleText = (TextView) itemView.findViewById(R.id.findseek_adp_title);
        }
    }
}
