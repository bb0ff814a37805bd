// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin files use.
package com.brirolin.module.camera.hub;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The connection types turned off for one device (after a downgrade), kept for the run. */
public class CameraDisable {
    public static final String TGWEBRTC2 = "tgwebrtc2";
    public static final String TGWEBRTC = "tgwebrtc";
    public static final String PPCS = "ppcs";

    private static final Map<String, Set<String>> DISABLED = new ConcurrentHashMap<>();

    private final Set<String> disabled;

    public CameraDisable(String uuid) {
        disabled = DISABLED.computeIfAbsent(String.valueOf(uuid), k -> ConcurrentHashMap.newKeySet());
    }

    public boolean isWebrtc2Enable() {
        return !disabled.contains(TGWEBRTC2);
    }

    public boolean isWebrtcEnable() {
        return !disabled.contains(TGWEBRTC);
    }

    public void setConnectTypeDisable(String type) {
        disabled.add(type);
    }
}
