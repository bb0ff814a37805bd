// Stand-in for the unserved Gwell P2P camera SDK (com.p2p.core): only the members this app and the tree's com/p2p files call.
// The video surface of a call: it keeps the stream type and scale the camera reported; no
// frames arrive here, so it draws nothing, shows no panorama and its other settings change nothing.
package com.p2p.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class P2PView extends SurfaceView {
    private int type;
    private int scale;
    private boolean shakeHeadPermission;
    private boolean fullScreen;
    private int orientation;

    public P2PView(Context context) {
        super(context);
    }

    public P2PView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public P2PView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setShakeHeadPermission(boolean permission) {
        this.shakeHeadPermission = permission;
    }

    public void changeWindow(int handle) {
        requestLayout();
    }

    public void halfScreen(int handle) {
        fullScreen = false;
        requestLayout();
    }

    public void fullScreen(int handle) {
        fullScreen = true;
        requestLayout();
    }

    public void setOritation(int handle, int orientation) {
        this.orientation = orientation;
    }

    public void sendStartBrod(int handle) {
    }

    public void setScreen_W(int width) {
    }

    public void setScreen_H(int height) {
    }

    public void setIsUseZoomGesture(boolean use) {
    }

    public void setLayoutType(int type) {
    }

    public void setDeviceType(int type) {
    }

    public void setCallBack() {
    }

    public void setGestureDetector(GestureDetector detector) {
    }

    public void setGestureDetector(ThreeDGestureDetector detector) {
    }

    public boolean isPanorama() {
        return false;
    }

    public int getShapeType() {
        return 0;
    }

    public boolean getIsFourFace() {
        return false;
    }

    public void ZoomINPanom(float x, float y) {
    }

    public void ZoomOutPanom(float x, float y) {
    }

    public void FilpAction(int left, int top) {
    }
}
