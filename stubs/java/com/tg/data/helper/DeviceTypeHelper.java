// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin and com/tg files use.
package com.tg.data.helper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Reads a device's kind from the platform's data. Attributes are JSON text: "p2p" lists the
 * connection types the device offers (comma-separated: ppcs, tgwebrtc, tgwebrtc2, relay), "power"
 * its supply (battery, solar, ...). A product type is read by the words it holds.
 */
public final class DeviceTypeHelper {
    private DeviceTypeHelper() {
    }

    private static String attribute(String attributes, String key) {
        try {
            return attributes == null ? "" : new JSONObject(attributes).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    private static boolean offers(String attributes, String type) {
        List<String> types = Arrays.asList(attribute(attributes, "p2p").split(","));
        return types.contains(type);
    }

    public static boolean isPPCS(String attributes) {
        return offers(attributes, "ppcs");
    }

    public static boolean isWebrtc(String attributes) {
        return offers(attributes, "tgwebrtc");
    }

    public static boolean isWebrtc2(String attributes) {
        return offers(attributes, "tgwebrtc2");
    }

    public static boolean isRelay(String attributes) {
        return offers(attributes, "relay");
    }

    public static boolean isBattery(String attributes) {
        return "battery".equals(attribute(attributes, "power"));
    }

    private static boolean named(String productType, String... words) {
        String type = productType == null ? "" : productType.toLowerCase();
        for (String word : words) {
            if (!type.contains(word)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isBattery4GDevice(String productType) {
        return named(productType, "battery", "4g");
    }

    public static boolean isBatteryWifiDevice(String productType) {
        return named(productType, "battery", "wifi");
    }

    public static boolean isPassiveDoorBellDevice(String productType) {
        return named(productType, "doorbell");
    }
}
