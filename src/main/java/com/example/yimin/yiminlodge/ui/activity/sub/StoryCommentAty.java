/*
 * Form for posting a comment on a story. initViews reads the story id, image path and title from
 * the intent, shows the image from siteUrl plus the path, and prepares a progress dialog. initData
 * resolves credentials. Submit trims the text, rejects an empty one, shows the dialog and posts
 * the comment, with StoryCommentCallback receiving this activity.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class StoryCommentAty extends BaseActivity implements View.OnClickListener {
    private TextView titleText;
    private TextView submitText;
    private SimpleDraweeView coverImage;
    private EditText commentEdit;
    private String accessToken;
    private String userId;
    private UserBean.User user;
    /**
     * Taken from the "id" extra, and 0 when the extra is absent.
     */
    private int storyId;
    private String img;
    private String title;
    Dialog progressDialog;
    private Resources resources;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_story_comment_aty);
        resources = getResources();
        setTitleBar(resources.getString(R.string.评论), null);
    }

    @Override
    protected void initViews() {
        // The extras are read in initViews, and the image and title are applied right after in the
        // same method.
        storyId = getIntent().getIntExtra("id", 0);
        img = getIntent().getStringExtra("img");
        title = getIntent().getStringExtra("title");
        coverImage = (SimpleDraweeView) findViewById(R.id.story_comment_aty_img);
        titleText = (TextView) findViewById(R.id.story_comment_aty_title);
        submitText = (TextView) findViewById(R.id.story_comment_aty_submit);
        commentEdit = (EditText) findViewById(R.id.story_comment_aty_et);
        // The URI is a plain string join, so an absent "img" extra leaves the path ending in the
        // text null.
        Uri parse = Uri.parse(ApiUrls.siteUrl + img);
        Log.i("Xu", "--" + ApiUrls.siteUrl + img);
        coverImage.setImageURI(parse);
        titleText.setText(title);
        submitText.setOnClickListener(this);
        // Built once here and reused for every submit.
        progressDialog = AppDialogs.createFullScreenProgressDialog(this, "正在提交。。。");

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        user = AppUtils.getUser(this);
        // Without a user both credentials become the same fixed literal, so the post parameters
        // stay non-null.
        if (user == null) {
            accessToken = "101010101010";
            userId = "101010101010";
        } else {
            accessToken = user.getAccessToken();
            userId = user.getUserId();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.story_comment_aty_submit:
                // Trimmed first, so whitespace-only input counts as empty.
                String comment = commentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.showToast(StoryCommentAty.this, "请输入评论内容");
                    return;
                }
                submitComment(comment);
                break;

            default:
                break;
        }

    }

    private void submitComment(String comment) {
        Log.i("Xu", "storyId-" + storyId);
        // The dialog is shown before the request is queued, so it covers the screen while the post
        // is pending.
        progressDialog.show();
        // storyId is sent as text, so a missing id posts "0".
        com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(ApiUrls.addStoryCommentUrl)
                .tag(this)
                .addParams("hotelStoryId", storyId + "")
                .addParams("userId", userId)
                .addParams("content", comment)
                .addParams("accessToken", accessToken)
                .build()
                .execute(new StoryCommentCallback(this));
    }
}
