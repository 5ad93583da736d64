/*
 * Stand-in for Ping++ (com.pingplusplus.android), a billing service that can't be had here:
 * only the members this app calls. No payment is made: createPayment answers "cancel" (unpaid)
 * to the activity's onActivityResult(REQUEST_CODE_PAYMENT, RESULT_OK, data), on the main thread,
 * with the extras pay_result, error_msg and extra_msg. A test may have the next payment only
 * answer otherwise with setNextResult (e.g. "success" or "fail"). Like the real service's webhook,
 * a "success" first posts the charge (type=charge.succeeded&charge=JSON) to the merchant's server at
 * the system property pingpp.webhookUrl, which the backend stand-in sets when it starts.
 *
 * The answer goes straight to the activity's onActivityResult: under Robolectric an activity
 * started for result is only recorded, never run, and Activity.createPendingResult gives null,
 * so a payment activity of the stand-in's own could not send its result back by itself.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 241;

    private static final String TAG = "Pingpp";
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static String nextResult;

    /* Test hook: the pay_result of the next payment only ("success", "fail", "cancel", ...). */
    public static synchronized void setNextResult(String payResult) {
        nextResult = payResult;
    }

    private static synchronized String takeResult() {
        String result = nextResult != null ? nextResult : "cancel";
        nextResult = null;
        return result;
    }

    public static void createPayment(final Activity activity, final String chargeJson) {
        final String result = takeResult();
        final Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", result.equals("cancel") ? "user_cancelled" : "");
        data.putExtra("extra_msg", "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (result.equals("success")) notifyMerchant(chargeJson);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing()) return;
                        deliver(activity, data);
                    }
                });
            }
        }).start();
    }

    private static void notifyMerchant(String chargeJson) {
        String webhook = System.getProperty("pingpp.webhookUrl");
        if (webhook == null) return;
        Request notice = new Request.Builder().url(webhook).post(new FormBody.Builder()
                .add("type", "charge.succeeded").add("charge", chargeJson).build()).build();
        try {
            new OkHttpClient().newCall(notice).execute().close();
        } catch (IOException e) {
            Log.e(TAG, "the merchant's server was not told of the payment", e);
        }
    }

    private static void deliver(Activity activity, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            Log.e(TAG, "cannot deliver the payment result", e);
        }
    }
}
