/*
 * Time picker whose body is a MyTimeWheelLayout built in code by createBodyView.
 */
package com.calletor.solaiot.widget.datepicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.TimePicker;

/**
 * 时间选择器(底部弹出)，滚轮为 MyTimeWheelLayout
 */
public class MyTimePicker extends TimePicker {

    public MyTimePicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        return new MyTimeWheelLayout(activity);
    }

    @Override
    public MyTimeWheelLayout getWheelLayout() {
        // The cast relies on bodyView being the view built by createBodyView.
        return (MyTimeWheelLayout) bodyView;
    }
}
