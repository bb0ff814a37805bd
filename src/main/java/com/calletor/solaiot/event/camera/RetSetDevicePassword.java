/*
 * Carries one int result code, which stays zero until the field or setter assigns it.
 */
package com.calletor.solaiot.event.camera;

public class RetSetDevicePassword {
    public int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
