/*
 * Holds the network type read from the camera as one int.
 */
package com.calletor.solaiot.event.camera;

/**
 * 网络类型
 */
public class RetGetNetTypeResultEvent {

    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
