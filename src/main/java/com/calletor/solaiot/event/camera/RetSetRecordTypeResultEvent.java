/*
 * Carries one int result code, zero until assigned. It is stored without any range check.
 */
package com.calletor.solaiot.event.camera;

public class RetSetRecordTypeResultEvent {
    public int result;
    public int getResult() {
        return result;
    }
    public void setResult(int result) {
        this.result = result;
    }
}
