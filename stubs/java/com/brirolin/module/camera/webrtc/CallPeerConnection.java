// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin/module/camera/webrtc files use.
package com.brirolin.module.camera.webrtc;

import com.brirolin.base.toolkit.StringUtils;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * The TG WebRTC build's PeerConnection, which adds startCall (the v2 call) to org.webrtc's: here it
 * hands the calls the engines make to the served library's connection.
 */
public class CallPeerConnection extends PeerConnection {
    private final PeerConnection connection;
    private final Peer peer;

    CallPeerConnection(PeerConnection connection, Peer peer) {
        super(() -> 0L);
        this.connection = connection;
        this.peer = peer;
    }

    /** Calls the device (v2): the peer makes the offer; the call's id is returned. */
    public String startCall(String clientKey, String callerId, String deviceId) {
        connection.createOffer(peer, Environment.mediaConstraints);
        return StringUtils.getRandomStr(12);
    }

    @Override
    public void createOffer(SdpObserver observer, MediaConstraints constraints) {
        connection.createOffer(observer, constraints);
    }

    @Override
    public void setLocalDescription(SdpObserver observer, SessionDescription sdp) {
        connection.setLocalDescription(observer, sdp);
    }

    @Override
    public void setRemoteDescription(SdpObserver observer, SessionDescription sdp) {
        connection.setRemoteDescription(observer, sdp);
    }

    @Override
    public boolean addIceCandidate(IceCandidate candidate) {
        return connection.addIceCandidate(candidate);
    }

    @Override
    public DataChannel createDataChannel(String label, DataChannel.Init init) {
        return connection.createDataChannel(label, init);
    }

    @Override
    public void close() {
        connection.close();
    }
}
