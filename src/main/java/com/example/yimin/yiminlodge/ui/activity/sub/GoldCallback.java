/*
 * Serves two different requests for MyGold_Activity, told apart by the type given at construction.
 * Type 1 fills the description text and a background image as wide as the screen. Type 2 fills the
 * gold count from a UserBean. Both need a "status" of "200", or the server's "msg" is shown. Any
 * other type value falls through the switch with no effect.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.FrameLayout;

import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class GoldCallback extends com.zhy.http.okhttp.callback.StringCallback {

    final MyGold_Activity goldActivity;
    final Context context;
    final int type;

    GoldCallback(MyGold_Activity goldActivity, Context context, int type) {
        this.goldActivity = goldActivity;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onError( okhttp3.Call call, Exception e, int id) {
        ToastUtils.showToast(context, "错误");
    }

    @Override
    public void onResponse(String response, int id) {
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            switch (type) {
                case 1:
                    try {
                        JSONObject json = new JSONObject(response);
                        JSONObject data = json.getJSONObject("data");
                        // A missing "goid_content" or "goid_background_image" key throws
                        // JSONException here. That happens before any view is touched, so the
                        // catch below leaves the screen as it was.
                        String note = data.getString("goid_content");
                        String imgUrl = data.getString("goid_background_image");

                        goldActivity.contentText.setText(note);
                        // The cast requires backgroundImage's parent layout params to be
                        // FrameLayout.LayoutParams. Width is set from AppUtils.getScreenWidth and
                        // height to MATCH_PARENT before the image URI is applied.
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) goldActivity.backgroundImage.getLayoutParams();
                        params.width = AppUtils.getScreenWidth(goldActivity.context);
                        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                        goldActivity.backgroundImage.setLayoutParams(params);
                        goldActivity.backgroundImage.setImageURI(Uri.parse(imgUrl));
                        Log.e("imgView", imgUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    UserBean bean = JsonUtils.parseObject(response,
                            UserBean.class);
                    // The count from data.user.goid is shown with a fixed suffix, so a value of
                    // 120 displays as "120枚".
                    goldActivity.goldText.setText(
                            bean.getData().getUser().getGoid()
                                    + "枚");
                    break;

            }
        } else {
            ToastUtils.showToast(context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
