/*
 * Holds one int socket-connection status through a getter and setter; it reads 0 until setStatus
 * runs.
 */
package com.calletor.solasdk.model;

/**
 * 主机SOCKET连接状态类，status 取值见 InitSocketStatus
 */
public class HostConnectBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
