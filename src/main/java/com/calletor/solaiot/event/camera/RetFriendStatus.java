/*
 * Reports the online state of several devices: contactIds, status and p2pLibVersion are parallel
 * arrays, so index i of each describes the same device. Each array is kept as the reference it was
 * given, and nothing here checks that their lengths match.
 */
package com.calletor.solaiot.event.camera;

/**
 * 设备在线状态：contactIds 与 status、p2pLibVersion 按下标一一对应
 */
public class RetFriendStatus {

    public String[] contactIds;
    public int[] status;
    public short[] p2pLibVersion;

    public String[] getContactIds() {
        return contactIds;
    }

    public int[] getStatus() {
        return status;
    }

    public short[] getP2pLibVersion() {
        return p2pLibVersion;
    }

    public void setContactIds(String[] contactIds) {
        this.contactIds = contactIds;
    }

    public void setStatus(int[] status) {
        this.status = status;
    }

    public void setP2pLibVersion(short[] p2pLibVersion) {
        this.p2pLibVersion = p2pLibVersion;
    }
}
