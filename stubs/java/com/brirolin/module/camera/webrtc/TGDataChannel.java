// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin/module/camera/webrtc files use.
package com.brirolin.module.camera.webrtc;

import org.webrtc.DataChannel;

/** One data channel of a peer. */
public final class TGDataChannel {
    public final DataChannel dataChannel;

    public TGDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }
}
