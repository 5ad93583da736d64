/*
 * Stand-in for com.roy.library.FlodableButton, a folding search button that no registry serves:
 * only the members this app calls. It draws itself without app resources: a rounded white box
 * with a magnifier drawn in code, followed by a search hint where the width leaves room for it.
 * A click calls the FlodableButton.OnClickListener. startScroll folds the button to a circle
 * holding only the magnifier, or unfolds it back to its laid-out width, animating its width.
 */
package com.roy.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * startScroll toggles folded and, on the first fold, saves the laid-out pixel width and the
 * layout-params width and sets shrunk. A ValueAnimator then writes each frame's width into the
 * layout params, folding towards the height (a circle) or unfolding back to the saved pixel width.
 * Only an unfolding that runs to its end restores the original params width and clears shrunk, so
 * a fold cancelled midway keeps the saved widths for the next toggle. onMeasure hides the hint
 * once fewer than 32dp remain beside the magnifier square, which onDraw strokes into the left
 * square.
 */
public class FlodableButton extends FrameLayout {
    public interface OnClickListener {
        void onClick(FlodableButton button);
    }

    private static final String HINT = "搜索目的地、民宿";
    private static final long DURATION_MS = 300;

    private final TextView label;
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GradientDrawable background;
    private OnClickListener listener;
    private boolean folded;
    /* True while the width is the animation's, not the layout's; the layout's is kept below. */
    private boolean shrunk;
    private int unfoldedWidth;
    private int layoutWidth;
    private ValueAnimator animator;

    public FlodableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            background = new GradientDrawable();
            background.setColor(0xFFFFFFFF);
            background.setStroke(dp(1), 0xFFDDDDDD);
            setBackground(background);
        } else {
            background = null;
        }
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(dp(2));
        iconPaint.setStrokeCap(Paint.Cap.ROUND);
        iconPaint.setColor(0xFF666666);
        setWillNotDraw(false);

        label = new TextView(context);
        label.setText(HINT);
        label.setTextColor(0xFF999999);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setGravity(Gravity.CENTER_VERTICAL);
        addView(label);

        setClickable(true);
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(FlodableButton.this);
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /* Folds the button if it is unfolded, unfolds it if it is folded. */
    public void startScroll() {
        if (animator != null) animator.cancel();
        folded = !folded;
        ViewGroup.LayoutParams params = getLayoutParams();
        int target;
        if (folded) {
            if (!shrunk) {
                if (params == null || getWidth() == 0) return;
                unfoldedWidth = getWidth();
                layoutWidth = params.width;
                shrunk = true;
            }
            target = getHeight();
        } else {
            if (!shrunk) return;
            target = unfoldedWidth;
        }
        final boolean unfolding = !folded;
        animator = ValueAnimator.ofInt(getWidth(), target);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                getLayoutParams().width = (Integer) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (unfolding && !cancelled) {
                    getLayoutParams().width = layoutWidth;
                    shrunk = false;
                    requestLayout();
                }
            }
        });
        animator.start();
    }

    /* The magnifier takes a square as high as the button at its left; the hint the rest. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        label.measure(unspecified, unspecified);
        int height = resolveSize(Math.max(dp(40), label.getMeasuredHeight()), heightMeasureSpec);
        int width = resolveSize(height + label.getMeasuredWidth() + dp(12), widthMeasureSpec);
        int textWidth = Math.max(0, width - height - dp(12));
        label.setVisibility(textWidth >= dp(32) ? VISIBLE : INVISIBLE);
        label.measure(MeasureSpec.makeMeasureSpec(textWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        label.layout(height, 0, height + label.getMeasuredWidth(), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (background != null) background.setCornerRadius(h / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getHeight();
        float radius = size * 0.16f;
        float cx = size / 2 - radius * 0.3f;
        float cy = size / 2 - radius * 0.3f;
        canvas.drawCircle(cx, cy, radius, iconPaint);
        float edge = radius * 0.7071f;
        canvas.drawLine(cx + edge, cy + edge, cx + edge + radius * 0.8f, cy + edge + radius * 0.8f, iconPaint);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
