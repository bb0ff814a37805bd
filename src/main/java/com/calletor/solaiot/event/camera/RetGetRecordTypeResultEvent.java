/*
 * Carries one type code as an int, zero until it is assigned.
 */
package com.calletor.solaiot.event.camera;

public class RetGetRecordTypeResultEvent {
    public int type;
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
}
