// Stand-in for the unserved Gwell P2P camera SDK (com.p2p.core): only the members this app calls.
// The video surface of a call: it keeps the stream type and scale the camera reported; no
// frames arrive here, so it draws nothing.
package com.p2p.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class P2PView extends FrameLayout {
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
}
