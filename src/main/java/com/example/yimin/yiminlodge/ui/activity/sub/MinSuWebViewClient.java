/*
 * Intercepts link clicks in MinSuDetailAty's WebView and routes them by the URL text. URLs
 * containing "furtherReading" are consumed. URLs with a "minsu=" JSON payload open another
 * MinSuDetailAty for that house. All other URLs are read as colon-separated commands, where
 * "zixun" opens YuDingAty or a login dialog.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.util.AppDialogs;

import org.json.JSONException;
import org.json.JSONObject;

class MinSuWebViewClient extends WebViewClient{

    final MinSuDetailAty activity;

    MinSuWebViewClient(MinSuDetailAty activity){
        this.activity = activity;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //默认你本地点击软链接不希望使用外面的浏览器打开，所以我们默认返回true
        Log.i("Xu", "民宿url__" + url);

        // Returning true marks the click as handled, so the WebView does not navigate to the URL.
        if (url.contains("furtherReading")){
            return true;
        }else  if (url.contains("minsu=")) {
            //{"hotelId":1, "hotelHtml":"..."}
            String json = url.split("minsu=")[1];
            // Missing keys fall back to the optString and optInt defaults instead of throwing.
            // Only a payload that is not valid JSON reaches the catch, which returns false so the
            // WebView loads the URL itself.
            HouseBean bean = new HouseBean();
            try {
                JSONObject jsonObject = new JSONObject(json);
                bean.setHotelHtml(jsonObject.optString("hotelHtml"));
                bean.setHotelId(jsonObject.optInt("hotelId"));
                Intent intent = new Intent(activity.context,
                        MinSuDetailAty.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                intent.putExtra("bund", bundle);
                activity.startActivity(intent);
                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }else{
            try {
                // For a URL such as "a:zixun:5" the parts are "a", "zixun" and "5": index 1 is the
                // command and index 2 becomes moomid. Fewer than three parts throws, and the catch
                // returns false. Commands other than "zixun" are still consumed with true.
                String callType = url.split(":")[1];
                Log.i("Xu", "民宿url__" + url.split(":")[2]);
                if (callType.equals("zixun")){
                    if (activity.user != null){
                        Intent intent = new Intent(activity, YuDingAty.class);
                        intent.putExtra("minid",""+activity.hotel.getHotelId());
                        intent.putExtra("moomid",url.split(":")[2]);
                        activity.startActivity(intent);
                    }else {
                        AppDialogs.createLoginDialog(activity.context).show();
                    }
                }
                return true;
            } catch (Exception e) {

            }
            return false;
        }
    }
}
