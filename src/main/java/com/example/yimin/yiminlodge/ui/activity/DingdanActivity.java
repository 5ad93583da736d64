package com.example.yimin.yiminlodge.ui.activity;

import android.os.Bundle;
import android.support.a.ab;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.aj;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.ui.booking.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class DingdanActivity extends aj {
    private TextView titleView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private String[] tabTitles = {"全部订单", "待付款", "待出行", "已完成"};
    private int[] tabTypes = {1, 2, 3, 4};

    List<Fragment> fragments = new ArrayList<Fragment>();
    @Override
    protected void onCreate(@ab Bundle savedInstanceState) {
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
        tabLayout.a(viewPager);
        viewPager.a(new OrderPagerAdapter(this, j()));

        tabLayout.c(0).a(tabTitles[0]);
        tabLayout.c(1).a(tabTitles[1]);
        tabLayout.c(2).a(tabTitles[2]);
        tabLayout.c(3).a(tabTitles[3]);

        Log.i("ttt", "onCreate: asdffffffff");
    }

}
