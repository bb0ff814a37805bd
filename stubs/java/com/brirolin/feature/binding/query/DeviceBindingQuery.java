// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.feature.binding.query;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.feature.binding.prepare.DeviceBindingConfiguration;

/**
 * Asks the platform, once a second for the set duration, whether a camera joined with the given
 * configuration; answers success with that camera's id, or failure when the time is up.
 */
public class DeviceBindingQuery {
    private static final long INTERVAL_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration = 60_000;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start(String configure, Consumer<Resp<String>> consumer) {
        stop();
        if (TextUtils.isEmpty(configure)) {
            handler.post(() -> consumer.accept(Resp.error(-1, "configuration is empty")));
            return;
        }
        long deadline = android.os.SystemClock.uptimeMillis() + duration;
        poll(configure, consumer, deadline);
    }

    private void poll(String configure, Consumer<Resp<String>> consumer, long deadline) {
        handler.post(() -> {
            String deviceId = DeviceBindingConfiguration.joinedDevice(configure);
            if (deviceId != null) {
                consumer.accept(Resp.success(deviceId));
            } else if (android.os.SystemClock.uptimeMillis() >= deadline) {
                consumer.accept(Resp.error(-1, "no device bound in time"));
            } else {
                handler.postDelayed(() -> poll(configure, consumer, deadline), INTERVAL_MS);
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
