// Stand-in for the unserved Gwell P2P camera SDK (com.p2p.core): only the members this app calls.
package com.p2p.core.utils;

import android.content.Context;

public class MyUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
