/*
 * Classifies a touch sequence into a tap or a move and reports it through a listener. onTouchEvent
 * must receive each MotionEvent in order. ACTION_DOWN records the start position and a copy of the
 * event, and ACTION_MOVE turns the tentative tap into a move once the pointer leaves the start
 * coordinates. ACTION_UP dispatches to the listener and then resets the shared state for the next
 * sequence. A second pointer going down sets the type to USE_LESS.
 */
package com.p2p.core;

import android.content.Context;
import android.view.MotionEvent;

public class ThreeDGestureDetector {

    /**
     * minimum distance between down and up for a single move gesture
     */
    public final static int MIN_MOVE_DISTANCE = 10;

    /**
     * copy of the down event of the current gesture
     */
    public MotionEvent downEvent;

    boolean isMultiplePointer = false;

    /**
     * current gesture type
     */
    public ThreeDGestureType gestureType = ThreeDGestureType.USE_LESS;

    /**
     * Holds -1 while no single-pointer gesture is in progress, and is set back to -1 on ACTION_UP.
     */
    public float downX = -1;

    public float downY = -1;

    /**
     * Gesture listener
     */

    ThreeDGestureListener listener;

    /**
     * gesture types
     */
    public enum ThreeDGestureType {
        USE_LESS, SINGLE_TAP, SINGLE_MOVE;
        public static ThreeDGestureType[] all() {
            return new ThreeDGestureType[]{USE_LESS, SINGLE_TAP, SINGLE_MOVE};
        }
    }

    /**
     * constructor
     * @param context Context
     * @param listener event listener
     */
    public ThreeDGestureDetector(Context context, ThreeDGestureListener listener){
        this.listener = listener;
    }

    /**
     * calculates the distance between two point
     * @param event1 MotionEvent
     * @param event2 MotionEvent
     * @return the distance
     */
    public final double  distance(MotionEvent event1, MotionEvent event2){
        if(event1 != null && event2 != null){
           // Euclidean distance between the two event positions, for example (0,0) to (6,8) gives
           // 10.
           return Math.sqrt(Math.pow(event1.getX()-event2.getX(),2) + Math.pow(event1.getY()-event2.getY(),2));
        }else {
            // With a null event the distance is 0, so in ACTION_UP a move without a down copy
            // falls below MIN_MOVE_DISTANCE and is reported as a tap.
            return 0;
        }
    }

    /**
     * on gesture event listener
     */
    public interface ThreeDGestureListener{

        void onSingleTap(MotionEvent event);

        void onSingleMove(MotionEvent downEvent, MotionEvent upEvent);
    }

    /**
     * on touch event
     * @param event MotionEvent
     * @return boolean
     */
    public boolean onTouchEvent(MotionEvent event) {
        // Masking removes the pointer index bits, so ACTION_POINTER_DOWN matches whichever pointer
        // went down.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if(event.getPointerCount()>1){
                    gestureType = ThreeDGestureType.USE_LESS;
                }else {
                    gestureType = ThreeDGestureType.SINGLE_TAP;
                    downX = event.getX();
                    downY = event.getY();
                }
                // The copy from obtain outlives this call, which lets ACTION_UP compare against it
                // and pass it to onSingleMove before recycling it.
                downEvent = MotionEvent.obtain(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                gestureType = ThreeDGestureType.USE_LESS;
                break;
            case MotionEvent.ACTION_MOVE:
                // Any exact change in coordinates marks a move, and the distance threshold is only
                // applied at ACTION_UP.
                if(downX != event.getX() || downY!=event.getY()){
                    gestureType = ThreeDGestureType.SINGLE_MOVE;
                }
                break;
            case MotionEvent.ACTION_UP:
                if(ThreeDGestureType.SINGLE_MOVE == gestureType && listener != null){
                    // A short drag is downgraded to a tap, for example down (0,0) and up (3,4)
                    // gives 5, below 10.
                    if(MIN_MOVE_DISTANCE > distance(downEvent, event)){
                        listener.onSingleTap(event);
                    }else {
                        listener.onSingleMove(downEvent, event);
                    }

                }else if(ThreeDGestureType.SINGLE_TAP == gestureType){
                    if(listener != null){
                        listener.onSingleTap(event);
                    }else {
                        gestureType = ThreeDGestureType.USE_LESS;
                    }
                }else {
                    gestureType = ThreeDGestureType.USE_LESS;
                }

                // Reset on every branch so the next sequence starts from USE_LESS.
                gestureType = ThreeDGestureType.USE_LESS;
                downX = -1;
                downY = -1;
                if(downEvent != null){
                    downEvent.recycle();
                }
                break;
        }

        // The caller is always told the event was consumed.
        return true;
    }
}
