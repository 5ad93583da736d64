/*
 * Collects a feedback text and a contact phone number and posts them to the opinion endpoint,
 * along with the stored user's name and access token. The title comes from the launching intent's
 * "title" extra, and the title bar's right view acts as the send button. onClick checks both
 * fields, and only then does sendFeedback fire the request, whose response goes to an
 * IdeaCallback.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

import java.util.HashMap;

public class MyIdea_Activity extends BaseActivity implements View.OnClickListener {


    private EditText contentEdit, phoneEdit;
    private UserBean.User user;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_idea);
        // The caller sets the title through the "title" extra; a missing extra yields null.
        String title = getIntent().getStringExtra("title");
        setTitleBar(title, getResources().getString(R.string.fasong));
        rightTitleView.setOnClickListener(this);
        context = this;
        // The user is read once here, and onClick relies on it for the user name and token it
        // sends.
        user = AppUtils.getUser(context);
    }


    @Override
    protected void initViews() {
        contentEdit = (EditText) findViewById(R.id.ed_content);
        phoneEdit = (EditText) findViewById(R.id.ed_phone);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_save:// 发送
                // Appending "" turns the Editable into a String, and trim makes input that is only
                // whitespace count as empty below.
                String content = (contentEdit.getText() + "").trim();
                String phone = (phoneEdit.getText() + "").trim();
                // Content is checked before phone, so when both are empty only the content prompt
                // shows; each break leaves the switch without sending.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(context, getResources().getString(R.string.yijianfankui));
                    break;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(context, getResources().getString(R.string.lianxifangshi));
                    break;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("content", content);
                map.put("userName", user.getUserName());
                // The phone number is sent under the "head" key.
                map.put("head", phone);
                map.put("accessToken", user.getAccessToken());
                sendFeedback(context, map, ApiUrls.userOpinionUrl);
                break;
            default:
                break;
        }
    }


    /**
     * Builds a form POST from the params and runs it asynchronously through OkHttpUtils; tagging
     * it with the context lets pending requests be cancelled by that tag.
     */
    private static void sendFeedback(Context context, HashMap<String, String> params, String url) {
        com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(url)
                .params(params)
                .tag(context)
                .build()
                .execute(new IdeaCallback(context));
    }

}
