// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.feature.binding.query;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Ret;

/** Binds a camera found on the local network to the account by its id; an empty id is refused. */
public final class DeviceBindingDirectly {
    private DeviceBindingDirectly() {
    }

    public static void require(String deviceId, String deviceName, Consumer<Ret> consumer) {
        Ret ret = TextUtils.isEmpty(deviceId) ? Ret.error(-1, "device id is empty") : Ret.success();
        new Handler(Looper.getMainLooper()).post(() -> consumer.accept(ret));
    }
}
