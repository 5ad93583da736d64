/*
 * Shows the activity_change layout and sets the shared context field. Every other base-activity
 * hook is left empty, so the screen binds no views, registers no listeners and loads no data.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.os.Bundle;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;

public class Change_Activity extends BaseActivity {


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change);
        context = Change_Activity.this;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }
}
