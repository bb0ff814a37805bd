// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin/module/camera/webrtc files use.
package com.brirolin.module.camera.webrtc;

/** Takes what a peer's data channels receive: frames of the AV channels, bytes of the command channel (0). */
public interface OnWebrtcBufferCallback {
    void OnRevAVFrame(int channelId, byte[] frame);

    void onRevCmdData(byte[] cmd);
}
