// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/tg files use.
package com.brirolin.base.toolkit;

import android.content.Context;

/** The SDK's settings, in the app's shared preferences. */
public final class PreferenceUtil {
    private PreferenceUtil() {
    }

    public static boolean getBoolean(Context context, String key, boolean fallback) {
        return context.getSharedPreferences("tg_preferences", Context.MODE_PRIVATE).getBoolean(key, fallback);
    }
}
