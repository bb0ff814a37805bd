// Stand-in for the unserved Tuya default panel base (com.tuya.smart.androiddefaultpanelbase): only the members this app calls.
// Shows an android.widget.Toast.
package com.tuya.smart.androiddefaultpanelbase.common.utils;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showCommonToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
