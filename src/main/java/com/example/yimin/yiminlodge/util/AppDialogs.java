/*
 * Builds and shows the app's dialogs: a full-screen loading indicator, confirm prompts for
 * collecting, calling, updating and clearing, a share guide, an update notice, and full-screen
 * register and login forms. Each factory inflates or sets a layout, looks up its views and wires
 * them to separate listener classes, handing each one the dialog, context and views it needs. The
 * create methods return a dialog that is not yet shown, so the caller must show it; the show
 * methods call show themselves. The register flow shares static state: createRegisterDialog stores
 * its get-code button and a new VerifyCodeTimer in static fields, and that timer later writes to
 * the stored button. sendVerifyCode and the network calls go through postRequest, which form-posts
 * parameters and hands the reply to RegisterCallback.
 */
package com.example.yimin.yiminlodge.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.VersionBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

/**
 * 创建通用dialog组件
 *
 */
public class AppDialogs {

    public interface OnViewClickListener {
        void onClick(View v);
    }

    static Dialog currentDialog;
    /**
     * Get-code button of the most recently built register dialog; VerifyCodeTimer reads this field
     * on every tick, so building a second register dialog moves the countdown display to the new
     * button.
     */
    static TextView codeButton;
    /**
     * Countdown for the get-code button, replaced by a new 60-second VerifyCodeTimer each time
     * createRegisterDialog runs.
     */
    static CountDownTimer countDownTimer;

    /**
     * 展示全屏幕拦截事件的进度dialog
     */
    public static Dialog createFullScreenProgressDialog(Context context, String loadString) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        // Taps outside and, through setCancelable below, the back key both dismiss this loader.
        dialog.setCanceledOnTouchOutside(true);

        View view = View.inflate(context, R.layout.dialog_progress, null);
        SimpleDraweeView load = (SimpleDraweeView) view.findViewById(R.id.load);
        DraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                .setUri("res://" + context.getPackageName() + "/" + R.drawable.jiazaizhong_dialog)
                .build();
        // 设置加载中图片
        load.setController(controller);
        // 设置加载文字
        TextView tvLoadTxt = (TextView) view.findViewById(R.id.loadText);
        tvLoadTxt.setText(loadString);

        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Fixes the window at 150 dp square in pixels; at density 2.0, dpToPx returns 300 for each
        // side.
        lp.height = dpToPx(context, 150);
        lp.width = dpToPx(context, 150);

        dialogWindow.setAttributes(lp);

