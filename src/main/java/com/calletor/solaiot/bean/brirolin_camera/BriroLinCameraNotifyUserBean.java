/*
 * Describes one family member for camera reminders with a user ID, a phone string and a reminder
 * flag, all stored and returned unchecked.
 */
package com.calletor.solaiot.bean.brirolin_camera;

/**
 * 接收摄像头提醒的家庭成员
 */
public class BriroLinCameraNotifyUserBean {

    /**
     * 用户ID
     */
    private int userId;

    /**
     * 手机号
     */
    private String phone;

    /**
     * 是否提醒：1提醒，2不提醒
     */
    private int authIsSet;

    public int getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public int getAuthIsSet() {
        return authIsSet;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stored as given, so any other value, including the default 0, passes through.
     */
    public void setAuthIsSet(int authIsSet) {
        this.authIsSet = authIsSet;
    }
}
