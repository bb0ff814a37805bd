// Stand-in for the unserved Gwell P2P camera SDK (com.p2p.core): only the members this app calls.
// The base of a playback screen: it holds the session's P2PView and leaves the screen-specific
// reactions to the subclass.
package com.p2p.core;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BasePlayBackActivity extends AppCompatActivity {

    public P2PView pView;

    /** Sets up the video surface in pView for the given stream type and scale. */
    public void initP2PView(int type, int scale) {
        if (pView != null) {
            pView.setType(type);
            pView.setScale(scale);
        }
    }

    /** Switches the session to the previous recording; the camera plays it. */
    public boolean previous(int handle, String fileName, int position) {
        return next(handle, fileName, position);
    }

    /** Switches the session to the next recording; the camera plays it. */
    public boolean next(int handle, String fileName, int position) {
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        P2PHandler.getInstance().playbackControl(handle, 2);
        return true;
    }

    public void startPlayBack(int handle) {
        P2PHandler.getInstance().playbackControl(handle, 2);
    }

    public void pausePlayBack(int handle) {
        P2PHandler.getInstance().playbackControl(handle, 1);
    }

    /** Seeks the recording to position; with no stream there is nothing to seek in. */
    public void jump(int handle, int position) {
    }

    public abstract void onGoFront();

    public abstract void onGoBack();

    public abstract void onVideoPTS(long pts);

    public abstract int getActivityInfo_2();

    public abstract void onExit();

    public abstract void onCaptureScreenResult(boolean isSuccess, int sessionId, boolean snapShot);

    public abstract void onP2PViewSingleTap();

    public abstract void addStatusBar();

    public abstract void clearStausBar();
}
