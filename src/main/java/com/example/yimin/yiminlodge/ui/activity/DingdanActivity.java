/*
 * Shows the order screen as a tab strip over a ViewPager with four OrderListFragment pages. Each
 * page is told its order category through the "tip" argument. onCreate fills the fragments list
 * before OrderPagerAdapter is attached, because the adapter serves pages straight from that list.
 * Tab labels are set only after the adapter exists, since the tabs come from the pager's pages.
 */
package com.example.yimin.yiminlodge.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.ui.booking.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class DingdanActivity extends FragmentActivity {
    private TextView titleView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] tabTitles = {"全部订单", "待付款", "待出行", "已完成"};
    /**
     * tabTypes[i] is the "tip" value for the page titled tabTitles[i], so both arrays must keep
     * the same length and order.
     */
    private int[] tabTypes = {1, 2, 3, 4};

    /**
     * Package-visible so OrderPagerAdapter can read it; it must be filled before the adapter is
     * set.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dingdan);
        findViewById(R.id.layoutButton_back).setOnClickListener(new FinishOnClickListener(this));
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("我的订单");
        titleView.setTextSize(16);

        for (int i = 0; i < tabTitles.length; i++) {
            OrderListFragment fragment = new OrderListFragment();

            Bundle bundle = new Bundle();
            bundle.putInt("tip", tabTypes[i]);
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }


        viewPager = (ViewPager) findViewById(R.id.dingDVp);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
        // This adapter reports one page per fragment, so four entries give four tabs.
        viewPager.setAdapter(new OrderPagerAdapter(this, getSupportFragmentManager()));

        // getTabAt returns null for a position with no tab, so these four calls rely on the
        // adapter reporting exactly four pages.
        tabLayout.getTabAt(0).setText(tabTitles[0]);
        tabLayout.getTabAt(1).setText(tabTitles[1]);
        tabLayout.getTabAt(2).setText(tabTitles[2]);
        tabLayout.getTabAt(3).setText(tabTitles[3]);

        Log.i("ttt", "onCreate: asdffffffff");
    }

}
