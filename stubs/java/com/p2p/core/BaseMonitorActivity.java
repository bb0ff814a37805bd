// Stand-in for the unserved Gwell P2P camera SDK (com.p2p.core): only the members this app calls.
// The base of a live-view screen: it holds the call's P2PView and leaves the screen-specific
// reactions to the subclass.
package com.p2p.core;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseMonitorActivity extends AppCompatActivity {

    public P2PView pView;
    public boolean isFullScreen;
    private boolean halfScreen;

    /** Sets up the video surface in pView for the given stream type and scale. */
    public void initP2PView(int type, int scale) {
        if (pView != null) {
            pView.setType(type);
            pView.setScale(scale);
        }
    }

    /** Mutes or unmutes the call's audio; with no stream there is nothing to hear. */
    public void setMute(int handle, boolean mute) {
    }

    public void setIsLand(boolean land) {
        isFullScreen = !land;
    }

    public void setHalfScreen(boolean halfScreen) {
        this.halfScreen = halfScreen;
    }

    /** Saves the current video frame (16:9 across the video surface; blank, as no stream flows) to path. */
    public void saveImage(int handle, String path) {
        boolean saved = pView != null && P2PHandler.writeBlankPicture(path, pView.getWidth(), pView.getWidth() * 9 / 16);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> onCaptureScreenResult(saved, handle, true));
    }

    public abstract void onGoFront();

    public abstract void onGoBack();

    public abstract void turnCamera();

    public abstract void onVideoPTS(long pts);

    public abstract int getActivityInfo_2();

    public abstract void onExit();

    public abstract void onCaptureScreenResult(boolean isSuccess, int sessionId, boolean snapShot);

    public abstract void native_p2p_control(int control);

    public abstract void onP2PViewFilling();

    public abstract void onP2PViewSingleTap();

    public abstract void addStatusBar();

    public abstract void clearStausBar();
}
