/*
 * Wraps one locally stored camera screenshot file with two UI flags: whether its selection box is
 * shown and whether it is selected.
 */
package com.calletor.solaiot.bean.camera;

import java.io.File;

/**
 * 摄像头本地截图
 */
public class CameraImageBean {

    /**
     * 截图文件
     */
    private File file;

    /**
     * 是否显示选择框
     */
    private boolean display;

    /**
     * 是否选中
     */
    private boolean selected;

    public File getFile() {
        return file;
    }

    public boolean isDisplay() {
        return display;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    /**
     * Independent of display; both flags start false until set.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
