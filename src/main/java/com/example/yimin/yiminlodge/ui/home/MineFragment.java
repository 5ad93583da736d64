/*
 * "Mine" tab: shows login state, a login or register entry, and rows that open orders, favourites,
 * profile, settings, sharing and, for landlords, the landlord screen. initViews reads the stored
 * user into a static field and fills static avatar and name views, so the static refreshUserInfo
 * can redraw them after a login or logout elsewhere. Most rows check the cached user and fall back
 * to a toast or the login dialog. For landlords, loadHotelTypes requests the hotel type lists that
 * the landlord row later passes on. A share sheet view is inflated up front and shown in a lazily
 * built PopupWindow.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.DingdanActivity;
import com.example.yimin.yiminlodge.ui.activity.sub.FangDongActivity;
import com.example.yimin.yiminlodge.ui.activity.sub.MyCollect_Activity;
import com.example.yimin.yiminlodge.ui.activity.sub.MyGold_Activity;
import com.example.yimin.yiminlodge.ui.activity.sub.MyMessage_Activity;
import com.example.yimin.yiminlodge.ui.activity.sub.MyProfile_Activity;
import com.example.yimin.yiminlodge.ui.activity.sub.MySetting_Activity;
import com.example.yimin.yiminlodge.ui.booking.base.BaseFragment;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.SharePopup;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout orderLayout, footprintLayout, favoritesLayout;
    private LinearLayout homestayLayout, groupBuyLayout, myProfileLayout, landlordLayout;
    private ImageView settingsIcon;
    private LinearLayout settingsLayout;
    private LinearLayout feedbackLayout;
    private LinearLayout callLayout;
    /**
     * Static so refreshUserInfo can reach the views without an instance. Each initViews overwrites
     * them with the newest instance's views.
     */
    static SimpleDraweeView avatarImage;
    static TextView registerText;
    static TextView userNameText;
    private static TextView accountText;
    /**
     * Static and shared by all instances. initViews, refreshUserInfo, loadHotelTypes and the
     * feedback tap write it, and the other click cases read it as cached state.
     */
    private static UserBean.User user;
    /**
     * Sent as "tabItem" to FangDongActivity. It stays null unless loadHotelTypes ran, which
     * happens only for landlords.
     */
    List<String> tabItems;
    private LinearLayout friendsLayout;
    private LinearLayout weChatLayout;
    private LinearLayout sinaLayout;
    private LinearLayout qqLayout;
    private TextView cancelText;
    /**
     * Created on first use by showSharePopup; the dismiss cases in onClick expect it to exist.
     */
    private PopupWindow sharePopup;
    private RelativeLayout popRootLayout;
    /**
     * Sent as "hotelTypeId"; it is recreated together with tabItems.
     */
    List<String> hotelTypeIds;
    /**
     * Sent as "title" with the landlord launch.
     */
    String title;

    public MineFragment(Context context, int layoutId) {
        super(context, layoutId);
    }

    public MineFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // super.onAttach sets callback and checks the interface. Assigning context afterwards lets
        // the no-arg constructor work and keeps the Activity cast in the transitions valid.
        this.context = activity;
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        user = AppUtils.getUser(context);

        // Inflated once per initViews and reused as the content every time sharePopup is shown.
        // Here only its root gets this listener, and a tap on the root dismisses the popup.
        sharePopupView = View.inflate(context, R.layout.actionsheetshar, null);
        qqLayout = (LinearLayout) sharePopupView.findViewById(R.id.linear_qq);
        weChatLayout = (LinearLayout) sharePopupView.findViewById(R.id.linear_weiXin);
        friendsLayout = (LinearLayout) sharePopupView.findViewById(R.id.linear_pengYou);
        sinaLayout = (LinearLayout) sharePopupView.findViewById(R.id.linear_sina);
        cancelText = (TextView) sharePopupView.findViewById(R.id.txt_cancel);

        popRootLayout = (RelativeLayout) sharePopupView.findViewById(R.id.Relative_pop);
        popRootLayout.setOnClickListener(this);

        myProfileLayout = (LinearLayout) view.findViewById(R.id.linear_my);
        myProfileLayout.setOnClickListener(this);
        callLayout = (LinearLayout) view.findViewById(R.id.linear_callPhone);
        callLayout.setOnClickListener(this);
        settingsIcon = (ImageView) view.findViewById(R.id.img_setting);
        settingsIcon.setOnClickListener(this);
        settingsLayout = (LinearLayout) view.findViewById(R.id.linear_seet);
        settingsLayout.setOnClickListener(this);
        feedbackLayout = (LinearLayout) view.findViewById(R.id.linear_yiJian);
        feedbackLayout.setOnClickListener(this);
        orderLayout = (LinearLayout) view.findViewById(R.id.linear_myOrder);
        orderLayout.setOnClickListener(this);
        footprintLayout = (LinearLayout) view.findViewById(R.id.linear_zuJi);
        footprintLayout.setOnClickListener(this);
        favoritesLayout = (LinearLayout) view.findViewById(R.id.linear_shouCang);
        favoritesLayout.setOnClickListener(this);
        landlordLayout = (LinearLayout) view.findViewById(R.id.linear_FangDong);
        landlordLayout.setOnClickListener(this);
        // The landlord row shows only when the identity equals "1", and the constant-first equals
        // keeps a null identity on the hidden branch. The hotel types are requested as soon as the
        // view is built.
        if (user != null && "1".equals(user.getUserIdentity())) {
            landlordLayout.setVisibility(View.VISIBLE);
            loadHotelTypes();
        } else {
            landlordLayout.setVisibility(View.GONE);
        }

        avatarImage = (SimpleDraweeView) view.findViewById(R.id.simple_photo);
        avatarImage.setOnClickListener(this);
        registerText = (TextView) view.findViewById(R.id.txt_register);
        registerText.setOnClickListener(this);
        userNameText = (TextView) view.findViewById(R.id.txt_load);
        userNameText.setOnClickListener(this);

        // With no user, the name and register texts keep their layout text and the avatar its
        // layout image.
        if (user != null) {
            registerText.setVisibility(View.GONE);
            userNameText.setText(user.getUserName());
            // An empty head selects the third-party avatar. Head "" uses getThirdHead(), while
            // head "a.png" loads siteUrl + "a.png".
            if (TextUtils.isEmpty(user.getHead())) {
                avatarImage.setImageURI(Uri.parse(user.getThirdHead()));
            } else {
                avatarImage.setImageURI(Uri.parse(ApiUrls.siteUrl + user.getHead()));
            }
        }

        homestayLayout = (LinearLayout) view.findViewById(R.id.linear_mingSu);
        homestayLayout.setOnClickListener(this);
        groupBuyLayout = (LinearLayout) view.findViewById(R.id.linear_tuanGou);
        groupBuyLayout.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void handleActivityResult(int requestCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Relative_pop:
                sharePopup.dismiss();
                break;
            case R.id.linear_qq:
                sharePopup.dismiss();
                break;
            case R.id.linear_weiXin:
                sharePopup.dismiss();
                break;
            case R.id.linear_pengYou:
                sharePopup.dismiss();
                break;
            case R.id.linear_sina:
                sharePopup.dismiss();
                break;
            case R.id.txt_cancel:
                sharePopup.dismiss();
                break;
            case R.id.linear_myOrder://我的订单
                // When logged out, the order, footprint and favourites rows only toast the
                // qingdengluhouchakan string, while the avatar and settings taps open the login
                // dialog.
                if (user == null) {
                    ToastUtils.showToast(context, getResources().getString(R.string.qingdengluhouchakan));
                } else {
                    openActivity(DingdanActivity.class, null);
                }
                break;
            case R.id.linear_callPhone:
                String phnNum = "";
                AppDialogs.showCallDialog(phnNum, context);
                break;
            case R.id.txt_register:
                if (user == null) {
                    AppDialogs.createRegisterDialog(context).show();
                }
                break;
            case R.id.txt_load:
                if (user == null) {
                    AppDialogs.createLoginDialog(context).show();
                }
                break;
            case R.id.img_setting://点击设置按钮
                // Reads the stored user fresh instead of the cached field, so this check sees a
                // login made since initViews.
                if (AppUtils.getUser(context) == null) {
                    ToastUtils.showLongToast(context, "您还没有登录请登录");
                    AppDialogs.createLoginDialog(context).show();
                } else {
                    openActivity(MyMessage_Activity.class, null);
                }
                break;
            case R.id.linear_my:
                // Logged out, a tap on the profile row does nothing.
                if (user != null) {
                    openActivity(MyProfile_Activity.class, null);
                }
                break;
            case R.id.simple_photo:
                if (user != null) {
                    openActivity(MyProfile_Activity.class, null);
                } else {
                    AppDialogs.createLoginDialog(context).show();
                }
                break;
            case R.id.linear_shouCang:
                if (user == null) {
                    ToastUtils.showToast(context, getResources().getString(R.string.qingdengluhouchakan));
                } else {
                    openActivity(MyCollect_Activity.class, null);
                }
                break;
            case R.id.linear_zuJi:
                if (user == null) {
                    ToastUtils.showToast(context, getResources().getString(R.string.qingdengluhouchakan));
                } else {
                    openActivity(MyGold_Activity.class, null);
                }
                break;
            case R.id.linear_FangDong:
                // No login check here because the row is visible only for landlords. The extras
                // carry whatever the lists hold at tap time, and right after loadHotelTypes starts
                // they are empty.
                Intent i = new Intent(getActivity(), FangDongActivity.class);
                i.putStringArrayListExtra("tabItem", (ArrayList<String>) tabItems);
                i.putStringArrayListExtra("hotelTypeId", (ArrayList<String>) hotelTypeIds);
                i.putExtra("title", title);
                startActivity(i);
                break;
            case R.id.linear_yiJian://点击意见分享
                // Refreshes the shared user before the check. For a logged-in user, the share
                // popup gets a link ending in the user's id plus two string resources as its
                // texts.
                user = AppUtils.getUser(context);
                if (user == null) {
                    AppDialogs.createLoginDialog(context).show();
                } else {
                    new SharePopup(context, feedbackLayout, "https://app.example/wechatpublic/weixin/zhucu/index.html?" + user.getUserId(), null, getResources().getString(R.string.zhuceshuruyao), getResources().getString(R.string.yimisuwomen));
                }
                break;
            case R.id.linear_mingSu:
                // Both rows use one dialog helper and differ only in the second argument: 2 for
                // the homestay row, 1 for group buying.
                AppDialogs.showWeiQqDialog(context, 2);
                break;
            case R.id.linear_tuanGou:
                AppDialogs.showWeiQqDialog(context, 1);
                break;
            case R.id.linear_seet:
                openActivity(MySetting_Activity.class, null);
                break;
        }
    }

    /**
     * Static entry point for other screens after a login or logout. A MineFragment's initViews
     * must have run first, since it takes its context from userNameText and writes to the static
     * views. Logged out, it restores the login and register labels and the default avatar. Logged
     * in, it hides the register text and uses the same avatar rule as initViews.
     */
    public static void refreshUserInfo() {
        user = AppUtils.getUser(userNameText.getContext());
        if (user == null) {
            userNameText.setText("登录");
            registerText.setText("注册");
            registerText.setVisibility(View.VISIBLE);
            avatarImage.setImageResource(R.mipmap.touxiangdefault);
        } else {
            registerText.setVisibility(View.GONE);
            userNameText.setText(user.getUserName());
            if (TextUtils.isEmpty(user.getHead())) {
                avatarImage.setImageURI(Uri.parse(user.getThirdHead()));
            } else {
                avatarImage.setImageURI(Uri.parse(ApiUrls.siteUrl + user.getHead()));
            }
        }
    }

    /**
     * Needs a stored user: it re-reads the user from the activity and uses it directly. Its only
     * caller here is initViews, and only after a non-null landlord check. Both lists are replaced
     * with empty ones before the GET is sent, and the response goes to a HotelTypeCallback holding
     * this fragment.
     */
    public void loadHotelTypes() {

        tabItems = new ArrayList<>();
        hotelTypeIds = new ArrayList<>();

        user = AppUtils.getUser(getActivity());
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", user.getUserId());
        params.put("accessToken", user.getAccessToken());
        com.zhy.http.okhttp.OkHttpUtils.get().url(ApiUrls.userHotelTypeListUrl).params(params).build().execute(new HotelTypeCallback(this));
    }

    /**
     * Declared here but assigned in initViews before showSharePopup or any popup click can use it.
     */
    private View sharePopupView;

    /**
     * Builds the popup once: full screen, with a background drawable so outside touches are
     * handled, not focusable, and touchable outside. Each call sets the same sharePopupView as
     * content and shows it at the bottom of the window that holds feedbackLayout, which serves
     * only as the anchor.
     */
    public void showSharePopup() {
        sharePopupView.startAnimation(AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.push_bottom_out));
        sharePopupView.startAnimation(AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.push_bottom_in));
        if (sharePopup == null) {
            sharePopup = new PopupWindow(context);
            sharePopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            sharePopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            sharePopup.setBackgroundDrawable(new BitmapDrawable());
            sharePopup.setFocusable(false);
            sharePopup.setOutsideTouchable(true);
        }
        sharePopup.setContentView(sharePopupView);
        sharePopup.showAtLocation(feedbackLayout, Gravity.BOTTOM, 0, 0);
        sharePopup.update();
    }

    /**
     * Umeng auth listener bound to this fragment through ShareAuthListener, which shows its toasts
     * with this fragment's context and resources.
     */
    UMAuthListener authListener = new ShareAuthListener(this);
    private ShareAction shareAction;
}
