/*
 * Picker item pairing a notice interval number with its display text; the wheel view reads
 * intervalStr through provideText, and getInterval gives the number behind the chosen row.
 */
package com.calletor.solaiot.bean.brirolin_camera;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

public class BriroLinCameraNoticeIntervalBean implements TextProvider {
    private int interval;
    private String intervalStr;

    public BriroLinCameraNoticeIntervalBean(int interval, String intervalStr) {
        this.interval = interval;
        this.intervalStr = intervalStr;
    }

    public int getInterval() {
        return interval;
    }

    public String getIntervalStr() {
        return intervalStr;
    }

    @Override
    public String provideText() {
        // Nothing ties this text to interval; the caller keeps the two consistent.
        return intervalStr ;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setIntervalStr(String intervalStr) {
        this.intervalStr = intervalStr;
    }
}
