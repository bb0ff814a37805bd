// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin/module/camera/webrtc files use.
package com.brirolin.module.camera.webrtc;

/** What a Webrtc2Camera's peers report to (as PeerConfig). */
public class PeerManager extends PeerConfig {
    public PeerManager(Webrtc2Camera camera, String uid) {
        super(camera, () -> camera.buffer.updateStatus(2));
    }
}
