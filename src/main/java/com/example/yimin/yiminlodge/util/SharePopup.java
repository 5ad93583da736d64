/*
 * Full-screen share panel that appears at the bottom of an anchor view as soon as it is
 * constructed. initView builds one UMWeb card from the URL, title, description and thumbnail,
 * wires every share row and the close icon to this object's onClick, and plays the enter
 * animation. onClick sends the card through the Umeng ShareAction to the chosen platform, with
 * ShareResultListener reporting the result, and then hideWithAnimation plays the exit animation
 * and hands the dismissal to DismissDelayThread and DismissHandler. The SMS row instead opens
 * ShareMsgActivity and closes the panel at once.
 */
package com.example.yimin.yiminlodge.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.ShareMsgActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;

public class SharePopup implements View.OnClickListener {
    /**
     * Package-private so that DismissHandler can dismiss the window and ShareResultListener can
     * read the context.
     */
    PopupWindow popupWindow;
    Context context;
    private LinearLayout linearOne, linearTwo;
    private ImageView closeButton;
    /**
     * Card shared to each platform; the timeline case reassigns it, so any later share from the
     * same popup uses that version.
     */
    private com.umeng.socialize.media.UMWeb shareMedia;
    private UMShareListener shareListener;
    private String shareUrl;
    private String content;
    private String title;
    private View anchorView;
    private String imageUrl;


    /**
     * Construction shows the popup immediately; context must be an Activity because onClick casts
     * it for ShareAction, and the anchor must already be in a window.
     */
    public SharePopup(Context context, View anchorView, String shareUrl, String imageUrl,String content, String title) {
        this.context = context;
        this.anchorView = anchorView;
        this.shareUrl=shareUrl;
        this.imageUrl=imageUrl;
        this.title=title;
        this.content=content;
        initView();
    }

