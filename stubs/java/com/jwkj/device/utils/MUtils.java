// Stand-in for the unserved Gwell device helpers (com.jwkj.device): only the members this app calls.
package com.jwkj.device.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.jwkj.device.entity.SSIDType;

import java.util.List;

public final class MUtils {

    private MUtils() {
    }

    /** Security of the Wi-Fi network the phone is connected to, read from the scan results. */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static SSIDType getSSIDType(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        List<ScanResult> results = wifi.getScanResults();
        if (info == null || results == null) return SSIDType.NONE;
        String ssid = info.getSSID() == null ? "" : info.getSSID().replace("\"", "");
        for (ScanResult result : results) {
            if (ssid.equals(result.SSID)) {
                String caps = result.capabilities == null ? "" : result.capabilities;
                return caps.contains("WPA") || caps.contains("PSK") || caps.contains("SAE") || caps.contains("WEP")
                        ? SSIDType.PSK : SSIDType.NONE;
            }
        }
        return SSIDType.NONE;
    }
}
