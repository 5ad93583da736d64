/*
 * Downloads the update APK from Infor.url on a worker thread and writes it to Infor.appName plus
 * ".apk" in the external cache directory. It then starts a view intent with the package-archive
 * MIME type so the system offers to install it. Any exception is printed and skipped, and the
 * service stops itself for this start either way.
 */
package com.example.yimin.yiminlodge.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.example.yimin.yiminlodge.bean.Infor;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本的APK并打开安装
 */
public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // onStartCommand runs on the main thread, where Android forbids network calls, so the
        // download happens here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File apk = new File(getExternalCacheDir(), Infor.appName + ".apk");
                Request request = new Request.Builder().url(Infor.url).build();
                try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
                     InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(apk)) {
                    if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                    out.close();
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                    // Needed to start an activity from a Service context, which has no task of its
                    // own.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(install);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // stopSelf with startId leaves the service running if a newer start has arrived
                // since.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
