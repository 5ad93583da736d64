/*
 * Shows the booking layout under its title bar; it binds no views, loads no data, and ignores
 * clicks and activity results.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;

/**
 * 预定
 */
public class Reserve_Activity extends BaseActivity implements View.OnClickListener {



    /**
     * This is the only lifecycle step that does work. It passes null where other screens pass
     * right-hand title text.
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reserve);
        setTitleBar(getResources().getString(R.string.yuding), null);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }

    @Override
    public void onClick(View v) {

    }
}
