/*
 * Shows a title and a scrollable tab strip over a ViewPager, with one HouseCalendarFragment per
 * tab. The tab titles, room-type ids and screen title come from the launching intent, and each
 * fragment receives the id at its tab's index. The back button finishes the activity.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.ui.booking.HouseCalendarFragment;
import com.example.yimin.yiminlodge.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FangDongActivity extends FragmentActivity implements View.OnClickListener {

    private TextView titleTextView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView backButton;
   private ArrayList<String> tabItems;
    private String title;
    private ArrayList<String> hotelTypeIds;
    List<HouseCalendarFragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fang_dong);
        Intent intent = getIntent();
        if (intent != null) {
            tabItems = intent.getStringArrayListExtra("tabItem");
            hotelTypeIds = intent.getStringArrayListExtra("hotelTypeId");
            title = intent.getStringExtra("title");
        } else {
            ToastUtils.showToast(this, "数据请求失败");
        }
        titleTextView = (TextView) findViewById(R.id.txt_fangTirle);
        titleTextView.setText(title);
        // initViews must run before setupFragments, because setupFragments uses the viewPager and
        // tabLayout that initViews assigns.
        initViews();
        setupFragments();
    }

    private void setupFragments() {
        fragments = new ArrayList<>();
        // One fragment per tab title, each given the room-type id at the same index, so
        // hotelTypeIds needs at least as many entries as tabItems.
        for (int i = 0; i < tabItems.size(); i++) {
            HouseCalendarFragment houseCalendarFragment = new HouseCalendarFragment();
            Bundle bundle = new Bundle();
            bundle.putString("hotelTypeId", hotelTypeIds.get(i));
            houseCalendarFragment.setArguments(bundle);
            fragments.add(houseCalendarFragment);
        }
        viewPager.setAdapter(new FangDongPagerAdapter(this, getSupportFragmentManager()));
        // Titles are set after the adapter is attached, once the linked TabLayout holds a tab for
        // each page.
        for (int i = 0; i < tabItems.size(); i++) {
            tabLayout.getTabAt(i).setText(tabItems.get(i));
        }

    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        tabLayout = (TabLayout) findViewById(R.id.FangDong_tabLayout);
        viewPager = (ViewPager) findViewById(R.id.FangDong_Pager);
        tabLayout.setupWithViewPager(viewPager);
        // Scrollable mode lets the tab strip scroll sideways instead of squeezing every room type
        // into the screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
