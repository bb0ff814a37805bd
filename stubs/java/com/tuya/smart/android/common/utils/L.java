// Stand-in for the unserved Tuya SDK's log helper (com.tuya.smart.android.common): only the members this app calls.
// Writes to android.util.Log.
package com.tuya.smart.android.common.utils;

import android.util.Log;

public final class L {

    private L() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
