/*
 * Plain holder for a server reply with getters and setters. isSuccess is its only logic.
 */
package com.calletor.solaiot.net.base;

/**
 * 服务器返回的统一数据结构：status 为状态码（见 ApiConstant），msg 为提示信息，data 为（加密的）数据
 */
public class BaseResponse<T> {

    private int status;

    private String msg;

    private T data;

    /**
     * Any status other than ApiConstant.SUCCESS counts as failure, including the default 0 of an
     * unset field unless SUCCESS itself is 0.
     */
    public boolean isSuccess() {
        return status == ApiConstant.SUCCESS;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
