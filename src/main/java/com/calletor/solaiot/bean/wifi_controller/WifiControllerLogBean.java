/*
 * Holds one WiFi controller log entry as date, time and content strings; every value is stored and
 * returned unchanged, and none is checked, parsed or combined.
 */
package com.calletor.solaiot.bean.wifi_controller;

/**
 * WiFi控制器日志
 */
public class WifiControllerLogBean {

    /**
     * 日期
     */
    private String date;

    /**
     * 时间
     */
    private String time;

    /**
     * 日志内容
     */
    private String content;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
