// Stand-in for the unserved Gwell cloud helpers (com.cydara): only the members this app and the tree's com/cydara files use.
package com.cydara.entity;

/** One device entry of a cloud account. */
public class DeviceSync {
    private String modifyTime;
    private String dropFlag;
    private String deviceID;
    private String remarkName;
    private String secretKey;
    private String deviceInfoVersion;
    private String permission;
    private String groupID;
    private GwellDevice gwellDevice;

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getDropFlag() {
        return dropFlag;
    }

    public void setDropFlag(String dropFlag) {
        this.dropFlag = dropFlag;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getDeviceInfoVersion() {
        return deviceInfoVersion;
    }

    public void setDeviceInfoVersion(String deviceInfoVersion) {
        this.deviceInfoVersion = deviceInfoVersion;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public GwellDevice getGwellDevice() {
        return gwellDevice;
    }

    public void setGwellDevice(GwellDevice gwellDevice) {
        this.gwellDevice = gwellDevice;
    }
}
