// Stand-in for the unserved Gwell P2P camera SDK (com.p2p.core): only the members this app calls.
// The base of a playback screen: it holds the session's P2PView and leaves the screen-specific
// reactions to the subclass.
package com.p2p.core;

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
