/*
 * Turns touches on this frame container into five listener callbacks. Every touch event goes to a
 * GestureDetector built in the constructor. Its fling handler sorts each drag by its dominant axis
 * and a minimum distance, and its confirmed-tap handler reports a click. With no listener set,
 * gestures are still consumed but nothing is called.
 */
package com.calletor.solaiot.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.p2p.core.utils.MyUtils;

public class MyP2pView extends FrameLayout {
    /**
     * Created in the constructor, so it is non-null before onTouchEvent can run.
     */
    public GestureDetector gestureDetector;
    public P2pViewListener listener;

    public void setP2pViewListener(P2pViewListener listener) {
        this.listener = listener;
    }


    public MyP2pView(@NonNull Context context) {
        this(context, null);
    }

    public MyP2pView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyP2pView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetector();
    }

    public final void initGestureDetector() {
        gestureDetector = new GestureDetector(this.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                int direction; //0:向右，1:向左，2:向上，3:向下，-1:无效
                // The axis with the larger absolute displacement wins; an exact tie takes the
                // vertical branch.
                if (Math.abs(e2.getX() - e1.getX()) > Math.abs(e2.getY() - e1.getY())) {
                    float slideX = e2.getX() - e1.getX();
                    // Horizontal flings must travel more than 50 dp, vertical ones only more than
                    // 25 dp; shorter ones yield -1, which matches no case, so no callback runs.
                    if (Math.abs(slideX) > MyUtils.dip2px(getContext(), 50)) {
                        // A positive slideX gives 1, which the switch sends to slideLeft; e.g.
                        // e1.x=100 and e2.x=400 where 50 dp converts to 150 px gives 300 > 150, so
                        // slideLeft.
                        direction = slideX > 0 ? 1 : 0;
                    } else
                        direction = -1;
                } else {
                    float slideY = e2.getY() - e1.getY();
                    if (Math.abs(slideY) > MyUtils.dip2px(getContext(), 25)) {
                        // A positive slideY gives 2 (slideUp) and a negative one gives 3
                        // (slideDown).
                        direction = slideY > 0 ? 2 : 3;
                    } else
                        direction = -1;
                }

                if(listener!=null) {
                    switch (direction) {
                        case 0:
                            listener.slideRight();
                            break;
                        case 1:
                            listener.slideLeft();
                            break;
                        case 2:
                            listener.slideUp();
                            break;
                        case 3:
                            listener.slideDown();
                            break;
                    }
                }
                // Returns true even for rejected flings.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                if(listener!=null)
                    listener.singleClick();
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true claims the stream from ACTION_DOWN on; otherwise later events of the
        // gesture would not arrive and no fling could be detected.
        return true;
    }

    public interface P2pViewListener{
        void slideLeft();
        void slideRight();
        void slideUp();
        void slideDown();
        void singleClick();

    }
}
