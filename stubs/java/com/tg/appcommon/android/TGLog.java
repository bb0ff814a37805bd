// Stand-in for the unserved TG camera SDK common helpers (com.tg.appcommon): only the members this app calls.
// Writes to android.util.Log; a message with arguments is a String.format pattern.
package com.tg.appcommon.android;

import android.util.Log;

public final class TGLog {

    private static final String TAG = "TGLog";

    private TGLog() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message, Object... args) {
        Log.d(tag, text(message, args));
    }

    public static void i(String tag, String message, Object... args) {
        Log.i(tag, text(message, args));
    }

    public static void e(String tag, String message, Object... args) {
        Log.e(tag, text(message, args));
    }

    /** Logs the message with the caller's place in the code. */
    public static void trace(String message) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String where = stack.length > 1 ? stack[1].getClassName() + "." + stack[1].getMethodName() : "";
        Log.d(TAG, where + " " + message);
    }

    private static String text(String message, Object... args) {
        if (message == null) return "null";
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
