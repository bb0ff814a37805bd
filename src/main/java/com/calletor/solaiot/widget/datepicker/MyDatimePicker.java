/*
 * Date-time picker whose body is the app's own wheel layout, built in code by createBodyView.
 */
package com.calletor.solaiot.widget.datepicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.DatimePicker;

/**
 * 日期时间选择器(底部弹出)，滚轮为 MyDatimeWheelLayout
 */
public class MyDatimePicker extends DatimePicker {

    public MyDatimePicker(Activity activity) {
        super(activity);
    }

    @Override
    protected View createBodyView() {
        return new MyDatimeWheelLayout(activity);
    }

    @Override
    public MyDatimeWheelLayout getWheelLayout() {
        // The cast relies on bodyView being the view built by createBodyView.
        return (MyDatimeWheelLayout) bodyView;
    }
}
