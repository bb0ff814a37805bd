// Stand-in for the unserved Gwell P2P camera SDK (com.p2p.core): only the members this app and the tree's com/p2p files call.
package com.p2p.core.utils;

import android.content.Context;

public class MyUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Whether a camera of this sub-type shows a 180-degree panorama; no camera here has a panorama lens. */
    public static boolean is180Pano(int subType) {
        return false;
    }
}
