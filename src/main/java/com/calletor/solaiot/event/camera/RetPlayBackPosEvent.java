/*
 * Holds a current position and a length as ints. Both start at zero, and nothing keeps currentPos
 * between zero and length.
 */
package com.calletor.solaiot.event.camera;

public class RetPlayBackPosEvent {
    public int currentPos;
    public int length;

    public int getCurrentPos() {
        return currentPos;
    }

    public int getLength() {
        return length;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
