// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.facade;

public class ConnectStatus {
    private final String deviceId;
    private final Status status;
    private final int errorCode;
    private final String errorMessage;

    public ConnectStatus(String deviceId, Status status) {
        this(deviceId, status, 0, "");
    }

    public ConnectStatus(String deviceId, Status status, int errorCode, String errorMessage) {
        this.deviceId = deviceId;
        this.status = status;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Status getStatus() {
        return status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "ConnectStatus{" + deviceId + ", " + status + ", " + errorCode + ", " + errorMessage + "}";
    }
}
