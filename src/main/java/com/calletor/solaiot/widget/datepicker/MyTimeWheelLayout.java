/*
 * Subclasses the library time wheel without changes. Its constructors cover creation in code, as
 * MyTimePicker does, and inflation from XML.
 */
package com.calletor.solaiot.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

/**
 * 时分秒滚轮，view_picker_datime 中的时间部分，也单独用于 MyTimePicker
 */
public class MyTimeWheelLayout extends TimeWheelLayout {

    public MyTimeWheelLayout(Context context) {
        super(context);
    }

    public MyTimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
