/*
 * Backs a RecyclerView of the user's orders. Each order carries a JSON text field that JsonParser
 * turns into hotel details, and a lease-time field that it parses into a list of date strings.
 * Binding formats the first and last dates as a month-day range, counts the nights, and prefixes
 * the price with a resource label. Taps go through an OrderItemClickListener, attached once per
 * holder, which forwards the holder's current adapter position to the listener set with
 * setOnItemClickListener.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyOrderViewHolder> {
    private Context context;
    private List<NewOrderBean.ListOrderBean> orders;
    /**
     * Package-visible because OrderItemClickListener calls it directly on every tap, so it has to
     * be set before rows can be tapped.
     */
    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public MyOrderAdapter(Context context, List<NewOrderBean.ListOrderBean> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public MyOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; a holder is created only when the RecyclerView has none to
        // reuse.
        MyOrderViewHolder holder = new MyOrderViewHolder(View.inflate(context, R.layout.item_myorder_listview, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyOrderViewHolder holder, int position) {
        // The order's information text is parsed again on every bind.
        MyOrderDataBean bean = JsonParser.parseMyOrder(orders.get(position).getInformation());
        // This image path uses the siteUrl prefix.
        holder.imageView.setImageURI(Uri.parse(ApiUrls.siteUrl + bean.getHotelImage()));
        holder.titleText.setText(bean.getHotelTitle());
        holder.hotelTitleText.setText(bean.getHotelTypeName());

        ArrayList<String> takeOnLeasetime = JsonParser.parseStringList(orders.get(position).getTakeOnLeaseTime());
        // Each date string is split on "-", and pieces 1 and 2 are used as month and day. The
        // first and last entries become a range such as "5月1日-5月3日".
        holder.timeText.setText(takeOnLeasetime.get(0).split("-")[1] + "月" + takeOnLeasetime.get(0).split("-")[2] + "日" + "-" + takeOnLeasetime.get(takeOnLeasetime.size() - 1).split("-")[1] + "月" + takeOnLeasetime.get(takeOnLeasetime.size() - 1).split("-")[2] + "日");

        // Nights are the number of entries minus one; three entries give 2, placed between the
        // gong and wan strings.
        holder.dayNightText.setText(context.getResources().getString(R.string.gong) + (takeOnLeasetime.size() - 1) + context.getResources().getString(R.string.wan));

        String price = orders.get(position).getPrice();
        // The raw price string is passed through AppUtils.wholePrice before the heji label is
        // prefixed.
        String newPrice = AppUtils.wholePrice(price);
        holder.priceText.setText(context.getResources().getString(R.string.heji) + newPrice);
    }

    @Override
    public int getItemCount() {
        // Reads orders without a null check, so the adapter needs a non-null list.
        return orders.size();
    }

    class MyOrderViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;
        TextView titleText;
        TextView hotelTitleText;
        TextView timeText;
        TextView dayNightText;
        TextView priceText;
        TextView checkBox;
        Button actionButton;

        public MyOrderViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.txt_title);
            hotelTitleText = (TextView) itemView.findViewById(R.id.txt_hotelTitle);
            timeText = (TextView) itemView.findViewById(R.id.txt_time);
            dayNightText = (TextView) itemView.findViewById(R.id.txt_dayNight);
            priceText = (TextView) itemView.findViewById(R.id.txt_price);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.simpl_item_img);
            // The listener is attached once per holder; it reads getAdapterPosition at tap time,
            // so it follows whatever position the holder is currently bound to.
            itemView.setOnClickListener(new OrderItemClickListener(this,MyOrderAdapter.this, itemView));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

}
