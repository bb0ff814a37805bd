/*
 * Carries a single int result, zero until set through the field or setter.
 */
package com.calletor.solaiot.event.camera;

public class RetSetMotionEvent {
    public int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
