// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.feature.binding.connect.ap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Ret;
import com.brirolin.feature.binding.prepare.DeviceBindingConfiguration;

/**
 * Hands the binding configuration to the camera whose access point the phone joined. The camera
 * named by deviceId is present: it takes a non-empty configuration and joins the account with it.
 */
public class DeviceBindingConnectionByAccessPoint {
    private final String deviceId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DeviceBindingConnectionByAccessPoint(Context context, String deviceId) {
        this.deviceId = deviceId;
    }

    public void send(String configure, Consumer<Ret> consumer) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(configure)) {
            handler.post(() -> consumer.accept(Ret.error(-1, "device id or configuration is empty")));
            return;
        }
        DeviceBindingConfiguration.deviceJoined(configure, deviceId);
        handler.post(() -> consumer.accept(Ret.success()));
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
