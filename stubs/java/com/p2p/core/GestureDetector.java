// Stand-in for the unserved Gwell P2P camera SDK (com.p2p.core): only the members the tree's com/p2p files use.
// The detector of the user's gestures on a video view: Android's GestureDetector.
package com.p2p.core;

import android.content.Context;
import android.os.Handler;

public class GestureDetector extends android.view.GestureDetector {

    public GestureDetector(Context context, OnGestureListener listener) {
        super(context, listener);
    }

    public GestureDetector(Context context, OnGestureListener listener, Handler handler, boolean unused) {
        super(context, listener, handler, unused);
    }
}
