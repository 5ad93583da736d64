package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class ScrollDisabledGridView extends GridView {

    private int pressedPosition;

    public ScrollDisabledGridView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public ScrollDisabledGridView(Context paramContext) {
        super(paramContext);
    }

    public ScrollDisabledGridView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);

    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean bool = true;
        switch (event.getActionMasked() & 255) {
            default:
                bool = super.dispatchTouchEvent(event);
                break;
            case MotionEvent.ACTION_DOWN:
                pressedPosition = pointToPosition((int) event.getX(), (int) event.getY());
                bool = super.dispatchTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // move events are swallowed so the grid itself never scrolls
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pointToPosition((int) event.getX(), (int) event.getY()) != pressedPosition) {
                    setPressed(false);
                    invalidate();
                    return bool;
                }
                bool = super.dispatchTouchEvent(event);
                break;
        }
        return bool;
    }


}
