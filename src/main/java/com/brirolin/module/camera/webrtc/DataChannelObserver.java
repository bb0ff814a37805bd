/*
 * Receives WebRTC data-channel events for one channel of a peer session and passes them to the
 * camera's callbacks. Each observer is bound to one channel index. Index 0 carries command bytes
 * and reports command readiness when it opens. Every other index carries frames that are tagged
 * with that index. The owner is cast to PeerSession, so it must be one whenever it is non-null.
 */
package com.brirolin.module.camera.webrtc;

import com.tg.appcommon.android.TGLog;

import java.nio.ByteBuffer;

import org.webrtc.DataChannel;

public final class DataChannelObserver implements DataChannel.Observer {
    public final int channelIndex;
    public final PeerLink owner;
    public final TGDataChannel channel;

    public DataChannelObserver(TGDataChannel channel, PeerLink peerConnectionChannel, int idx) {
        this.channel = channel;
        this.owner = peerConnectionChannel;
        this.channelIndex = idx;
    }

    @Override
    public final void onMessage(DataChannel.Buffer buffer) {
        ByteBuffer byteBuffer = buffer.data;
        // Copies the buffer's bytes into a new array, sized by the buffer's capacity, before
        // dispatching them.
        byte[] tmpData = new byte[byteBuffer.capacity()];
        byteBuffer.get(tmpData);
        if (this.owner != null) {
            int index = this.channelIndex;
            PeerSession session = (PeerSession) this.owner;
            // When no callback is set, the message is dropped with an error log and nothing is
            // kept for later.
            if (session.camera.callback == null) {
                TGLog.e("WebrtcCamera_Peer", "onMessage callback is null");
                return;
            }
            if (index == 0) {
                session.camera.callback.onRevCmdData(tmpData);
            } else {
                session.camera.callback.OnRevAVFrame(index, tmpData);
            }
        }

    }

    @Override
    public final void onBufferedAmountChange(long l) {
    }

    @Override
    public final void onStateChange() {
        if (this.owner != null) {
            int index = this.channelIndex;
            DataChannel.State state = channel.dataChannel.state();
            PeerSession session = (PeerSession) this.owner;
            TGLog.i("WebrtcCamera_Peer", index + " onStateChange " + state);
            // Only the command channel reaching OPEN triggers onCmdConnected; other channels and
            // other states are only logged.
            if (index == 0 && state == DataChannel.State.OPEN) {
                session.camera.listener.onCmdConnected();
            }
        }
    }
}
