package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    public static final int SPEED_SLOW = 0;
    public static final int SPEED_MEDIUM = 1;
    public static final int SPEED_FAST = 2;
    public static final String TAG = "AutoTextView";

    private String marqueeText;
    private float scrollOffset = 0.0F;
    private float scrollSpeed = 0.5F;
    private Rect textBounds = new Rect();
    private int textColor;
    private float textSize;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarqueeTextView(Context paramContext, AttributeSet paramAttributeSet)

    {
        super(paramContext, paramAttributeSet);
        setSingleLine(true);
    }

    public MarqueeTextView(Context paramContext) {
        super(paramContext);
        setSingleLine(true);

    }

    protected void onMeasure(int paramInt1, int paramInt2)

    {
        super.onMeasure(paramInt1, paramInt2);
        this.marqueeText = getText().toString();
        this.textColor = getCurrentTextColor();
        this.textSize = getTextSize();
        this.paint.setColor(this.textColor);
        this.paint.setTextSize(this.textSize);
        this.paint.getTextBounds(this.marqueeText, 0, this.marqueeText.length(), this.textBounds);
    }

    public void setMarqueeText(String paramString)

    {
        this.marqueeText = paramString;
    }

    protected void onDraw(Canvas paramCanvas)

    {

        float x = getMeasuredWidth() - this.scrollOffset;

        float y = getMeasuredHeight() / 2 + (this.paint.descent() - this.paint.ascent()) / 2.0F;

        paramCanvas.drawText(this.marqueeText, x, y, this.paint);

        this.scrollOffset += this.scrollSpeed;

        if (this.scrollOffset >= getMeasuredWidth() + this.textBounds.width())

            this.scrollOffset = 0.0F;

        invalidate();

    }

    public void setScrollSpeed(int paramInt)

    {

        if (paramInt == SPEED_SLOW) {

            this.scrollSpeed = 0.5F;

            return;
        }

        if (paramInt == SPEED_MEDIUM) {

            this.scrollSpeed = 1.0F;

            return;

        }

        this.scrollSpeed = 1.5F;

    }

}
