/*
 * Single-line text view that paints its own text sliding from the right edge to the left.
 * onMeasure copies the text, color, size and pixel bounds into the paint. onDraw then paints at
 * the current offset, advances the offset and calls invalidate, so each frame schedules the next
 * one for as long as the view is drawn.
 */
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

    /**
     * Overwritten by getText() on every measure, so a value from setMarqueeText is drawn only
     * until the next layout pass.
     */
    private String marqueeText;
    private float scrollOffset = 0.0F;
    /**
     * Pixels added to scrollOffset per drawn frame; starts at the slow value.
     */
    private float scrollSpeed = 0.5F;
    private Rect textBounds = new Rect();
    private int textColor;
    private float textSize;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarqueeTextView(Context context, AttributeSet attrs)

    {
        super(context, attrs);
        setSingleLine(true);
    }

    public MarqueeTextView(Context context) {
        super(context);
        setSingleLine(true);

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)

    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.marqueeText = getText().toString();
        this.textColor = getCurrentTextColor();
        this.textSize = getTextSize();
        this.paint.setColor(this.textColor);
        this.paint.setTextSize(this.textSize);
        this.paint.getTextBounds(this.marqueeText, 0, this.marqueeText.length(), this.textBounds);
    }

    public void setMarqueeText(String text)

    {
        this.marqueeText = text;
    }

    protected void onDraw(Canvas canvas)

    {

        // Starts at the right edge: with width 400, text width 200 and speed 0.5, the text has
        // fully left the left edge after 1200 frames (offset 600, x = -200), and the check below
        // then resets the offset to 0.
        float x = getMeasuredWidth() - this.scrollOffset;

        float y = getMeasuredHeight() / 2 + (this.paint.descent() - this.paint.ascent()) / 2.0F;

        canvas.drawText(this.marqueeText, x, y, this.paint);

        this.scrollOffset += this.scrollSpeed;

        if (this.scrollOffset >= getMeasuredWidth() + this.textBounds.width())

            this.scrollOffset = 0.0F;

        invalidate();

    }

    /**
     * Any value other than SPEED_SLOW or SPEED_MEDIUM selects 1.5 pixels per frame.
     */
    public void setScrollSpeed(int speed)

    {

        if (speed == SPEED_SLOW) {

            this.scrollSpeed = 0.5F;

            return;
        }

        if (speed == SPEED_MEDIUM) {

            this.scrollSpeed = 1.0F;

            return;

        }

        this.scrollSpeed = 1.5F;

    }

}
