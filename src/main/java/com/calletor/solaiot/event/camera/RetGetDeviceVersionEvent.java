/*
 * Carries a device's version info: a result code, the current version string, and separate integer
 * versions for the U-Boot, kernel and root file system. Unlike most camera events here, contactId
 * is an int, not a String. The accessors keep the lower-case i of the field names, as in
 * getiUbootVersion, so callers must use those exact names.
 */
package com.calletor.solaiot.event.camera;

/**
 * 设备版本信息
 */
public class RetGetDeviceVersionEvent {

    public int result;
    public String curVersion;
    public int iUbootVersion;
    public int iKernelVersion;
    public int iRootfsVersion;
    public int contactId;

    public int getResult() {
        return result;
    }

    public String getCurVersion() {
        return curVersion;
    }

    public int getiUbootVersion() {
        return iUbootVersion;
    }

    public int getiKernelVersion() {
        return iKernelVersion;
    }

    public int getiRootfsVersion() {
        return iRootfsVersion;
    }

    public int getContactId() {
        return contactId;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setCurVersion(String curVersion) {
        this.curVersion = curVersion;
    }

    public void setiUbootVersion(int iUbootVersion) {
        this.iUbootVersion = iUbootVersion;
    }

    public void setiKernelVersion(int iKernelVersion) {
        this.iKernelVersion = iKernelVersion;
    }

    public void setiRootfsVersion(int iRootfsVersion) {
        this.iRootfsVersion = iRootfsVersion;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }
}
