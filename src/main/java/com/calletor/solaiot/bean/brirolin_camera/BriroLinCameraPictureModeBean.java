/*
 * Picker item for a camera picture mode: the wheel view shows mode via provideText, and a selected
 * item hands back both an int value and a PictureInstruction.PictureMode for the caller to use.
 */
package com.calletor.solaiot.bean.brirolin_camera;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;
import com.brirolin.core.universal.instructions.PictureInstruction;

public class BriroLinCameraPictureModeBean implements TextProvider {
    private int value;
    private String mode;
    private PictureInstruction.PictureMode pictureMode;

    /**
     * Leaves value at 0 and mode and pictureMode null until the setters run.
     */
    public BriroLinCameraPictureModeBean() {
    }

    public String getMode() {
        return mode;
    }

    public PictureInstruction.PictureMode getPictureMode() {
        return pictureMode;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String provideText() {
        return mode ;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setPictureMode(PictureInstruction.PictureMode pictureMode) {
        this.pictureMode = pictureMode;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Nothing checks that value, mode and pictureMode agree; the caller keeps them consistent.
     */
    public BriroLinCameraPictureModeBean(int value, String mode, PictureInstruction.PictureMode pictureMode) {
        this.value = value;
        this.mode = mode;
        this.pictureMode = pictureMode;
    }
}
