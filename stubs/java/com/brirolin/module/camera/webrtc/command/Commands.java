// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin/module/camera/webrtc files use.
package com.brirolin.module.camera.webrtc.command;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import java.util.HashMap;
import java.util.Map;

/**
 * The signalling messages an engine handles: "init" opens the peer's command channel and starts the
 * call, "answer" takes the device's SDP, "candidate" one of its ICE candidates.
 */
public class Commands {
    private final Map<String, Command> commands = new HashMap<>();

    public Commands() {
        commands.put("init", (peer, payload, listener) -> {
            peer.openCommandChannel();
            listener.onInitializingCall(peer);
        });
        commands.put("answer", (peer, payload, listener) -> peer.getPeerConnection().setRemoteDescription(peer,
                new SessionDescription(SessionDescription.Type.ANSWER, payload.getString("sdp"))));
        commands.put("candidate", (peer, payload, listener) -> peer.getPeerConnection().addIceCandidate(
                new IceCandidate(payload.getString("sdpMid"), payload.getInt("sdpMLineIndex"), payload.getString("candidate"))));
    }

    public Command get(String type) {
        return commands.get(type);
    }
}
