/*
 * Carries a do-not-disturb setting made of an on/off flag plus start and end times held as
 * strings. The empty constructor leaves enable false and both times null, while the three-argument
 * constructor fills all three at once. Times are stored as given, with no check of format or
 * order.
 */
package com.calletor.solaiot.event.brirolin_camera;

/**
 * 免打扰事件
 */

public class BriroLinCameraPushUndisturbedEvent {
    public boolean enable;
    public String startTime;
    public String endTime;

    public BriroLinCameraPushUndisturbedEvent() {

    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public BriroLinCameraPushUndisturbedEvent(boolean enable, String startTime, String endTime) {
        this.enable = enable;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
