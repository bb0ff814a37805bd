/*
 * Lists camera access-point names from the Wi-Fi scan results the system WifiManager currently
 * holds. It does not start a scan itself, so the list is only as fresh as the last scan.
 */
package com.calletor.solaiot.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi工具类：从扫描结果中找出摄像头的AP热点
 */
public class WifiTool {

    /**
     * 摄像头AP热点名前缀，热点名去掉前缀即设备ID
     */
    public static final String CAMERA_AP_PREFIX = "GW_AP_";

    private final WifiManager wifiManager;

    public WifiTool(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 当前扫描到的摄像头AP热点名（去重）
     */
    public List<String> accordSsid() {
        List<String> ssids = new ArrayList<>();
        // An empty scan list yields an empty result.
        for (ScanResult scanResult : wifiManager.getScanResults()) {
            String ssid = scanResult.SSID;
            // Null SSIDs are skipped, and a name seen from several access points is kept once, in
            // first-seen order.
            if (ssid != null && ssid.startsWith(CAMERA_AP_PREFIX) && !ssids.contains(ssid)) {
                ssids.add(ssid);
            }
        }
        return ssids;
    }
}
