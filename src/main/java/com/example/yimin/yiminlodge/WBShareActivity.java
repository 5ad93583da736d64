package com.example.yimin.yiminlodge;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博分享活动
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
