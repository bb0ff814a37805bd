/*
 * Carries one type code as an int, zero until set through the field or setter.
 */
package com.calletor.solaiot.event.camera;

public class RetGetVideoFormatResultEvent {
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
