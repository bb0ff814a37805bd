// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin/module/camera/webrtc files use.
package com.brirolin.module.camera.webrtc;

/** The data channels' link to their engine. */
public final class PeerSession implements PeerLink {
    public final PeerConfig camera;

    public PeerSession(PeerConfig camera) {
        this.camera = camera;
    }
}
