package com.example.yimin.yiminlodge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import backend.Backend;

import java.time.Duration;
import java.util.concurrent.Callable;

/** Starts the backend stand-in for the app, and waits on the main looper for the app's answers. */
public class AppTestSupport {

    /**
     * Returns whatever Backend.start gives back.
     */
    public static String backend() {
        return Backend.start();
    }

    /** Logs in as the backend's seeded user and keeps the answer as the app's login does. */
    public static void logIn(Context context, String phone, String password) throws Exception {
        // The phone number is sent with an 86- prefix.
        Request request = new Request.Builder().url(ApiUrls.signinUserUrl).post(new FormBody.Builder()
                .add("phoneNumber", "86-" + phone).add("password", password).add("accessToken", "101010101010").build()).build();
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            // The response is closed by the try block after its body is read.
            AppUtils.saveUser(response.body().string(), context);
        }
    }

    /** Lets every request still on its way come back and be handled, so that none lands in the next test. */
    public static void settle() throws Exception {
        // Waits until OkHttp has nothing running or queued. Only then are the callbacks those
        // calls posted to the main looper run.
        final okhttp3.Dispatcher requests = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> requests.runningCallsCount() == 0 && requests.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Gives up with a failed assertion after 10 seconds.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline);
            // Runs posted main-thread callbacks each round. The short sleep lets the network
            // threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** From now on every request of the app fails, as it does without a network. */
    public static void goOffline() {
        // Replaces the shared client, so every later call fails with an IOException before
        // reaching the network.
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder()
                .addInterceptor(chain -> { throw new java.io.IOException("offline"); }).build());
    }

    /** A finger drags the pull-to-refresh view down (dy &gt; 0) or up (dy &lt; 0) and lets go. */
    public static void pull(View refreshView, int dy) {
        long now = SystemClock.uptimeMillis();
        // Down at y 10, a small move, the full move, then up. With dy 2000 the moves reach y 110
        // and then 2010.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 20}, {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_UP, dy}}) {
            refreshView.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], 10, 10 + step[1], 0));
        }
    }

    public static void idleFor(long millis) {
        // Advances the main looper's clock and runs the tasks that fall due within millis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
