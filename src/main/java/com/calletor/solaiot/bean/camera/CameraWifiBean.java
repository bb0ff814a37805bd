/*
 * Holds one WiFi network seen by the camera: its name, an integer signal strength and an integer
 * encryption type, all stored as given with no range checks.
 */
package com.calletor.solaiot.bean.camera;

/**
 * 摄像头搜索到的WiFi
 */
public class CameraWifiBean {

    /**
     * WiFi名称
     */
    private String name;

    /**
     * 信号强度
     */
    private int strength;

    /**
     * 加密类型，0为不加密
     */
    private int type;

    public String getName() {
        return name;
    }

    public int getStrength() {
        return strength;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public void setType(int type) {
        this.type = type;
    }
}
