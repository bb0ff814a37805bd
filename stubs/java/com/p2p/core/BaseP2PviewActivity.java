// Stand-in for the unserved Gwell P2P camera SDK (com.p2p.core): only the members the tree's com/p2p files use.
// The base of a video screen: it holds the P2PView and leaves the screen-specific reactions to the subclass.
package com.p2p.core;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseP2PviewActivity extends AppCompatActivity {

    public P2PView pView;

    /** Sets up the video surface in pView with its size and the detector of the user's gestures on it. */
    public void initP2PView(int width, int height, ThreeDGestureDetector detector) {
        if (pView != null) {
            pView.setScreen_W(width);
            pView.setScreen_H(height);
            pView.setGestureDetector(detector);
        }
    }

    /** Starts showing the stream of the session handle; no media flows here. */
    public void startPlay(int handle) {
    }

    public abstract void onGoFront();

    public abstract void onGoBack();

    public abstract void onExit();

    public abstract int onPreFinshByLoginAnother();

    public abstract void onCaptureScreenResult(boolean isSuccess, int sessionId, boolean snapShot);
}
