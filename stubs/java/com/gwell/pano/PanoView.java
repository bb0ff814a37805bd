// Stand-in for the unserved Gwell panorama view (com.gwell.pano): only the members this app calls.
// Holds the display settings it is given; once attached to a window it reports ready through d().
package com.gwell.pano;

import android.content.Context;
import android.view.View;

public class PanoView extends View {

    private PanoListener panoListener;
    private int showMode;
    private boolean wideAngleAuto;
    private float cutX;
    private float cutY;
    private float cutRatio;
    private long videoFrame;
    private boolean paused;

    public PanoView(Context context) {
        super(context);
    }

    public void setPanoListener(PanoListener listener) {
        panoListener = listener;
    }

    public void setShowMode(int mode) {
        showMode = mode;
    }

    public void setWideAngleAuto(boolean auto) {
        wideAngleAuto = auto;
    }

    public void setCutParam(float x, float y, float ratio) {
        cutX = x;
        cutY = y;
        cutRatio = ratio;
    }

    public void setVideoFrame(long frameId) {
        videoFrame = frameId;
    }

    public void resumeView() {
        paused = false;
    }

    public void pauseView() {
        paused = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> {
            if (panoListener != null && isAttachedToWindow()) panoListener.d();
        });
    }
}
