// Stand-in for the unserved Tuya default panel base (com.tuya.smart.androiddefaultpanelbase): only the members this app calls.
// Writes to android.util.Log.
package com.tuya.smart.androiddefaultpanelbase.common.utils;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
