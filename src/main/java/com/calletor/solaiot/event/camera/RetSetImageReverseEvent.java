/*
 * Carries one int result, zero until set. The setter copies its argument into the public field
 * unchanged.
 */
package com.calletor.solaiot.event.camera;

public class RetSetImageReverseEvent {
    public int result;
    public int getResult() {
        return result;
    }
    public void setResult(int resule) {
        this.result = resule;
    }
}
