/*
 * Pairs a contact id string with an int result. The id starts null and the result zero until they
 * are assigned.
 */
package com.calletor.solaiot.event.camera;

public class RetSetRemoteDefence {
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
