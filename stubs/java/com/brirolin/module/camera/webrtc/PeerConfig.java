// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin/module/camera/webrtc files use.
package com.brirolin.module.camera.webrtc;

/**
 * What a WebrtcCamera's (of the device uid) peers report to: the data channels' bytes go to
 * callback, and the command channel's opening is the connected status (2) that startConnect waits for.
 */
public class PeerConfig {
    public final OnWebrtcBufferCallback callback;
    public final CmdListener listener;

    public interface CmdListener {
        void onCmdConnected();
    }

    public PeerConfig(WebrtcCamera camera, String uid) {
        this(camera, () -> camera.webrtcBuffer.updateStatus(2));
    }

    PeerConfig(OnWebrtcBufferCallback callback, CmdListener listener) {
        this.callback = callback;
        this.listener = listener;
    }
}
