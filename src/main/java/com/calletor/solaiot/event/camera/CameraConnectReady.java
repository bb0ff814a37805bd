/*
 * Reports that the P2P connection on channelId is ready; the ID stays 0 until it is set.
 */
package com.calletor.solaiot.event.camera;

/**
 * P2P连接就绪
 */
public class CameraConnectReady {

    public int channelId;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
