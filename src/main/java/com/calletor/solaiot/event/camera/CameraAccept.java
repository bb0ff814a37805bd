/*
 * Reports an accepted P2P connection as a type, a state and the channelId it was accepted on, all
 * plain ints.
 */
package com.calletor.solaiot.event.camera;

/**
 * P2P连接被接受
 */
public class CameraAccept {

    public int type;
    public int state;
    public int channelId;

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
