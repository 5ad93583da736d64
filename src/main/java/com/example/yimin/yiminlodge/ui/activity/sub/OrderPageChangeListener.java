/*
 * Keeps MyOrder_Activity's tab state in step with the ViewPager. Selecting page 0 or 1 sets
 * orderType to 1 or 2, resets pageNum to 1, moves the underline and highlight colour to the chosen
 * tab, and fetches that tab's orders only when its list is still empty. The scroll callbacks do
 * nothing, and any other page index changes nothing.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.yimin.yiminlodge.R;

/**
 * 订单页切换监听
 *
 */
class OrderPageChangeListener implements ViewPager.OnPageChangeListener {

    final MyOrder_Activity activity;

    OrderPageChangeListener(MyOrder_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position){
        switch (position) {
            case 0:
                // OrderCallback reads orderType to choose which empty view to show, so page 0 must
                // pair with type 1, orderListOne and noDataOne.
                activity.orderType = 1;
                activity.pageNum = 1;
                activity.line1.setVisibility(View.VISIBLE);
                activity.line2.setVisibility(View.INVISIBLE);
                activity.pendingTab.setTextColor(activity.getResources().getColor(R.color.TitleBar_Bg));
                activity.finishedTab.setTextColor(activity.getResources().getColor(R.color.fontColorPrimary));
                // A tab that already holds orders is not reloaded on return, even though pageNum
                // has just been reset to 1.
                if(activity.orderListOne.size() == 0) {
                    activity.loadOrders(activity.orderType);
                }
                break;
            case 1:
                activity.orderType = 2;
                activity.pageNum = 1;
                activity.line1.setVisibility(View.INVISIBLE);
                activity.line2.setVisibility(View.VISIBLE);
                activity.finishedTab.setTextColor(activity.getResources().getColor(R.color.TitleBar_Bg));
                activity.pendingTab.setTextColor(activity.getResources().getColor(R.color.fontColorPrimary));
                if(activity.orderListTwo.size() == 0){
                    activity.loadOrders(activity.orderType);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
