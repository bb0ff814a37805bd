/*
 * Carries a device's IP information as raw bytes, keyed by its string contactId; the byte array is
 * kept exactly as it was given.
 */
package com.calletor.solaiot.event.camera;

/**
 * 设备IP信息（原始字节）
 */
public class RetGetDeviceIpInfoEvent {

    public String contactId;
    public byte[] data;

    public String getContactId() {
        return contactId;
    }

    public byte[] getData() {
        return data;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
