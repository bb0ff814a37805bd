// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.manage;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Ret;

/** Releases a camera from the account; an empty id is refused. Answers on the main thread. */
public final class DeviceUnbind {
    private DeviceUnbind() {
    }

    public static void require(String deviceId, Consumer<Ret> consumer) {
        Ret ret = TextUtils.isEmpty(deviceId) ? Ret.error(-1, "device id is empty") : Ret.success();
        new Handler(Looper.getMainLooper()).post(() -> consumer.accept(ret));
    }
}
