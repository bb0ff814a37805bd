/*
 * Groups four ints: a state, an SD card id and two results. Each starts at zero and is read back
 * exactly as stored, because the class neither checks nor relates them.
 */
package com.calletor.solaiot.event.camera;

public class RetGetSdCardEvent {
    public int state;
    public int sdCardId;
    public int result1;
    public int result2;

    public int getResult1() {
        return result1;
    }

    public int getResult2() {
        return result2;
    }

    public int getSdCardId() {
        return sdCardId;
    }

    public int getState() {
        return state;
    }

    public void setResult1(int result1) {
        this.result1 = result1;
    }

    public void setResult2(int result2) {
        this.result2 = result2;
    }

    public void setSdCardId(int sdCardId) {
        this.sdCardId = sdCardId;
    }

    public void setState(int state) {
        this.state = state;
    }
}
