/*
 * Carries one int flag, 0 until set, through a matching getter and setter.
 */
package com.calletor.solaiot.event.brirolin_camera;

public class BriroLinCameraNotifyUserEvent {
    //是否提醒用户
    public int authFlag;

    public int getAuthFlag() {
        return authFlag;
    }

    public void setAuthFlag(int authFlag) {
        this.authFlag = authFlag;
    }
}
