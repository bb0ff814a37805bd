/*
 * Carries one camera id string, null until the setter or a direct field assignment fills it.
 */
package com.calletor.solaiot.event.brirolin_camera;

public class BriroLinCameraOnlineEvent {

    public String cameraId;

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }
}
