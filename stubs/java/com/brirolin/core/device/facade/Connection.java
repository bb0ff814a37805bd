// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.facade;

import android.text.TextUtils;

import androidx.core.util.Consumer;

import android.os.Handler;
import android.os.Looper;
import com.brirolin.core.data.structure.Resp;

/** Asks the platform how to reach a camera: the camera is reached by its own id. */
public final class Connection {
    private Connection() {
    }

    public static void query(String deviceId, Consumer<Resp<ConnectionInfo>> consumer) {
        if (TextUtils.isEmpty(deviceId)) {
            new Handler(Looper.getMainLooper()).post(() -> consumer.accept(Resp.error(-1, "device id is empty")));
            return;
        }
        ConnectionInfo info = new ConnectionInfo();
        info.setP2pId(deviceId);
        new Handler(Looper.getMainLooper()).post(() -> consumer.accept(Resp.success(info)));
    }
}
