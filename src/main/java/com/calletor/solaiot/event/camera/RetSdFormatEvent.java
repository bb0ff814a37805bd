/*
 * Carries one int result, zero until set. No value is checked or limited here.
 */
package com.calletor.solaiot.event.camera;

public class RetSdFormatEvent {
    public int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
