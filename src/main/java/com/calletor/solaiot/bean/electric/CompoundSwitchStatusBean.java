/*
 * Plain holder, not Parcelable, for a status value, an isSightPanel value and a zigBeePort value,
 * all stored as strings and exposed through getters and setters.
 */
package com.calletor.solaiot.bean.electric;

/**
 * 复合开关状态的实体类
 */

public class CompoundSwitchStatusBean {


    private String status;
    private String isSightPanel;
    /**
     * zigBeePort is a String here, while the sub-switch classes in CompoundSwitchBean hold it as
     * an int, so values must be converted between the two.
     */
    private String zigBeePort;

    public String getIsSightPanel() {
        return isSightPanel;
    }

    public String getStatus() {
        return status;
    }

    public String getZigBeePort() {
        return zigBeePort;
    }

    public void setIsSightPanel(String isSightPanel) {
        this.isSightPanel = isSightPanel;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setZigBeePort(String zigBeePort) {
        this.zigBeePort = zigBeePort;
    }
}
