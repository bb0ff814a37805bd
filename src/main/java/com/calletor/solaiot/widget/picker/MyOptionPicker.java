/*
 * Thin subclass of the library option picker that only forwards the activity to the base
 * constructor.
 */
package com.calletor.solaiot.widget.picker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;

/**
 * 应用内统一使用的单列选项选择器(底部弹出)
 */
public class MyOptionPicker extends OptionPicker {

    public MyOptionPicker(Activity activity) {
        super(activity);
    }
}
