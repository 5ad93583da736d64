/*
 * Builds the smaller shared dialogs: a loading dialog with default text, two progress dialogs
 * showing a caller-supplied tip, a plain alert and a copy prompt. The create methods return a
 * dialog that is not yet shown, leaving show and dismiss to the caller, while showAlert and
 * showCopyDialog display their dialog at once. Every custom dialog here uses R.style.dialog.
 */
package com.example.yimin.yiminlodge.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;

public class DialogUtils {

    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.activity_login_dialog);

        // 设置 dialog 宽度
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Sets the width to 70% of the screen, truncated to an int; for example, a 1080 px screen
        // gives 756 px. The window's attribute object is changed in place.
        lp.width = (int) (AppUtils.getScreenWidth(context) * 0.70);
        dialog.setCancelable(cancelable);
        TextView tvLoad = (TextView) dialog.findViewById(R.id.tvLoad);
        // A null or empty msg falls back to the sending_request string, so callers may pass
        // either.
        if (msg == null || msg.length() == 0) {
            // 设置默认文案
            tvLoad.setText(R.string.sending_request);
        } else {
            tvLoad.setText(msg);
        }
        return dialog;
    }

    /**
     * 创建全局使用的dialog
     */
    public static Dialog createProgressLayoutDialog(Context context, String tip) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.progress_ll, null);// 得到加载view
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.all_progress_img);
        TextView tv = (TextView) v.findViewById(R.id.all_progress_tv);
        tv.setText(tip);

        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 没有标题
        dialog.setContentView(v);
        // The back key cancels this dialog, but taps outside it do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void showAlert(Context context, String title, String msg) {
        new android.app.AlertDialog.Builder(context).setTitle(title).setMessage(msg).setPositiveButton("确定", null)
                .create().show();
    }
    /**
     * 普通Dialog
     * @param context
     */
    public static void showCopyDialog(final String str, final Context context) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("是否将诗复制到剪切板");
                // The negative button does nothing beyond the close that AlertDialog performs on
                // any button click.
                builder.setNegativeButton("取消", new EmptyClickListener());
                // The positive button copies str through CopyClickListener and then closes the
                // dialog.
                builder.setPositiveButton("复制", new CopyClickListener(context, str));
             builder.create().show();
            }
    /**
     * 创建全局使用的纯文字dialog
     */
    public static Dialog createTextProgressDialog(Context context, String tip) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.progress_dialog, null);// 得到加载view

        TextView tv = (TextView) v.findViewById(R.id.proress_dialog_tv);
        tv.setText(tip);

        // 创建自定义样式dialog
        Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 没有标题
        dialog.setContentView(v);
        dialog.setCancelable(true);
        // The back key cancels, outside taps do not, the same as the progress layout dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
