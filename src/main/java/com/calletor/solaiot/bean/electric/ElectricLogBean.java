/*
 * Holds one appliance log entry: date, time and content strings plus the name of the user who
 * acted; every field is set and read as is, with no parsing.
 */
package com.calletor.solaiot.bean.electric;

/**
 * 电器日志
 */
public class ElectricLogBean {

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

    /**
     * 操作用户
     */
    private String userName;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getUserName() {
        return userName;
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

    /**
     * Null until this setter is called.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
