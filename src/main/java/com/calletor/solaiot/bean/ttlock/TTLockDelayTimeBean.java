/*
 * Picker item for a delay in seconds, shown in the wheel view as text.
 */
package com.calletor.solaiot.bean.ttlock;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

public class TTLockDelayTimeBean implements TextProvider {
    private int second;

    public TTLockDelayTimeBean(int second) {
        this.second = second;
    }

    public int getSecond() {
        return second;
    }

    @Override
    public String provideText() {
        // Appends the unit letter to the number, so 5 shows as 5s.
        return second +"s";
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
