/*
 * Plain holder for a voice panel's network settings: IP address, mask, gateway address, connection
 * state code, signal strength and a display string. It has no Parcelable support and only the
 * implicit no-argument constructor, so values arrive through setters. Nothing here checks that
 * devConnectType stays within the documented codes 0 to 6.
 */
package com.calletor.solaiot.bean.voice_panel;

/**
 * 说明：语音面板设置信息
 */
public class VoicePanelInfoBean {
    /**
     * 语音面板ip地址
     */
    private String ipAddress;
    /**
     * 语音面板掩码
     */
    private String netMask;
    /**
     * 语音面板网关地址
     */
    private String gateWay;
    /**
     * 语音面板连接状态
     * 0显示WiFi图标（面板wifi注销完成，App测进入添加页面提示用户确认连接wifi
     * 1无线WiFi连接成功的标志
     * 2无线WiFi连接失败的标志
     * 3有线连接成功的标志
     * 4有线连接失败的标志
     * 5面板刚开机
     * 6面板连接无线wifi的中间过程状态
     */
    private int devConnectType;
    /**
     * 语音面板所连接wifi强度
     */
    private int signalInt;
    /**
     * 语音面板所连接wifi名称/连接状态描述
     */
    private String devDisplay;


    /**
     * Callers branch on the codes listed on the field. For example, 3 means a wired connection
     * succeeded, while 6 means a wifi connection is still in progress.
     */
    public int getDevConnectType() {
        return devConnectType;
    }

    public String getDevDisplay() {
        return devDisplay;
    }

    public String getGateWay() {
        return gateWay;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getNetMask() {
        return netMask;
    }

    public int getSignalInt() {
        return signalInt;
    }

    /**
     * Stores any int as given, so a code outside 0 to 6 reaches callers unchanged.
     */
    public void setDevConnectType(int devConnectType) {
        this.devConnectType = devConnectType;
    }

    public void setDevDisplay(String devDisplay) {
        this.devDisplay = devDisplay;
    }

    public void setGateWay(String gateWay) {
        this.gateWay = gateWay;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public void setSignalInt(int signalInt) {
        this.signalInt = signalInt;
    }
}
