/*
 * Picker item pairing the day text the wheel view shows with a keyboardPwdType int that the caller
 * reads back from the selected item.
 */
package com.calletor.solaiot.bean.ttlock;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

public class TTLockDayBean implements TextProvider {
    private String day;
    private int keyboardPwdType;

    public TTLockDayBean(String day, int keyboardPwdType) {
        this.day = day;
        this.keyboardPwdType = keyboardPwdType;
    }

    public String getDay() {
        return day;
    }

    public int getKeyboardPwdType() {
        return keyboardPwdType;
    }

    @Override
    public String provideText() {
        // Shows only day; keyboardPwdType is not part of the displayed text.
        return day ;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setKeyboardPwdType(int keyboardPwdType) {
        this.keyboardPwdType = keyboardPwdType;
    }
}
