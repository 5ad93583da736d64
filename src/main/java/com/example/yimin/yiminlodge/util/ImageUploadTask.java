/*
 * Uploads an image in the background as a multipart form and passes the response text to a
 * callback on the UI thread. The constructor fixes every input, and the parameters given to
 * execute are never read.
 */
package com.example.yimin.yiminlodge.util;

import android.os.AsyncTask;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传头像图片
 */
public class ImageUploadTask extends AsyncTask<String, Void, String> {

    private final UploadCallback callback;
    private final String queryTail;
    private final String fileSuffix;
    private final ByteArrayOutputStream image;
    private final String url;

    public ImageUploadTask(UploadCallback callback, String queryTail, String fileSuffix,
                           ByteArrayOutputStream image, String url) {
        this.callback = callback;
        this.queryTail = queryTail;
        this.fileSuffix = fileSuffix;
        this.image = image;
        this.url = url;
    }

    @Override
    protected String doInBackground(String... params) {
        // The single part is named "file" with the file name "head" plus the suffix, so ".jpg"
        // gives "head.jpg". The media type is image/jpeg whatever the suffix is.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "head" + fileSuffix,
                        RequestBody.create(MediaType.parse("image/jpeg"), image.toByteArray()))
                .build();
        Request request = new Request.Builder().url(url + queryTail).post(body).build();
        // A blocking call works here because doInBackground runs off the main thread, and
        // try-with-resources closes the response. Any exception turns into a null result.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // A null result from any failure calls nothing, so callers get no signal when an upload
        // fails.
        if (result != null) {
            callback.onSuccess(result);
        }
    }

    public interface UploadCallback {
        void onSuccess(String result);
    }
}
