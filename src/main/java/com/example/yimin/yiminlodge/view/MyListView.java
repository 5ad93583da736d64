package com.example.yimin.yiminlodge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class MyListView extends ListView {
    private int pressedPosition;

    public MyListView(Context paramContext, AttributeSet paramAttributeSet,

                      int paramInt) {


        super(paramContext, paramAttributeSet, paramInt);

    }


    public MyListView(Context paramContext, AttributeSet paramAttributeSet) {


        super(paramContext, paramAttributeSet);

    }


    public MyListView(Context paramContext) {


        super(paramContext);

    }


    protected void onMeasure(int paramInt1, int paramInt2) {

        int i = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);

        super.onMeasure(paramInt1, i);

    }

    public boolean dispatchTouchEvent(MotionEvent paramMotionEvent) {


        boolean bool = true;


        switch (0xFF & paramMotionEvent.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:

                this.pressedPosition = pointToPosition((int) paramMotionEvent.getX(), (int) paramMotionEvent.getY());
                bool = super.dispatchTouchEvent(paramMotionEvent);
                break;

            default:

                bool = super.dispatchTouchEvent(paramMotionEvent);

                break;

            case MotionEvent.ACTION_MOVE:

                // move events are swallowed so the list itself never scrolls
                break;

            case MotionEvent.ACTION_UP:


            case MotionEvent.ACTION_CANCEL:

                if (pointToPosition((int) paramMotionEvent.getX(), (int) paramMotionEvent.getY()) != this.pressedPosition) {

                    setPressed(false);

                    invalidate();

                    return bool;
                }

                bool = super.dispatchTouchEvent(paramMotionEvent);

                break;

        }

        return bool;

    }

}
