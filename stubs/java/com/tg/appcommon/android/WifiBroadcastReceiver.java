// Stand-in for the unserved TG camera SDK common helpers (com.tg.appcommon): only the members this app calls.
package com.tg.appcommon.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/** Turns Wi-Fi broadcasts into the listener's calls. */
public class WifiBroadcastReceiver extends BroadcastReceiver {

    public interface WifiBroadcastReceiverListener {

        void onWifiConnected();

        void onWifiListChanged();

        void onUnavailable();
    }

    private WifiBroadcastReceiverListener listener;

    public void setListener(WifiBroadcastReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        if (listener == null || intent.getAction() == null) return;
        switch (intent.getAction()) {
            case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                listener.onWifiListChanged();
                break;
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info != null && info.isConnected()) listener.onWifiConnected();
                break;
            case WifiManager.WIFI_STATE_CHANGED_ACTION:
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                if (state == WifiManager.WIFI_STATE_DISABLED) listener.onUnavailable();
                break;
            case ConnectivityManager.CONNECTIVITY_ACTION:
                if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) listener.onUnavailable();
                break;
            default:
                break;
        }
    }
}
