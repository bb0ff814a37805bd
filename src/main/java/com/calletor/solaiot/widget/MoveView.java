/*
 * Lets a user drag the frame with a finger by shifting its own bounds by the distance from the
 * touch-down point. Event coordinates are relative to the moving view, so the touch-down point
 * stays valid throughout.
 */
package com.calletor.solaiot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MoveView extends FrameLayout {
    public int touchDownX;
    public int touchDownY;

    public MoveView(Context context) {
        super(context);
    }

    public MoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // The action is not masked, so pointer-down and pointer-up events fall through.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = x;
                touchDownY = y;
                break;
            case MotionEvent.ACTION_MOVE: {
                int dx = x-touchDownX;
                int dy = y-touchDownY;
                layout(getLeft()+dx,getTop()+dy,getRight()+dx,getBottom()+dy);
                break;
            }
        }
        // Returning true keeps move events arriving after the down.
        return true;
    }
}
