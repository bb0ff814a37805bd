/*
 * Decides on each touch whether the parent may intercept. On down the list claims the gesture. On
 * each move it hands interception back only when the drag from the down point is mostly horizontal
 * and under 10 px vertically. The parent can then take horizontal swipes while the list keeps
 * vertical ones.
 */
package com.calletor.solaiot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyRecyclerView extends RecyclerView {
    /**
     * Down position in view pixels, truncated to int; moves are measured from it for the rest of
     * the gesture.
     */
    public int downX;
    public int downY;

    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }
    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // Claims the gesture at once so the parent cannot intercept before the first move
                // is judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                int offsetX = Math.abs(moveX - downX);
                int offsetY = Math.abs(moveY - downY);
                // Example: down at (100,200) and move to (160,205) gives offsetX 60, offsetY 5, so
                // the parent may intercept; at (160,215) offsetY is 15 and the claim is renewed.
                if (offsetX > offsetY && offsetY < 10)
                    getParent().requestDisallowInterceptTouchEvent(false);
                else
                    getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }
        // The switch only adjusts the parent; normal RecyclerView dispatch still gets every event.
        return super.dispatchTouchEvent(ev);
    }

}
