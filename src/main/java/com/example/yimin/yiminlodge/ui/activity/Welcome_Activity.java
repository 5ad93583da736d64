/*
 * Shows the first-run guide as full-screen image pages in a ViewPager. BasePageActivity's hooks
 * build it: initContentView sets the layout and the full-screen flag, and initViews finds the
 * pager. initData then makes one ImageView per image and gives the last page the listener that
 * ends the guide. initData uses the pager, so it needs initViews to have run first.
 */
package com.example.yimin.yiminlodge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.ImageView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.ui.activity.base.BasePageActivity;
import com.example.yimin.yiminlodge.ui.adapter.ImageViewPagerAdapter;

import java.util.ArrayList;

public class Welcome_Activity extends BasePageActivity {
    private ViewPager pager;
    private ArrayList<ImageView> pages = new ArrayList<ImageView>();
    /**
     * Array order is page order, so the last entry is the page that ends the guide when tapped.
     */
    private int pageImages[] = new int[]{R.mipmap.wel_one,
            R.mipmap.wel_two,
            R.mipmap.wel_three,
            R.mipmap.wel_four

    };

    @Override
    protected void initContentView(Bundle savedInstanceState) {

        context = this;
        setContentView(R.layout.activity_welcom);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initViews() {
        pager = (ViewPager) findViewById(R.id.welcome_viewPager);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        for (int i = 0; i < pageImages.length; i++) {
            ImageView imageView = new ImageView(this);
            // FIT_XY stretches each image to fill the whole page without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(pageImages[i]);
            pages.add(imageView);
            // only the last page leads on to the main screen
            if (i == pageImages.length - 1){
                imageView.setOnClickListener(new WelcomeFinishClickListener(this));
            }
        }
        pager.setAdapter(new ImageViewPagerAdapter(pages));
    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }
}