    private void  initView(){
        shareMedia = new com.umeng.socialize.media.UMWeb(shareUrl);
        //微信分享
        shareMedia.setTitle(title); // 标题
        // A null or empty imageUrl uses the bundled sharedic image; otherwise the path is appended
        // to ApiUrls.mainUrl, so "/a.jpg" becomes mainUrl + "/a.jpg".
        if (TextUtils.isEmpty(imageUrl)) {
            // 缩略图
            shareMedia.setThumb(new com.umeng.socialize.media.UMImage(context, R.mipmap.sharedic));
        }else
            shareMedia.setThumb(new com.umeng.socialize.media.UMImage(context,ApiUrls.mainUrl+imageUrl));
            // Only the line above belongs to the else branch; this line and everything after it
            // run whichever thumbnail was chosen.
            shareMedia.setDescription(content);// 描述
            View view = LayoutInflater.from(context).inflate(R.layout.min_detail_share, null);
            linearOne = (LinearLayout) view.findViewById(R.id.linear_one);
            linearTwo = (LinearLayout) view.findViewById(R.id.linear_two);
            RelativeLayout sharQQ = (RelativeLayout) view.findViewById(R.id.detail_share_qq_rl);
            RelativeLayout shareWx = (RelativeLayout) view.findViewById(R.id.detail_share_wei_rl);
            RelativeLayout shareWxPy = (RelativeLayout) view.findViewById(R.id.detail_share_quan_rl);
            RelativeLayout shareSina = (RelativeLayout) view.findViewById(R.id.detail_share_sina_rl);
            RelativeLayout shareQZone = (RelativeLayout) view.findViewById(R.id.detail_share_qqzone_rl);
            RelativeLayout shareZhiFu = (RelativeLayout) view.findViewById(R.id.detail_share_zhifubao_rl);
            RelativeLayout msg = (RelativeLayout) view.findViewById(R.id.detail_share_tongxunlu);
            msg.setOnClickListener(this);
            closeButton = (ImageView) view.findViewById(R.id.detail_share_cancle);
        //添加监听按钮
            sharQQ.setOnClickListener(this);
            shareWx.setOnClickListener(this);
            shareWxPy.setOnClickListener(this);
            shareSina.setOnClickListener(this);
            shareQZone.setOnClickListener(this);
            shareZhiFu.setOnClickListener(this);
           closeButton.setOnClickListener(this);
            popupWindow = new PopupWindow(context);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // With a non-null background and outside touch enabled, a tap outside dismisses the
            // window; since it is not focusable, the back key goes to the activity instead.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(view);
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            // One enter animation is set, not started, on both rows and the close icon, so it runs
            // when they are next drawn.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_enter_anim);
            linearOne.setAnimation(animation);
            linearTwo.setAnimation(animation);
            closeButton.setAnimation(animation);
            // initView runs on the main thread and finishes before any click can be handled, so
            // shareListener is always set by the time onClick runs.
            shareListener=new ShareResultListener(this);
    }
    @Override
    public void onClick(View v) {
        // Each platform case shares the current card, passing either title or content as text, and
        // then starts hiding the panel, which closes whether or not the share later succeeds.
        switch (v.getId()) {
            case R.id.detail_share_wei_rl:
                //分享到微信
                new ShareAction((Activity) context).withText(title)
                        .withMedia(shareMedia).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
                hideWithAnimation();
                break;
            case R.id.detail_share_quan_rl:
               //微信朋友圈分享
                shareMedia = new com.umeng.socialize.media.UMWeb(shareUrl);
                shareMedia.setTitle(content); // 标题
                if (TextUtils.isEmpty(imageUrl)) {
                    // 缩略图
                    shareMedia.setThumb(new com.umeng.socialize.media.UMImage(context, R.mipmap.sharedic));
                }else
                    shareMedia.setThumb(new com.umeng.socialize.media.UMImage(context,ApiUrls.mainUrl+imageUrl));
                    shareMedia.setDescription(content);// 描述
                new ShareAction((Activity) context).withText(title)
                        .withMedia(shareMedia)
                        .setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener)
                        .share();
                hideWithAnimation();
                break;
            case R.id.detail_share_qqzone_rl:
                //分享到qq空间
                new ShareAction((Activity) context).withText(content)
                        .withMedia(shareMedia).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.QZONE)
                        .setCallback(shareListener)
                        .share();
                hideWithAnimation();
                break;
            case R.id.detail_share_qq_rl:
               new ShareAction((Activity) context).withText(title)
                        .withMedia(shareMedia).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.QQ)
                        .setCallback(shareListener)
                        .share();
                hideWithAnimation();
                break;
            case R.id.detail_share_sina_rl:
                //分享到微博
                new ShareAction((Activity) context).withText(title)
                        .withMedia(shareMedia).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.SINA)
                        .setCallback(shareListener)
                        .share();
                hideWithAnimation();
                break;
            case R.id.detail_share_zhifubao_rl:
                //分享到支付宝朋友
                new ShareAction((Activity) context).withText(content)
                        .withMedia(shareMedia).setPlatform(com.umeng.socialize.bean.SHARE_MEDIA.ALIPAY)
                        .setCallback(shareListener)
                        .share();
                hideWithAnimation();

                break;
            //通讯录分享，发短信
            case R.id.detail_share_tongxunlu:
                Intent msgIntent = new Intent(context, ShareMsgActivity.class);
               // The body is a fixed prefix followed by content and shareUrl, joined without
               // separators, and is passed in the sms_body extra.
               msgIntent.putExtra("sms_body", "青溪客栈，看得见风景的美宿！"+content+shareUrl);
                context.startActivity(msgIntent);
                // Closes at once, without the exit animation.
                popupWindow.dismiss();
                break;
            case R.id.detail_share_cancle:
                hideWithAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * The exit animation uses fillAfter so the views stay in their end state until dismissal;
     * clearAnimation drops the enter animation first so the two do not overlap.
     */
    private void hideWithAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_exit_anim);
        animation.setFillAfter(true);
        linearOne.clearAnimation();
        linearTwo.clearAnimation();
        closeButton.clearAnimation();
        linearOne.startAnimation(animation);
        linearTwo.startAnimation(animation);
        closeButton.startAnimation(animation);
        // A new handler and thread are made on each call; the handler is bound to the calling
        // thread, so the dismissal runs back there after the 800 ms sleep.
        final  DismissHandler handler=new DismissHandler(SharePopup.this);
        DismissDelayThread delayThread = new DismissDelayThread(SharePopup.this,handler);
        delayThread.start();

    }

}
