// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.feature.binding.prepare;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The configuration a new camera is given to join the Wi-Fi and bind to the account: JSON text
 * with the Wi-Fi name and password and a fresh binding token. The platform's record of which
 * camera joined with which configuration is kept here too.
 */
public final class DeviceBindingConfiguration {
    private static final Map<String, String> JOINED = new ConcurrentHashMap<>();

    private DeviceBindingConfiguration() {
    }

    public static void create(String ssid, String password, Consumer<Resp<String>> consumer) {
        Resp<String> resp;
        if (TextUtils.isEmpty(ssid)) {
            resp = Resp.error(-1, "wifi name is empty");
        } else {
            String token = UUID.nameUUIDFromBytes((ssid + "\n" + password + "\n" + System.nanoTime())
                    .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            try {
                resp = Resp.success(new JSONObject().put("ssid", ssid).put("password", password == null ? "" : password)
                        .put("token", token).toString());
            } catch (JSONException e) {
                resp = Resp.error(-1, e.getMessage());
            }
        }
        Resp<String> answer = resp;
        new Handler(Looper.getMainLooper()).post(() -> consumer.accept(answer));
    }

    /** A camera took this configuration and joined the account with it. */
    public static void deviceJoined(String configure, String deviceId) {
        JOINED.put(configure, deviceId);
    }

    /** The camera that joined with this configuration, or null while none has. */
    public static String joinedDevice(String configure) {
        return configure == null ? null : JOINED.get(configure);
    }

    /** The cameras that joined the Wi-Fi network named ssid with their configuration. */
    public static List<String> joinedDevices(String ssid) {
        List<String> found = new ArrayList<>();
        for (Map.Entry<String, String> joined : JOINED.entrySet()) {
            try {
                if (new JSONObject(joined.getKey()).optString("ssid").equals(ssid)) {
                    found.add(joined.getValue());
                }
            } catch (JSONException e) {
                // not a configuration this SDK made: no camera joined a network with it
            }
        }
        return found;
    }
}
