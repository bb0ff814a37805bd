// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin/module/camera/webrtc files use.
package com.brirolin.module.camera.webrtc;

/** A WebRTC engine as its peers call it back. */
public interface ClientListener {
    void onCall(String peerId);

    void onThrowable(Throwable error);

    void onInitializingCall(Peer peer);

    void onRemovePeer(String peerId);
}
