// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin/module/camera/webrtc files use.
package com.brirolin.module.camera.webrtc;

/** A WebRTC connect status for the console. */
public final class WebrtcStatusMapping {
    private WebrtcStatusMapping() {
    }

    public static String readable(String offerId, int status) {
        String text = status == 2 ? "connected" : status == WebrtcCamera.RTC_SUCCESSFUL ? "answered" : "no answer (" + status + ")";
        return "offer " + offerId + ": " + text;
    }
}
