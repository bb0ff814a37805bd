/*
 * Carries one int number, zero until set through the field or setter.
 */
package com.calletor.solaiot.event.camera;

public class RetPlayNumber {
    public int number;
    public int getNumber() {
        return number;
    }
    public void setNumber(int number) {
        this.number = number;
    }
}
