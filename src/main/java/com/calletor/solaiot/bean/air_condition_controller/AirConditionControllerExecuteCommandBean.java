/*
 * Wraps one command text so it can be listed in a wheel picker, which reads each item's label
 * through provideText.
 */
package com.calletor.solaiot.bean.air_condition_controller;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

/**
 * @Description: 空调控制器 - 执行命令
 */
public class AirConditionControllerExecuteCommandBean implements TextProvider {
    private String content;

    public String getContent() {
        return content;
    }

    /**
     * Returns content unchanged, so the label always equals the current content, including when it
     * is null.
     */
    @Override
    public String provideText() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public AirConditionControllerExecuteCommandBean(String content) {
        this.content = content;
    }
}
