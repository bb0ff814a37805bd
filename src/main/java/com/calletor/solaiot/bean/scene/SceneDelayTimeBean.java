/*
 * Wraps a delay time string so a wheel picker can show it; provideText returns the same value that
 * getTime does.
 */
package com.calletor.solaiot.bean.scene;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

public class SceneDelayTimeBean implements TextProvider {
    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String provideText() {
        return time;
    }
}
