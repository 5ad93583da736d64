/*
 * Base class for screens. onCreate registers the activity with MainApplication and then runs four
 * hooks in a fixed order: content view, views, listeners, data. onDestroy unregisters the
 * activity. The class also narrows onActivityResult to the request code and data, builds the
 * shared title bar and starts other activities.
 */
package com.example.yimin.yiminlodge.ui.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.common.MainApplication;
import com.example.yimin.yiminlodge.ui.activity.FinishOnClickListener;

/**
 * Activity类的基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate before any hook runs, so subclasses can use it as the Context inside
     * their init methods.
     */
    public Activity context;
    // 标题栏右边的文字按钮
    public TextView rightTitleView;

    protected abstract void initContentView(Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void initListeners();

    protected abstract void initData();

    protected abstract void onActivityResult(int requestCode, Intent data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ((MainApplication) getApplication()).addActivity(this);
        // The order matters: initContentView must set the layout before initViews looks views up,
        // and initData runs last, when views and listeners already exist.
        initContentView(savedInstanceState);
        initViews();
        initListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        ((MainApplication) getApplication()).removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is dropped here, so subclasses see only the request code and the data.
        onActivityResult(requestCode, data);
    }

    /**
     * 标题栏：标题，右边的文字（为null时不显示），返回键关闭页面
     */
    public void setTitleBar(String title, String rightText) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // Needs a layout containing tv_title, txt_save and layoutButton_back, so call it only
        // after setContentView.
        rightTitleView = (TextView) findViewById(R.id.txt_save);
        if (rightText != null) {
            rightTitleView.setText(rightText);
            rightTitleView.setVisibility(View.VISIBLE);
        } else {
            rightTitleView.setVisibility(View.GONE);
        }
        findViewById(R.id.layoutButton_back).setOnClickListener(new FinishOnClickListener(this));
    }

    public void openActivity(Class<?> clss, Bundle bundle) {
        Intent intent = new Intent(context, clss);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
