/*
 * A plain holder for one device's signal-detection reading: device and electric ids, the device,
 * floor and room names, and the lqiLevel and lqiValue strings. It has no Parcel support and no
 * logic, only accessors. Both lqi values are kept as Strings, so any numeric comparison must parse
 * them first.
 */
package com.calletor.solaiot.bean.electric;

/**
 * describe :电器信号检测类
 */
public class ElectricSignalDetectionBean {

    private String devId;

    private String electricId;

    private String electricName;

    private String floorName;

    /**
     * Stored as a String, not a number, and null until set.
     */
    private String lqiLevel;

    private String lqiValue;

    private String roomName;

    public ElectricSignalDetectionBean() {
    }

    public String getDevId() {
        return devId;
    }

    public String getElectricId() {
        return electricId;
    }

    public String getElectricName() {
        return electricName;
    }

    public String getFloorName() {
        return floorName;
    }

    public String getLqiLevel() {
        return lqiLevel;
    }

    public String getLqiValue() {
        return lqiValue;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setElectricId(String electricId) {
        this.electricId = electricId;
    }

    public void setElectricName(String electricName) {
        this.electricName = electricName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setLqiLevel(String lqiLevel) {
        this.lqiLevel = lqiLevel;
    }

    public void setLqiValue(String lqiValue) {
        this.lqiValue = lqiValue;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
