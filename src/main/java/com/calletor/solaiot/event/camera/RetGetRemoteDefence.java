/*
 * Pairs a contact id string with an int state. The id starts null and the state zero, and the
 * setters store whatever they are given.
 */
package com.calletor.solaiot.event.camera;

public class RetGetRemoteDefence {
    public String contactId;
    public int state;

    public String getContactId() {
        return contactId;
    }

    public int getState() {
        return state;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
