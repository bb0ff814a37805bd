// Stand-in for the unserved Gwell cloud helpers (com.cydara): only the members the tree's com/cydara files use.
// The cloud helpers' saved values, kept in the app's SharedPreferences file "cydara".
package com.cydara.utils;

import android.content.Context;

public final class SharedPrefreUtils {

    private static final SharedPrefreUtils INSTANCE = new SharedPrefreUtils();

    private SharedPrefreUtils() {
    }

    public static SharedPrefreUtils getInstance() {
        return INSTANCE;
    }

    /** The string saved under key, or "" when none is. */
    public String getStringData(Context context, String key) {
        return context.getSharedPreferences("cydara", Context.MODE_PRIVATE).getString(key, "");
    }
}
