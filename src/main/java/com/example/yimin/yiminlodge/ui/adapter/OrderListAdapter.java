/*
 * Supplies the rows of an order list. For each order it parses the information JSON into a
 * MyOrderDataBean for the lodge image, title and type, and parses the lease-time JSON into day
 * strings for the stay range and the night count. Each row also shows the total price. Rows reuse
 * their views through a ViewHolder stored in the view's tag.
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
import com.example.yimin.yiminlodge.bean.MyOrderDataBean;
import com.example.yimin.yiminlodge.bean.NewOrderBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.JsonParser;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListAdapter extends BaseAdapter {
    private Context context;
    private List<NewOrderBean.ListOrderBean> orders;

    public OrderListAdapter(Context context, ArrayList<NewOrderBean.ListOrderBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    /**
     * Swaps in the new list reference and asks the attached view to rebuild its rows.
     */
    public void updateList(ArrayList<NewOrderBean.ListOrderBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated and their views looked up once; recycled rows get that holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myorder_listview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyOrderDataBean bean = JsonParser.parseMyOrder(orders.get(position).getInformation());
        // The bean's image path is appended to ApiUrls.siteUrl.
        holder.imageView.setImageURI(Uri.parse(ApiUrls.siteUrl + bean.getHotelImage()));
        holder.titleText.setText(bean.getHotelTitle());
        holder.hotelTitleText.setText(bean.getHotelTypeName());

        ArrayList<String> takeOnLeasetime = JsonParser.parseStringList(orders.get(position).getTakeOnLeaseTime());
        // Each day string is split on "-", and its second and third parts are used as month and
        // day. The first and last entries form the range, so parts (y, m1, d1) and (y, m2, d2)
        // read m1月d1日-m2月d2日.
        holder.timeText.setText(takeOnLeasetime.get(0).split("-")[1] + "月" + takeOnLeasetime.get(0).split("-")[2] + "日" + "-" + takeOnLeasetime.get(takeOnLeasetime.size() - 1).split("-")[1] + "月" + takeOnLeasetime.get(takeOnLeasetime.size() - 1).split("-")[2] + "日");
        // Nights are the number of listed days minus one, so three days read as 2 nights.
        holder.dayNightText.setText(context.getResources().getString(R.string.gong) + (takeOnLeasetime.size() - 1) + context.getResources().getString(R.string.wan));

        String price = orders.get(position).getPrice();
        holder.priceText.setText(context.getResources().getString(R.string.heji) + AppUtils.wholePrice(price));
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView imageView;
        TextView titleText;
        TextView hotelTitleText;
        TextView timeText;
        TextView dayNightText;
        TextView priceText;

        ViewHolder(View itemView) {
            titleText = (TextView) itemView.findViewById(R.id.txt_title);
            hotelTitleText = (TextView) itemView.findViewById(R.id.txt_hotelTitle);
            timeText = (TextView) itemView.findViewById(R.id.txt_time);
            dayNightText = (TextView) itemView.findViewById(R.id.txt_dayNight);
            priceText = (TextView) itemView.findViewById(R.id.txt_price);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.simpl_item_img);
        }
    }
}
