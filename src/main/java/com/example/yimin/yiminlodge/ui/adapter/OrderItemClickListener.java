/*
 * Forwards a tap on an order row to the adapter's listener. It passes the row view and the
 * holder's adapter position, read at tap time, so a reused row reports the position it currently
 * shows.
 */
package com.example.yimin.yiminlodge.ui.adapter;

import android.view.View;

class OrderItemClickListener implements View.OnClickListener {

    final MyOrderAdapter.MyOrderViewHolder holder;

    final MyOrderAdapter outer;

    final View itemView;

    OrderItemClickListener(MyOrderAdapter.MyOrderViewHolder holder,MyOrderAdapter outer,View itemView){
        this.holder = holder;
        this.outer = outer;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        outer.listener.onItemClick(itemView, holder.getAdapterPosition());

    }
}
