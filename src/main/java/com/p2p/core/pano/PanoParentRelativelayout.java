/*
 * Wraps the pano view and feeds every touch passing through it to a gesture detector. Single taps
 * show or hide a set of linked control views. Taps toggle those views only in landscape, while the
 * listener set by the activity hears every tap and every visibility change. setWithAndHigh is a
 * hook: it is called with null during construction and again with each new configuration.
 */
package com.p2p.core.pano;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.p2p.core.GestureDetector;

/**
 * 全景父control布局.
 */
public class PanoParentRelativelayout extends RelativeLayout  {

    protected GestureDetector mGestureDetector = null;
    //隐藏的子空间布局
    public View[] linkedViews;
    //子空间显示状态，默认隐藏
    public boolean controlsVisible = false;
    public PanoParentRelativeListner parentListener;
    /**
     * These are the arguments for showVisible: force show, force hide, or reapply the current
     * state.
     */
    public static final int SHOWTYPE_MUST_SHOW = 1;
    public static final int SHOWTYPE_MUST_HIDEN = 2;
    public static final int SHOWTYPE_MUST_NORMAL = 0;
    public static final float scaleFactor = 1.1F;

    public static interface PanoParentRelativeListner {
        void onLinkViewStateChange(boolean isVisible);

        void onSingleTapUp(View parent, MotionEvent event);
    }

    public PanoParentRelativelayout(Context context) {
        this(context, null);
    }

    public PanoParentRelativelayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanoParentRelativelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGesture(context);
    }

    public final void initGesture(Context context) {
        // This runs inside the constructor, so an overriding setWithAndHigh executes before
        // subclass fields are initialised and must accept null.
        setWithAndHigh(null);
        mGestureDetector = new GestureDetector(context, gestureListener);

    }

    public void setWithAndHigh(Configuration orientation ){
    }

    /**
     * 显示\隐藏父控件下的子控件时展位.
     *
     * @param linkedView view
     */
    public void setLinkedView(View[] linkedView) {
        this.linkedViews = linkedView;
    }


    public View[] getLinkedView() {
        return linkedViews;
    }

    /**
     * 根据父控件的点击 改变 子控件的状态.
     */
    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // In portrait the linked views keep their state, but the listener below is still told
            // about the tap.
            if ((getScreenOritation() == Configuration.ORIENTATION_LANDSCAPE )) {
                changeVisibly();
            }
            if (getListener(PanoParentRelativelayout.this) != null) {
                getListener(PanoParentRelativelayout.this).onSingleTapUp(PanoParentRelativelayout.this, e);
            }
            return super.onSingleTapUp(e);
        }
    };

    public static PanoParentRelativeListner getListener(PanoParentRelativelayout relativeLayout) {
        return relativeLayout.parentListener;
    }




    public void changeVisibly() {
        // Toggles by the flag, not by the views' actual visibility, then reports the new flag.
        if (controlsVisible) {
            HindenControl();
        } else {
            ShowControl();
        }
        if (parentListener != null) {
            parentListener.onLinkViewStateChange(controlsVisible);
        }
    }

    /**
     * 显示相关空间.
     */

    public void ShowControl() {
        controlsVisible = true;

        // A null array only updates the flag; bringToFront raises each shown view within its own
        // parent.
        if (linkedViews != null) {
            for (int i = 0; i < linkedViews.length; i++) {
                linkedViews[i].setVisibility(View.VISIBLE);
                linkedViews[i].bringToFront();
            }
        }
    }

    /**
     * 隐藏相关控件.
     */
    public void HindenControl() {
        controlsVisible = false;
        if (linkedViews != null) {
            for (int i = 0; i < linkedViews.length; i++) {
                // INVISIBLE keeps the hidden views' layout space, so nothing around them shifts.
                linkedViews[i].setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * 子空间实际显示状态，根据type判断.
     *
     * @param type 类型
     */
    public void showVisible(int type) {
        if (type == SHOWTYPE_MUST_SHOW) {
            ShowControl();
        } else if (type == SHOWTYPE_MUST_HIDEN) {
            HindenControl();
        } else if (controlsVisible) {
            ShowControl();
        } else {
            HindenControl();
        }
    }

    /**
     * 返回当前显示模式.
     *
     * @return int
     */

    public int getScreenOritation() {
        int orientation = Configuration.ORIENTATION_PORTRAIT;

        Context c = getContext();
        // Without a context this reports portrait, so taps then leave the linked views unchanged.
        if (c == null) {
            return orientation;
        }
        Configuration conf = c.getResources().getConfiguration();
        orientation = conf.orientation;
        return orientation;

    }

    public void setPanoParentRelativeListner(PanoParentRelativeListner parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mGestureDetector != null) {
            // The detector sees each event before normal dispatch, even when a child handles it;
            // its result does not change the return value.
            mGestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);

    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setWithAndHigh(newConfig);
    }
}
