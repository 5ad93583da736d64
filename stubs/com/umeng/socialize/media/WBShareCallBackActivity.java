/* Stand-in for UMeng social's Sina Weibo share callback activity (see UMShareAPI.java): a plain Activity the app's WBShareActivity extends. */
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
