/*
 * Pairs the device's contactId with the result code of a change to its arming state, so a receiver
 * can tell which camera answered.
 */
package com.calletor.solaiot.event.camera;

/**
 * 设置布防状态的应答
 */
public class AckSetRemoteDefence {

    public String contactId;
    public int result;

    public String getContactId() {
        return contactId;
    }

    public int getResult() {
        return result;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
