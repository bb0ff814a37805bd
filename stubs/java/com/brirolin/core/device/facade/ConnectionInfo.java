// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.facade;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** How to reach a camera: what the platform hands out for connecting (a value the data lacks is null). */
public class ConnectionInfo {
    private String password;
    private String p2pType;
    private String p2pId;
    private String p2pPlatform;
    private String relay;
    private List<Object> iceServers;
    private String p2pStateserver;
    private String tgwebrtc2;

    ConnectionInfo(JSONObject platform) {
        password = text(platform, "password");
        p2pType = text(platform, "p2pType");
        p2pId = text(platform, "p2pId");
        p2pPlatform = text(platform, "p2pPlatform");
        relay = text(platform, "relay");
        p2pStateserver = text(platform, "p2pStateserver");
        tgwebrtc2 = text(platform, "tgwebrtc2");
        JSONArray servers = platform.optJSONArray("iceServers");
        if (servers != null) {
            iceServers = new ArrayList<>();
            for (int i = 0; i < servers.length(); i++) {
                JSONObject server = servers.optJSONObject(i);
                Map<String, Object> fields = new HashMap<>();
                for (Iterator<String> keys = server.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fields.put(key, server.opt(key));
                }
                iceServers.add(fields);
            }
        }
    }

    private static String text(JSONObject platform, String key) {
        return platform.isNull(key) ? null : platform.optString(key);
    }

    public String getPassword() {
        return password;
    }

    public String getP2pType() {
        return p2pType;
    }

    public String getP2pId() {
        return p2pId;
    }

    public String getP2pPlatform() {
        return p2pPlatform;
    }

    public String getRelay() {
        return relay;
    }

    public List<Object> getIceServers() {
        return iceServers;
    }

    public String getP2pStateserver() {
        return p2pStateserver;
    }

    public String getTgwebrtc2() {
        return tgwebrtc2;
    }
}
