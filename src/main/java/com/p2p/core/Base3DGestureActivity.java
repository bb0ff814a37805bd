/*
 * Adds gesture handling to a P2P video view activity: initP2PView attaches a ThreeDGestureDetector
 * to the inner GestureListener, which turns single taps and long diagonal drags into calls to
 * abstract hooks that subclasses implement. Double taps on a panorama view of shape type 4 zoom
 * out when the view is four-face and zoom in otherwise, and setMute forwards to the MediaPlayer
 * singleton. Flip, landscape and half-screen flags are kept in public fields.
 */
package com.p2p.core;

import android.os.Bundle;
import android.view.MotionEvent;

import java.io.IOException;

public abstract class Base3DGestureActivity extends BaseP2PviewActivity  implements MediaPlayer.IVideoPTS {
	/*********************************
	 *    3D P2PVIew control        *
	 *********************************/

    public final int gestureMode = 2;
    public final int minMoveX = 100;
    public final int minMoveY = 100;
    public final int defaultZoom = 0;
    public final int displayMode = 1;
    public final int orientation = 2;
    public final int rotation = 3;
    public boolean isFullScreen = false;
    public boolean isLand = true;
    public boolean isHalfScreen=true;
	public boolean isHorizontalFlip = false;
	public boolean isVerticalFlip = false;
	int count;

	public String tag = "BaseMonitorActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

    /**
     * Passes a new detector to the inherited three-argument initP2PView on each call, so listener
     * callbacks reach this activity's abstract hooks.
     */
    public void initP2PView(int w, int h) {
        initP2PView(w, h, new ThreeDGestureDetector(this, new GestureListener()));
    }



    /**
     * Takes height first, unlike initP2PView, and hands each value to the matching pView setter
     * before turning zoom gestures on.
     */
    public void initScaleView(int h,int w){
		pView.setScreen_W(w);
		pView.setScreen_H(h);
		pView.setIsUseZoomGesture(true);
    }

	/**
	 * Always returns true whatever the event holds.
	 */
	public boolean onP2PViewTouch(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		return true;
	}

	public void DoubleTap(MotionEvent e) {
		if (pView != null) {
			// only the panorama view with shape type 4 reacts to double taps
			if (pView.isPanorama() && pView.getShapeType() == 4) {
				if (pView.getIsFourFace()){
					pView.ZoomOutPanom(e.getX(), e.getY());
				} else {
					pView.ZoomINPanom(e.getX(), e.getY());
				}
			}
		}
	}

	public abstract void turnCamera();

	public void setIsLand(boolean isLand){
		this.isLand=isLand;
	}



    /**
     * Entering half-screen mode resets count to zero, while leaving it keeps count as it was.
     */
    public void setHalfScreen(boolean halfScreen) {
        isHalfScreen = halfScreen;
		if (isHalfScreen){
			count=0;
		}
    }

	public void gestureFlip(boolean horizontal,boolean vertical){
		this.isHorizontalFlip = horizontal;
		this.isVerticalFlip = vertical;
	}
	public abstract void onP2PViewSingleTap(MotionEvent event);
	public abstract void onZoomPicture(float x,float y,float ux,float uy,ThreeDGestureType type);

	/***********
	 * 处理手势事件
	 *
	 */
	public class GestureListener implements ThreeDGestureDetector.ThreeDGestureListener {
        @Override
        public void onSingleMove(MotionEvent start, MotionEvent move) {
            // Both axes must move at least 100 pixels, so a drag of (150, 40) is ignored because v
            // is under minMoveY.
            float h = move.getX() - start.getX();
            float v = move.getY() - start.getY();
            if (Math.abs(h) < minMoveX || Math.abs(v) < minMoveY) {
                return;
            }
            // A down-right drag zooms in with start as the first point, and an up-left drag zooms
            // out with the points swapped so the first pair is still the upper-left one. Drags
            // whose axes have opposite signs trigger nothing.
            if (h > 0 && v > 0) {
                onZoomPicture(start.getX(), start.getY(), move.getX(), move.getY(), ThreeDGestureType.ZOOM_IN_PICTURE);
            } else if (h < 0 && v < 0) {
                onZoomPicture(move.getX(), move.getY(), start.getX(), start.getY(), ThreeDGestureType.ZOOM_OUT_PICTURE);
            }

        }

        @Override
        public void onSingleTap(MotionEvent e) {
            onP2PViewSingleTap(e);
        }

    }

    public static enum ThreeDGestureType {
        USELESS, ZOOM_IN_PICTURE, ZOOM_OUT_PICTURE
    }

    public void setMute(int channelId, boolean isMute){
        try {
            // An IOException from the player is only printed, so the caller is not told when
            // muting fails.
            MediaPlayer.getInstance()._SetMute(channelId, isMute);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Byte-rate reports from MediaPlayer.IVideoPTS are ignored here.
     */
    @Override
    public void onAvBytesPerSec(int bytes) {

    }
}
