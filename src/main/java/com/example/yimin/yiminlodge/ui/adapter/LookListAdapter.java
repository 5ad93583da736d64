/*
 * Binds room-type orders to rows showing hotel image, titles, stay dates, number of nights and
 * total price, plus a cancel action. Each order carries its hotel details as JSON text and its
 * stay days as a JSON list of strings; both are parsed on every bind. The context and orders
 * fields are package-private because CancelClickListener reads them when the cancel view is
 * tapped.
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
import com.example.yimin.yiminlodge.bean.MyOrderDataBean;
import com.example.yimin.yiminlodge.bean.OrderJuTiBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.JsonParser;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class LookListAdapter extends BaseAdapter {
    Context context;
    ArrayList<OrderJuTiBean.HotelTypeOrderData> orders;

    public LookListAdapter(Context context, ArrayList<OrderJuTiBean.HotelTypeOrderData> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_looklist_listview, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The information text is parsed into a new MyOrderDataBean each time the row is bound; no
        // result is cached.
        MyOrderDataBean orderBean = JsonUtils.parseObject(orders.get(position).getInformation(), MyOrderDataBean.class);

        holder.imageView.setImageURI(Uri.parse(ApiUrls.siteUrl + orderBean.getHotelImage()));
        holder.titleView.setText(orderBean.getHotelTitle());
        holder.hotelTitleView.setText(orderBean.getHotelTypeName());
        // Expects at least one entry, each splitting on "-" into three or more parts, with the
        // month at index 1 and the day at index 2.
        ArrayList<String> times = JsonParser.parseStringList(orders.get(position).getTakeOnLeaseTime());
        // Uses only the first and last entries: "YYYY-04-08" through "YYYY-04-10" shows
        // "04月08日-04月10日".
        holder.timeView.setText(times.get(0).split("-")[1] + "月" + times.get(0).split("-")[2] + "日-" +
                times.get(times.size() - 1).split("-")[1] + "月" + times.get(times.size() - 1).split("-")[2] + "日");
        // The night count is the number of entries minus one, so three entries give 2.
        holder.dayNightView.setText(context.getResources().getString(R.string.gong) + (times.size() - 1) + context.getResources().getString(R.string.wan));
        String price = orders.get(position).getPrice();
        // The raw price string goes through AppUtils.wholePrice before it is shown after the heji
        // label.
        String intPrice = AppUtils.wholePrice(price);

        holder.priceView.setText(context.getResources().getString(R.string.heji) + intPrice);

        // The listener stores the position rather than the order and looks the order up in the
        // list when clicked.
        holder.cancelView.setOnClickListener(new CancelClickListener(this,position));

        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView imageView;
        TextView titleView;
        TextView hotelTitleView;
        TextView timeView;
        TextView dayNightView;
        TextView priceView;
        TextView cancelView;
        LinearLayout layout;

        public ViewHolder(View view) {
            imageView = (SimpleDraweeView) view.findViewById(R.id.simpl_img);
            titleView = (TextView) view.findViewById(R.id.txt_title);
            timeView = (TextView) view.findViewById(R.id.txt_time);
            dayNightView = (TextView) view.findViewById(R.id.txt_dayNight);
            priceView = (TextView) view.findViewById(R.id.txt_price);
            hotelTitleView = (TextView) view.findViewById(R.id.txt_hotelTitle);
            cancelView = (TextView) view.findViewById(R.id.txt_quXiao);
            layout = (LinearLayout) view.findViewById(R.id.linear_look);

        }
    }
}
