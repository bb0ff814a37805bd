// Stand-in for the unserved Gwell device helpers (com.jwkj.device): only the members this app calls.
package com.jwkj.device.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.jwkj.device.entity.SSIDType;

/** Joins and checks Wi-Fi networks through Android's WifiManager. */
public final class WifiUtils {

    private static final WifiUtils INSTANCE = new WifiUtils();

    private Context context;

    private WifiUtils() {
    }

    public static WifiUtils getInstance() {
        return INSTANCE;
    }

    public WifiUtils with(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    private WifiManager wifi() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /** Saves the network and switches to it. */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public void connectWifi(String ssid, String password, SSIDType type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == SSIDType.PSK) {
            config.preSharedKey = "\"" + password + "\"";
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        WifiManager manager = wifi();
        manager.setWifiEnabled(true);
        int id = manager.addNetwork(config);
        if (id != -1) manager.enableNetwork(id, true);
    }

    /** Whether the phone is connected to the network with this SSID. */
    @SuppressWarnings("deprecation")
    public boolean isConnectWifi(String ssid) {
        WifiInfo info = wifi().getConnectionInfo();
        return info != null && ("\"" + ssid + "\"").equals(info.getSSID());
    }
}
