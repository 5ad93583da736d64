/*
 * Stand-in for Fresco's SimpleDraweeView (see Fresco.java): an ImageView that shows an image URI.
 * http/https images come through the app's okhttp client (OkHttpUtils) on a background thread,
 * with the bytes kept in the disk cache (FileCache); file:// and content:// are read from their
 * stream; res://<package>/<id> shows that resource (an id-less res:// URI shows nothing new).
 * Bitmaps are decoded with BitmapFactory (an animated image shows its first frame) and set on
 * the main thread. The latest call wins: a load still running when the view is given another
 * URI or a resource is dropped.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each setImageURI call bumps generation and, for network or stream URIs, hands the load to a pool
 * of three daemon threads. The result comes back through deliver, which posts it to the main
 * handler and drops it if a later setImageURI, setController or setImageResource has moved
 * generation on. Network loads check FileCache before fetching and store only bytes that decoded.
 */
public class SimpleDraweeView extends ImageView {
    private static final String TAG = "SimpleDraweeView";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "SimpleDraweeView-loader");
            thread.setDaemon(true);
            return thread;
        }
    });

    /* Counts requests on the main thread; a background load sets its bitmap only if still the latest. */
    private int generation;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        final int request = ++generation;
        if (uri == null || uri.getScheme() == null) {
            super.setImageDrawable(null);
            return;
        }
        String scheme = uri.getScheme().toLowerCase(Locale.ROOT);
        if (scheme.equals("res")) {
            String id = uri.getLastPathSegment();
            if (id != null && id.matches("\\d+")) {
                super.setImageResource(Integer.parseInt(id));
            } else {
                Log.w(TAG, "no resource id in " + uri);
            }
            return;
        }
        if (scheme.equals("http") || scheme.equals("https")) {
            final String url = uri.toString();
            final FileCache cache = FileCache.forContext(getContext());
            LOADER.execute(new Runnable() {
                @Override
                public void run() {
                    deliver(request, load(url, cache), url);
                }
            });
        } else if (scheme.equals("file") || scheme.equals("content")) {
            final Uri streamUri = uri;
            final Context context = getContext();
            LOADER.execute(new Runnable() {
                @Override
                public void run() {
                    deliver(request, decodeStream(context, streamUri), streamUri.toString());
                }
            });
        } else {
            Log.w(TAG, "unsupported image URI " + uri);
        }
    }

    public void setController(DraweeController controller) {
        setImageURI(controller instanceof AbstractDraweeController
                ? ((AbstractDraweeController) controller).getUri() : null);
    }

    @Override
    public void setImageResource(int resId) {
        generation++;
        super.setImageResource(resId);
    }

    private void deliver(final int request, final Bitmap bitmap, final String source) {
        if (bitmap == null) {
            Log.w(TAG, "could not load " + source);
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (request == generation) {
                    SimpleDraweeView.super.setImageBitmap(bitmap);
                }
            }
        });
    }

    private static Bitmap load(String url, FileCache cache) {
        byte[] bytes = cache.read(url);
        if (bytes != null) {
            return decode(bytes);
        }
        bytes = fetch(url);
        Bitmap bitmap = decode(bytes);
        if (bitmap != null) {
            cache.write(url, bytes);
        }
        return bitmap;
    }

    private static byte[] fetch(String url) {
        Request request = new Request.Builder().url(url).build();
        try {
            Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute();
            try {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    Log.w(TAG, url + " answered " + response.code());
                    return null;
                }
                return body.bytes();
            } finally {
                response.close();
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, url + ": " + e);
            return null;
        }
    }

    private static Bitmap decode(byte[] bytes) {
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static Bitmap decodeStream(Context context, Uri uri) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) return null;
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException | SecurityException e) {
            Log.w(TAG, uri + ": " + e);
            return null;
        }
    }
}
