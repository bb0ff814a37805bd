/*
 * Plain holder for one update log entry: a creation time and a result, both stored as Strings with
 * no parsing or validation.
 */
package com.calletor.solaiot.bean.air_condition_controller;

/**
 * @Description: 空调控制器 - 更新日志 - Bean
 */
public class AirConditionControllerUpdateLogBean {
    private String createTime;
    private String upResult;

    public String getCreateTime() {
        return createTime;
    }

    public String getUpResult() {
        return upResult;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpResult(String upResult) {
        this.upResult = upResult;
    }
}
