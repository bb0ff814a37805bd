/*
 * Pairs a contact id with a raw byte array. setData keeps the caller's array reference rather than
 * a copy, so later writes to that array show through getData.
 */
package com.calletor.solaiot.event.camera;

public class RetVideoQualityEvent {
    public byte[] data;
    public String contactId;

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
