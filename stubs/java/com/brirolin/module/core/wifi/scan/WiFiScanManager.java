// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin files use.
package com.brirolin.module.core.wifi.scan;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.tg.appcommon.android.TGWifiUtil;

/** Joins the phone to a camera's hotspot through Android's WifiManager. */
public final class WiFiScanManager {
    private static final WiFiScanManager SCANNER = new WiFiScanManager();

    private WiFiScanManager() {
    }

    public static WiFiScanManager scanner() {
        return SCANNER;
    }

    /** Joins an open hotspot. */
    public void addCameraWifi(String ssid, Context context) {
        addCameraWifiImpl(ssid, null, context, true, TGWifiUtil.WifiCipherType.NOPASS);
    }

    @SuppressWarnings("deprecation")
    public void addCameraWifiImpl(String ssid, String password, Context context, boolean connect, TGWifiUtil.WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == TGWifiUtil.WifiCipherType.NOPASS) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == TGWifiUtil.WifiCipherType.WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int id = wifi.addNetwork(config);
        if (connect && id != -1) {
            wifi.enableNetwork(id, true);
        }
    }
}
