// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.feature.binding.search;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.feature.binding.prepare.DeviceBindingConfiguration;

import java.util.List;

/** Looks for cameras on the local network: those that joined the Wi-Fi network the phone is on. */
public class DeviceBindingSearchLan {
    private final Context context;
    private final Consumer<Resp<List<String>>> consumer;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DeviceBindingSearchLan(Context context, Consumer<Resp<List<String>>> consumer) {
        this.context = context.getApplicationContext();
        this.consumer = consumer;
    }

    public void start() {
        String ssid = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
        List<String> found = DeviceBindingConfiguration.joinedDevices(ssid.replaceAll("^\"|\"$", ""));
        handler.post(() -> consumer.accept(Resp.success(found)));
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
