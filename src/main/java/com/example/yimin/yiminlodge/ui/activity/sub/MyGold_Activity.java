/*
 * Shows the user's gold coin screen. On load it sends two requests: the gold content endpoint with
 * the token, as type 1, and the other-user endpoint with the token and userId, as type 2. Both
 * requests go through requestGoldInfo and a GoldCallback that carries the type. The views found in
 * initViews are the gold count, a content text and an image. A stored user is required, since
 * initData reads its token.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

public class MyGold_Activity extends BaseActivity {

    TextView goldText;
    SimpleDraweeView backgroundImage;
    TextView contentText;
    private UserBean.User user;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        context = MyGold_Activity.this;
        setContentView(R.layout.activity_my_gold);
        setTitleBar(getResources().getString(R.string.wodejinbi), null);
        user = AppUtils.getUser(context);
    }

    @Override
    protected void initViews() {

        goldText = (TextView) findViewById(R.id.txt_myGold);
        contentText = (TextView) findViewById(R.id.txt_content);
        backgroundImage = (SimpleDraweeView) findViewById(R.id.item_fm_find_list_img);

    }

    @Override
    protected void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", user.getAccessToken());
        // Type 1 sends the token alone.
        requestGoldInfo(context, map, ApiUrls.goidContentUrl, 1);
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("accessToken", user.getAccessToken());
        map1.put("userId", user.getUserId());
        // Type 2 also sends the userId. The two requests are sent one after the other without
        // waiting for each other.
        requestGoldInfo(context, map1, ApiUrls.othersUserUrl, 2);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }

    private void requestGoldInfo(Context context, HashMap<String, String> map, String url, int requestType) {
        // Each request gets its own GoldCallback holding this activity, the context and its type.
        // That type is the only thing that sets the two apart, since they share one callback
        // class.
        OkHttpUtils.post().url(url).params(map).tag(context).build().execute(new GoldCallback(this, context, requestType));
    }
}
