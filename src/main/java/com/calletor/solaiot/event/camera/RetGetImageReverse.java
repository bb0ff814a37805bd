/*
 * Holds the image flip state read from the camera as one int.
 */
package com.calletor.solaiot.event.camera;

/**
 * 画面翻转状态
 */
public class RetGetImageReverse {

    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
