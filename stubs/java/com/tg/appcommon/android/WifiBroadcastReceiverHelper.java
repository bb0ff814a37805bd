// Stand-in for the unserved TG camera SDK common helpers (com.tg.appcommon): only the members this app calls.
package com.tg.appcommon.android;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

/** Registers a WifiBroadcastReceiver for the Wi-Fi broadcasts and hands them to one listener. */
public class WifiBroadcastReceiverHelper {

    private final WifiBroadcastReceiver receiver = new WifiBroadcastReceiver();
    private boolean registered;

    @SuppressWarnings("deprecation")
    public void registerReceiver(Context context) {
        if (registered) return;
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
        registered = true;
    }

    public void unregisterReceiver(Context context) {
        if (!registered) return;
        context.unregisterReceiver(receiver);
        registered = false;
    }

    public void setReceiverListener(WifiBroadcastReceiver.WifiBroadcastReceiverListener listener) {
        receiver.setListener(listener);
    }
}
