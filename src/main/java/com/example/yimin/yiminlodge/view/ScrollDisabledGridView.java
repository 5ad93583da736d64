/*
 * Grid view that ignores drag moves, so it never scrolls itself, but still delivers a tap when the
 * press and the release land on the same cell.
 */
package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class ScrollDisabledGridView extends GridView {

    private int pressedPosition;

    public ScrollDisabledGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollDisabledGridView(Context context) {
        super(context);
    }

    public ScrollDisabledGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean bool = true;
        switch (event.getActionMasked() & 255) {
            default:
                // Other actions, such as extra pointers going down, reach GridView unchanged.
                bool = super.dispatchTouchEvent(event);
                break;
            case MotionEvent.ACTION_DOWN:
                // Holds the cell under the press, or INVALID_POSITION when the press falls between
                // cells.
                pressedPosition = pointToPosition((int) event.getX(), (int) event.getY());
                bool = super.dispatchTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // move events are swallowed so the grid itself never scrolls
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release over another cell, or off every cell after pressing one, clears the
                // press highlight and is consumed without being forwarded, so no click fires.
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
