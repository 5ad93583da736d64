/*
 * List view that measures to the height of all its items and performs no drag of its own, so an
 * enclosing container does the scrolling. Taps still work: the item under the finger at press time
 * is remembered, and the release is passed on only when it lands on that same item.
 */
package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class MyListView extends ListView {
    private int pressedPosition;

    public MyListView(Context context, AttributeSet attrs,

                      int defStyleAttr) {


        super(context, attrs, defStyleAttr);

    }


    public MyListView(Context context, AttributeSet attrs) {


        super(context, attrs);

    }


    public MyListView(Context context) {


        super(context);

    }


    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // An AT_MOST bound of Integer.MAX_VALUE >> 2 lets ListView add up the heights of all items
        // instead of clipping to the offered height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }

    public boolean dispatchTouchEvent(MotionEvent event) {


        boolean bool = true;


        switch (0xFF & event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:

                this.pressedPosition = pointToPosition((int) event.getX(), (int) event.getY());
                bool = super.dispatchTouchEvent(event);
                break;

            default:

                bool = super.dispatchTouchEvent(event);

                break;

            case MotionEvent.ACTION_MOVE:

                // move events are swallowed so the list itself never scrolls
                break;

            case MotionEvent.ACTION_UP:


            case MotionEvent.ACTION_CANCEL:

                // Pressed on item 2 and released over item 5: the press state is cleared and true
                // is returned without passing the event on, so no click fires.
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
