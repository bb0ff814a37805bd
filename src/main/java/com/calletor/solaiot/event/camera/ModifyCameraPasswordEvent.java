/*
 * Carries a camera ID and the new password for that camera as plain strings, each null until its
 * setter runs.
 */
package com.calletor.solaiot.event.camera;

/**
 * 修改摄像头密码
 */
public class ModifyCameraPasswordEvent {

    public String cameraId;
    public String password;

    public String getCameraId() {
        return cameraId;
    }

    public String getPassword() {
        return password;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
