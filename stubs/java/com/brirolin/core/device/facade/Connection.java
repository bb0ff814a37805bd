// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.facade;

import android.text.TextUtils;

import androidx.core.util.Consumer;

import android.os.Handler;
import android.os.Looper;
import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.device.manage.PlatformDevices;

import org.json.JSONObject;

/** Asks the platform how to reach a camera: what its data holds of the camera (an unknown camera is an error). */
public final class Connection {
    private Connection() {
    }

    public static void query(String deviceId, Consumer<Resp<ConnectionInfo>> consumer) {
        if (TextUtils.isEmpty(deviceId)) {
            new Handler(Looper.getMainLooper()).post(() -> consumer.accept(Resp.error(-1, "device id is empty")));
            return;
        }
        JSONObject device = PlatformDevices.find(deviceId);
        Resp<ConnectionInfo> resp = device == null ? Resp.error(-1, "device not found: " + deviceId)
                : Resp.success(new ConnectionInfo(device.optJSONObject("brirolin")));
        new Handler(Looper.getMainLooper()).post(() -> consumer.accept(resp));
    }
}
