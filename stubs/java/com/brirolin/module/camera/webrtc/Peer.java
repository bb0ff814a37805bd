// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin/module/camera/webrtc files use.
package com.brirolin.module.camera.webrtc;

import com.tg.appcommon.android.TGLog;

import org.json.JSONObject;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One connection attempt (offer) to a device: its peer connection, data channels and the candidate pair in use. */
public class Peer implements PeerConnection.Observer, SdpObserver {
    private final String id;
    private final PeerConfig config;
    private final ClientListener listener;
    private final Map<Integer, TGDataChannel> channels = new ConcurrentHashMap<>();
    private final EndPoint local = new EndPoint();
    private final EndPoint remote = new EndPoint();
    private volatile CallPeerConnection peerConnection;
    private volatile PeerConnection.IceConnectionState iceState = PeerConnection.IceConnectionState.NEW;

    public Peer(String id, PeerConfig config, ClientListener listener) {
        this.id = id;
        this.config = config;
        this.listener = listener;
    }

    /** One end of the candidate pair in use. */
    public static final class EndPoint {
        private String candidateType;
        private String connectionAddress;

        public String getCandidateType() {
            return candidateType;
        }

        public String getConnectionAddress() {
            return connectionAddress;
        }

        /** From a candidate line: "candidate:f c proto prio address port typ type ...". */
        void set(IceCandidate candidate) {
            String[] words = candidate.sdp.split(" ");
            connectionAddress = words.length > 5 ? words[4] + ":" + words[5] : null;
            candidateType = words.length > 7 ? words[7] : null;
        }

        @Override
        public String toString() {
            return candidateType + " " + connectionAddress;
        }
    }

    public void setPeerConnection(PeerConnection connection) {
        peerConnection = new CallPeerConnection(connection, this);
    }

    public CallPeerConnection getPeerConnection() {
        return peerConnection;
    }

    public EndPoint getLocal() {
        return local;
    }

    public EndPoint getRemote() {
        return remote;
    }

    public boolean isConnected() {
        return iceState == PeerConnection.IceConnectionState.CONNECTED || iceState == PeerConnection.IceConnectionState.COMPLETED;
    }

    public String getPeerConnectionDetail() {
        return "ice " + iceState + ", local " + local + ", remote " + remote;
    }

    /** The offerer's command channel (index 0); the device opens the media channels. */
    public void openCommandChannel() {
        add(peerConnection.createDataChannel("cmd", new DataChannel.Init()), 0);
    }

    private void add(DataChannel dataChannel, int index) {
        TGDataChannel channel = new TGDataChannel(dataChannel);
        dataChannel.registerObserver(new DataChannelObserver(channel, new PeerSession(config), index));
        channels.put(index, channel);
    }

    /** Sends data on the channel of that index: whether it went. */
    public boolean send(int index, byte[] data) {
        TGDataChannel channel = channels.get(index);
        return channel != null && channel.dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(data), true));
    }

    public void closeChannel() {
        for (TGDataChannel channel : channels.values()) {
            channel.dataChannel.close();
        }
        channels.clear();
    }

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
        peerConnection.setLocalDescription(this, sdp);
        signal("offer", Map.of("sdp", sdp.description));
    }

    /** A WebrtcCamera's offer and candidates go to the device through the signalling socket (v2 calls signal themselves). */
    private void signal(String type, Map<String, Object> payload) {
        if (listener instanceof WebrtcCamera) {
            WebrtcCamera.sendSignal((WebrtcCamera) listener, type, new JSONObject(payload));
        }
    }

    @Override
    public void onSetSuccess() {
    }

    @Override
    public void onCreateFailure(String error) {
        listener.onThrowable(new IllegalStateException(error));
    }

    @Override
    public void onSetFailure(String error) {
        listener.onThrowable(new IllegalStateException(error));
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
        TGLog.i("WebrtcCamera_Peer", id + " ice " + state);
        iceState = state;
        if (state == PeerConnection.IceConnectionState.FAILED || state == PeerConnection.IceConnectionState.DISCONNECTED) {
            listener.onRemovePeer(id);
        }
    }

    @Override
    public void onSelectedCandidatePairChanged(CandidatePairChangeEvent event) {
        local.set(event.local);
        remote.set(event.remote);
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
        add(dataChannel, channels.size());
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState state) {
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState state) {
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        signal("candidate", Map.of("candidate", candidate.sdp, "sdpMid", candidate.sdpMid, "sdpMLineIndex", candidate.sdpMLineIndex));
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
    }

    @Override
    public void onAddStream(MediaStream stream) {
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
    }

    @Override
    public void onRenegotiationNeeded() {
    }
}
