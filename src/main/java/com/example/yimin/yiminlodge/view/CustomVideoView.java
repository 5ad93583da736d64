package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {

    public CustomVideoView(Context paramContext) {
        super(paramContext);
    }

    public CustomVideoView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public CustomVideoView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    protected void onMeasure(int paramInt1, int paramInt2)

    {
        setMeasuredDimension(getDefaultSize(0, paramInt1), getDefaultSize(0, paramInt2));
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener paramOnPreparedListener)

    {
        super.setOnPreparedListener(paramOnPreparedListener);
    }

    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        return super.onKeyDown(paramInt, paramKeyEvent);
    }
}
