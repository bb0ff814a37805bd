// Stand-in for the unserved TG camera SDK common helpers (com.tg.appcommon): only the members this app calls.
package com.tg.appcommon.android;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Wi-Fi helpers on Android's WifiManager. */
public final class TGWifiUtil {

    public enum WifiCipherType {
        NOPASS, WEP, WPA
    }

    private TGWifiUtil() {
    }

    private static WifiManager wifi(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** Forgets the saved network with this SSID. */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static void removeWifi(String ssid, Context context) {
        WifiManager manager = wifi(context);
        List<WifiConfiguration> configured = manager.getConfiguredNetworks();
        if (configured == null) return;
        for (WifiConfiguration config : configured) {
            if (("\"" + ssid + "\"").equals(config.SSID)) manager.removeNetwork(config.networkId);
        }
    }

    /** The cipher named in a scan result's capabilities. */
    public static WifiCipherType getWifiCipher(String capabilities) {
        if (capabilities == null) return WifiCipherType.NOPASS;
        if (capabilities.contains("WEP")) return WifiCipherType.WEP;
        if (capabilities.contains("WPA") || capabilities.contains("PSK") || capabilities.contains("SAE")) {
            return WifiCipherType.WPA;
        }
        return WifiCipherType.NOPASS;
    }

    @SuppressWarnings("MissingPermission")
    public static List<ScanResult> getWifiScanResult(Context context) {
        List<ScanResult> results = wifi(context).getScanResults();
        return results == null ? new ArrayList<>() : results;
    }

    /** One result per SSID (the strongest), without hidden networks. */
    public static List<ScanResult> noSameName(List<ScanResult> results) {
        Map<String, ScanResult> bySsid = new LinkedHashMap<>();
        for (ScanResult result : results) {
            if (result.SSID == null || result.SSID.isEmpty()) continue;
            ScanResult seen = bySsid.get(result.SSID);
            if (seen == null || result.level > seen.level) bySsid.put(result.SSID, result);
        }
        return new ArrayList<>(bySsid.values());
    }

    public static boolean isWiFiSecurity(ScanResult result) {
        return getWifiCipher(result.capabilities) != WifiCipherType.NOPASS;
    }
}
