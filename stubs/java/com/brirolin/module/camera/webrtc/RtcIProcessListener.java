// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin/module/camera/webrtc files use.
package com.brirolin.module.camera.webrtc;

import org.json.JSONException;
import org.json.JSONObject;

/** Hears the signalling socket: its events (connect, disconnect) and the devices' messages. */
public interface RtcIProcessListener {
    void receivedEvent(String event);

    void receivedMessage(JSONObject message) throws JSONException;
}
