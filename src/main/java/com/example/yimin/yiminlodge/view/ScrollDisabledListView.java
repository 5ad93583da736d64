/*
 * List view that drops every move event, so it neither scrolls nor reacts to drags, yet still
 * reports a tap when the finger is released over the same row it pressed.
 */
package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ScrollDisabledListView extends ListView {


    public ScrollDisabledListView(Context context) {
        super(context);
    }


    public ScrollDisabledListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int pressedPosition;


    public ScrollDisabledListView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

    }


    public boolean dispatchTouchEvent(MotionEvent event) {

        // true is also the result for swallowed moves, so those moves count as handled.
        boolean bool = true;

        switch (event.getActionMasked() & 0xFF) {

            default:

                bool = super.dispatchTouchEvent(event);

                break;

            case MotionEvent.ACTION_DOWN:

                // Remembered for the release check; INVALID_POSITION when the press misses every
                // row.
                this.pressedPosition = pointToPosition((int) event.getX(), (int) event.getY());

                bool = super.dispatchTouchEvent(event);

                break;

            case MotionEvent.ACTION_MOVE:

                // move events are swallowed so the list itself never scrolls
                break;

            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL:


                // On release over a different row, the press highlight is cleared and true is
                // returned without passing the event on, so ListView sees no release and fires no
                // click.
                if (pointToPosition((int) event.getX(), (int) event.getY()) != this.pressedPosition) {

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
