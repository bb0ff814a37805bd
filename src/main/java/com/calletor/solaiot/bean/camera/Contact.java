/*
 * Holds a camera device record with two access styles: eight fields are public and written
 * directly, while the other five are private and go through getters and setters. No method
 * validates these fields or links them to each other.
 */
package com.calletor.solaiot.bean.camera;

/**
 * 摄像头设备（联系人），用于同步到摄像头云端
 */
public class Contact {

    public String contactId;
    public String contactName;
    public String contactPassword;
    public String userPassword;
    public int contactType;
    public int subType;
    public String activeUser;
    public String cur_version;

    /**
     * The private fields default to 0 or null until their setters run.
     */
    private int customId;
    private String mac;
    private int permission;
    private String modifyTime;
    private int dropFlag;

    public int getCustomId() {
        return customId;
    }

    public String getMac() {
        return mac;
    }

    public int getPermission() {
        return permission;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getDropFlag() {
        return dropFlag;
    }

    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setDropFlag(int dropFlag) {
        this.dropFlag = dropFlag;
    }
}
