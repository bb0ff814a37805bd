/*
 * Reports whether the camera service started; success stays false until it is set.
 */
package com.calletor.solaiot.event.camera;

/**
 * 摄像头服务启动结果
 */
public class InitCameraServiceEvent {

    public boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
