/*
 * Video view that takes all the space its parent offers rather than a size fitted to the video;
 * the listener and key overrides only pass calls through to VideoView.
 */
package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)

    {
        // getDefaultSize with a suggested size of 0 returns the spec size for EXACTLY and AT_MOST,
        // so a 1080x600 offer yields 1080x600 whatever the video's aspect ratio; UNSPECIFIED
        // yields 0.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener)

    {
        super.setOnPreparedListener(listener);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