        return dialog;

    }

    /**
     * Converts dp to whole pixels by scaling with the display density and adding 0.5 before the
     * int cast, which rounds to nearest; for example, 150 dp at density 1.5 gives 225.0 + 0.5 and
     * casts to 225, and 10 dp at 1.33 gives 13.3 + 0.5 and casts to 13.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * 确认是否收藏提示框
     */
    public static void showCollectConfirmDialog(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.isorno_collect, null);// 得到加载view
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 没有标题
        dialog.setContentView(v);
        // Not cancelable, so the back key does nothing and the user has to press one of the two
        // buttons.
        dialog.setCancelable(false);

        Button btnSureCollect = (Button) v.findViewById(R.id.btnSureCollect);
        Button btnExitCollect = (Button) v.findViewById(R.id.btnExitCollect);

        // Confirm passes the context and this dialog on to ShowDialogClickListener; cancel closes
        // the dialog only if it is still showing.
        btnSureCollect.setOnClickListener(new ShowDialogClickListener(context, dialog));
        btnExitCollect.setOnClickListener(new DialogDismissIfShowingListener(dialog));

        dialog.show();
    }

    /**
     * 打开微信分享要用到的引导Dialog
     */
    public static void showWeiQqDialog(Context context, int currentMenu) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dia_order_weiqq, null);// 得到加载view
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 没有标题
        dialog.setContentView(v);
        dialog.setCancelable(true);

        final TextView txtWei1 = (TextView) v.findViewById(R.id.txt_wei1);
        final TextView txtWei2 = (TextView) v.findViewById(R.id.txt_wei2);
        final LinearLayout linearPhone = (LinearLayout) v.findViewById(R.id.linear_phone);

        // currentMenu picks which entries stay visible: 1 hides the first share row and the phone
        // row, 2 hides the second share row, and any other value leaves all three visible.
        switch (currentMenu) {
            case 1: {
                //关闭第一个分享
                txtWei1.setVisibility(View.GONE);
                linearPhone.setVisibility(View.GONE);
            }
            break;
            case 2: {
                //关闭第二个
                txtWei2.setVisibility(View.GONE);
            }
            default:
                break;
        }

        // The close icon only dismisses; the three entry listeners each receive the dialog along
        // with the context.
        v.findViewById(R.id.img_close).setOnClickListener(new DialogOnlyDismissListener(dialog));
        txtWei1.setOnClickListener(new WeixinFirstShareListener(dialog, context));
        txtWei2.setOnClickListener(new WeixinSecondShareListener(dialog, context));
        linearPhone.setOnClickListener(new ServiceHotlineClickListener(dialog, context));

        dialog.show();
    }

    /**
     * 更新APP的dialog
     */
    public static void showUpdateDialog(final Context context, final VersionBean versionBean) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dia_updataversion, null);// 得到加载view
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 没有标题
        dialog.setContentView(v);
        dialog.setCancelable(true);

        TextView txt_version = (TextView) v.findViewById(R.id.txt_version);
        TextView versionCode = (TextView) v.findViewById(R.id.versionCode);
        txt_version.setText(context.getResources().getString(R.string.youxindbanben));
        // Shows the Android version string from the server response; versionBean and its getData()
        // must both be non-null, or this line throws.
        versionCode.setText(versionBean.getData().getAndroid_version());

        // Update hands the dialog and context to UpdateClickListener; cancel simply dismisses.
        v.findViewById(R.id.txt_updata).setOnClickListener(new UpdateClickListener(dialog, context));
        v.findViewById(R.id.txt_cancel).setOnClickListener(new DialogDismissListener(dialog));

        dialog.show();
    }

    //电话确认
    public static void showCallDialog(String phone, final Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // An AlertDialog's window content is replaced only after show(), so show comes first and
        // setContentView is applied to the window afterwards.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.scenic_confirm_dialog);
        TextView explairScenic1 = (TextView) dialog.getWindow().findViewById(R.id.explain_scenic_text1);
        // The same phone string is displayed here and passed to CallPhoneClickListener below, so
        // what the user sees is what the confirm button acts on.
        explairScenic1.setText(phone);
        TextView confirmBtn = (TextView) dialog.getWindow().findViewById(R.id.confirm_scenic_btn);
        confirmBtn.setText("呼叫");
        View cancleBtn = dialog.getWindow().findViewById(R.id.confirm_scenic_btn_cancle);
        // scenic_confirm_dialog is shared by three methods in this class, and each one turns on
        // its cancel button explicitly.
        cancleBtn.setVisibility(View.VISIBLE);
        dialog.getWindow().findViewById(R.id.confirm_scenic_btn)
                .setOnClickListener(new CallPhoneClickListener(dialog, phone, context));
        dialog.getWindow().findViewById(R.id.confirm_scenic_btn_cancle)
                .setOnClickListener(new AlertDismissListener(dialog));
    }

    /**
     * 是否去更新
     */
    public static void showContinueDialog(final Context context) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // Outside taps are ignored, so the user must choose confirm or cancel; the back key still
        // closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.scenic_confirm_dialog);
        TextView textExplain1 = (TextView) dialog.getWindow().findViewById(R.id.explain_scenic_text1);
        textExplain1.setText(textExplain1.getResources().getString(R.string.shifougeng));
       final TextView confirmBtn = (TextView) dialog.getWindow().findViewById(R.id.confirm_scenic_btn);
        confirmBtn.setText(textExplain1.getResources().getString(R.string.queding));
        View cancleBtn = dialog.getWindow().findViewById(R.id.confirm_scenic_btn_cancle);
        cancleBtn.setVisibility(View.VISIBLE);
        // Confirm goes to AlertUpdateClickListener with the context; cancel closes the dialog only
        // if it is still showing.
        dialog.getWindow().findViewById(R.id.confirm_scenic_btn)
                .setOnClickListener(new AlertUpdateClickListener(dialog, context));
        dialog.getWindow().findViewById(R.id.confirm_scenic_btn_cancle)
                .setOnClickListener(new AlertDismissIfShowingListener(dialog));

    }
    //再次确认

    public static void showQuedingDialog(final Context context, final String path,final TextView textView){

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.scenic_confirm_dialog);
        TextView textExplain1 = (TextView) dialog.getWindow().findViewById(R.id.explain_scenic_text1);
        // Message and button text come from string resources reached through the view's own
        // Resources.
        textExplain1.setText(textExplain1.getResources().getString(R.string.quedingqing));
        TextView confirmBtn = (TextView) dialog.getWindow().findViewById(R.id.confirm_scenic_btn);
        confirmBtn.setText(textExplain1.getResources().getString(R.string.queding));
        View cancleBtn = dialog.getWindow().findViewById(R.id.confirm_scenic_btn_cancle);
        cancleBtn.setVisibility(View.VISIBLE);
        // The confirm listener receives the path together with the dialog's explain text, the
        // caller's textView and the dialog itself, so it can act on the path and update both
        // views.
        dialog.getWindow().findViewById(R.id.confirm_scenic_btn)
                .setOnClickListener(new ClearCacheClickListener(path, context,textExplain1,textView,dialog));
        dialog.getWindow().findViewById(R.id.confirm_scenic_btn_cancle)
                .setOnClickListener(new AlertDismissDoubleCheckListener(dialog));
    }
    /**
     * 注册dialog
     */
    public static Dialog createRegisterDialog(final Context context) {
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setCanceledOnTouchOutside(true);

        View view = View.inflate(context, R.layout.dialog_progress_regis, null);
      final   CheckBox ckXieyi = (CheckBox) view.findViewById(R.id.ck_xieyi);
        ImageView img_lookPass = (ImageView) view.findViewById(R.id.img_lookPass);
        // Overwrites the static codeButton, so the countdown run by VerifyCodeTimer draws on the
        // button of the newest register dialog.
        codeButton = (TextView) view.findViewById(R.id.txt_getCode);
        final TextView txt_register = (TextView) view.findViewById(R.id.txt_register);
        TextView txt_guang = (TextView) view.findViewById(R.id.txt_guang);
        TextView txt_load = (TextView) view.findViewById(R.id.txt_load);
        final EditText ed_phone = (EditText) view.findViewById(R.id.ed_phone);
        final EditText ed_code = (EditText) view.findViewById(R.id.ed_code);
        final EditText ed_passWord = (EditText) view.findViewById(R.id.ed_passWord);

        txt_register.setClickable(false);
        // InputEnableWatcher receives both the password field and the register view, so it can
        // change the register view as the password is typed.
        ed_passWord.addTextChangedListener(new InputEnableWatcher(ed_passWord, txt_register));

        //点击注册
        txt_register.setOnClickListener(new RegisterClickListener(ed_phone, context, ed_code, ed_passWord, ckXieyi, dialog));
        view.findViewById(R.id.txt_yonghuxieyi).setOnClickListener(new UserAgreementClickListener(context, dialog));
        view.findViewById(R.id.txt_fuwutiaokuan).setOnClickListener(new BookingTermsClickListener(context, dialog));
        // The eye icon and the password field are passed together so the listener can switch the
        // field's visibility and the icon as a pair.
        img_lookPass.setOnClickListener(new PasswordVisibilityListener(ed_passWord, img_lookPass));

        txt_guang.setOnClickListener(new DialogDismissCheckListener(dialog));

        txt_load.setOnClickListener(new DismissAndShowDialogListener(dialog, context));

        // A 60 000 ms total with a 1 000 ms interval gives roughly one onTick per second counting
        // down from 60; a new timer replaces the static one for each dialog.
        countDownTimer = new VerifyCodeTimer(60000, 1000,context);//初始化倒计时
        codeButton.setOnClickListener(new GetCodeClickListener(ed_phone,context));

        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is sized to the full screen in pixels, as reported by AppUtils.
        lp.height = AppUtils.getScreenHeight(context);
        lp.width = AppUtils.getScreenWidth(context);

        dialogWindow.setAttributes(lp);

        return dialog;
    }


    /**
     * 获取验证码
     */

    public static void sendVerifyCode(Context context, String phone) {
        // Checks connectivity first; with no network it only shows a toast and sends nothing.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.app_request_nonet));
            return;
        } else {
            HashMap<String, String> map = new HashMap<>();
            // The number is sent with the prefix 86-; for example, 12345 is sent as 86-12345.
            map.put("phoneNumber", "86-" + phone);
            map.put("accessToken", "101010101010");
            // Posted with the type "one" and no dialog, so RegisterCallback receives null for its
            // dialog argument.
            postRequest(context, map, ApiUrls.registerSendCodeUrl, "one", null);

        }
    }

    /**
     * 创建登录dialog(用于浮层登录)
     *
     * @return the dialog (default hiden)
     */
    public static Dialog createLoginDialog(final Context context) {
        //第三方登录
        ThirdPartyLogin thirdPartyLogin = new ThirdPartyLogin(context);
        Dialog dialog = new Dialog(context, R.style.FullScreenDialog);
        dialog.setCanceledOnTouchOutside(true);

        View view = View.inflate(context, R.layout.dialog_progress_load, null);
        // The three image buttons and the img_zhifu view all share the single ThirdPartyLogin
        // created above, and each is also given this dialog.
        final ImageView img_qq = (ImageView) view.findViewById(R.id.img_qq);
        final ImageView img_weiXin = (ImageView) view.findViewById(R.id.img_weiXin);
        final TextView txt_load = (TextView) view.findViewById(R.id.txt_load_load);
        TextView txt_register = (TextView) view.findViewById(R.id.txt_load_register);
        TextView txt_wangji = (TextView) view.findViewById(R.id.txt_load_wangji);
        final EditText ed_phone = (EditText) view.findViewById(R.id.ed_load_phone);
        final EditText ed_passWord = (EditText) view.findViewById(R.id.ed_load_passWord);
        final ImageView img_sina = (ImageView) view.findViewById(R.id.img_sina);
        
        txt_load.setClickable(false);
        // LoginTextWatcher receives the password field and the login view, so it can change the
        // login view as the password is typed.
        ed_passWord.addTextChangedListener(new LoginTextWatcher(ed_passWord, txt_load));
        //清空
        view.findViewById(R.id.img_phonexx).setOnClickListener(new ClearPhoneClickListener(ed_phone));

        //忘记密码，修改密码，看不见
        txt_wangji.setOnClickListener(new ForgotPasswordClickListener(context));

        // This listener receives only the dialog, not the password field.
        view.findViewById(R.id.txt_look).setOnClickListener(new TogglePasswordClickListener(dialog));

        // 点击登陆
        txt_load.setOnClickListener(new LoginSubmitClickListener(ed_phone, context, ed_passWord, dialog));

        txt_register.setOnClickListener(new RegisterLinkClickListener(dialog, context));

        //QQ授权登录
        img_qq.setOnClickListener(new QqLoginClickListener(context, thirdPartyLogin, dialog));

        //微信授权登录
        img_weiXin.setOnClickListener(new WeixinLoginClickListener(context, thirdPartyLogin, dialog));

        //微博授权登录
        img_sina.setOnClickListener(new SinaLoginClickListener(context, thirdPartyLogin, dialog));

        //支付宝授权登录
        view.findViewById(R.id.img_zhifu).setOnClickListener(new AuthLoginClickListener(context, thirdPartyLogin, dialog));

        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window fills the screen in pixels, the same as the register dialog.
        lp.height = AppUtils.getScreenHeight(context);
        lp.width = AppUtils.getScreenWidth(context);

        dialogWindow.setAttributes(lp);

        return dialog;
    }

    /**
     * Form-posts the map to url through OkHttpUtils, tagged with the context so that pending
     * requests can be cancelled by that tag; the type string and dialog are passed unchanged to
     * RegisterCallback with the context.
     */
    static void postRequest(Context context, HashMap<String, String> map, String url, final String type, final Dialog dialog) {
        com.zhy.http.okhttp.OkHttpUtils.post().url(url).params(map).tag(context).build().execute(new RegisterCallback(context, type, dialog));
    }
}
