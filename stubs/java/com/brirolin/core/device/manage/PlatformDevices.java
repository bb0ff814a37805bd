// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): the data behind its platform queries.
package com.brirolin.core.device.manage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

/**
 * What the TG platform holds of the cameras: each TG camera of the server stand-in's data (the file
 * named by solaiot.data, default stubs/server/sample-data.json) carries a "brirolin" object (its
 * P2P id and platform, relay, attributes, ...). Read again on every query.
 */
public final class PlatformDevices {
    private PlatformDevices() {
    }

    /** The data's entry of the camera with this electricId that the platform knows, or null. */
    public static JSONObject find(String deviceId) {
        try {
            String path = System.getProperty("solaiot.data", "stubs/server/sample-data.json");
            return find(new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)), deviceId);
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    private static JSONObject find(Object node, String deviceId) {
        if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.length(); i++) {
                JSONObject found = find(array.opt(i), deviceId);
                if (found != null) {
                    return found;
                }
            }
        } else if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            if (object.has("brirolin") && object.optString("electricId").equals(deviceId)) {
                return object;
            }
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                JSONObject found = find(object.opt(keys.next()), deviceId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
