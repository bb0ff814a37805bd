/*
 * Carries one pushed message as two strings, its status code and its data text; both are null
 * until their setters run.
 */
package com.calletor.solasdk.model;

/**
 * 主机推送消息类：status 为推送的状态码，data 为解密后的整条JSON数据
 */
public class HostPushBean {
    private String status;
    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(String data) {
        this.data = data;
    }
}
