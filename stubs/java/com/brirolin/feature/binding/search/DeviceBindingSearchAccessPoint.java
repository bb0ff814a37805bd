// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.feature.binding.search;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;

import java.util.ArrayList;
import java.util.List;

/** Looks for camera access points nearby: the camera hotspots (named AICAM...) in the phone's Wi-Fi scan. */
public class DeviceBindingSearchAccessPoint {
    private final Context context;
    private final Consumer<Resp<List<String>>> consumer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long duration;

    public DeviceBindingSearchAccessPoint(Context context, Consumer<Resp<List<String>>> consumer) {
        this.context = context.getApplicationContext();
        this.consumer = consumer;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        List<String> found = new ArrayList<>();
        for (ScanResult result : ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getScanResults()) {
            if (result.SSID != null && result.SSID.contains("AICAM")) {
                found.add(result.SSID);
            }
        }
        handler.post(() -> consumer.accept(Resp.success(found)));
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
