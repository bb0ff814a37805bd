/*
 * Names, by its file path, the local screenshot to delete; the path stays null until setImagePath
 * is called.
 */
package com.calletor.solaiot.event.camera;

/**
 * 删除本地截图
 */
public class CameraDeleteImageEvent {

    public String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
