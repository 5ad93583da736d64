/* Stand-in for UMeng social's Alipay share entry activity (see UMShareAPI.java): a plain Activity the app's apshare.ShareEntryActivity extends. */
package com.umeng.socialize.media;

import android.app.Activity;

public class EntryActivity extends Activity {
}
