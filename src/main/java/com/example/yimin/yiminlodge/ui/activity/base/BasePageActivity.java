package com.example.yimin.yiminlodge.ui.activity.base;

/**
 * 分页（ViewPager）页面的基类
 */
public abstract class BasePageActivity extends BaseActivity {
}
