/*
 * Mutable holder for one host's name, device id and logged-in flag. All three are set by the
 * constructor, and each can be replaced later through its setter, with no checks on the values,
 * null included.
 */
package com.calletor.solasdk.model;

/**
 * 主机APP在线状态类
 */
public class HostStatusBean {
    private String hostName;
    private String devId;
    private boolean isLogin;

    public HostStatusBean(String hostName, String devId, boolean isLogin) {
        this.hostName = hostName;
        this.devId = devId;
        this.isLogin = isLogin;
    }

    public String getDevId() {
        return devId;
    }

    public String getHostName() {
        return hostName;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
