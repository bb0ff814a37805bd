/*
 * Subclasses the library's date wheel without adding behavior. The two constructors let it be
 * created in code or inflated from a layout file.
 */
package com.calletor.solaiot.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

/**
 * 年月日滚轮，view_picker_datime 中的日期部分
 */
public class MyDateWheelLayout extends DateWheelLayout {

    public MyDateWheelLayout(Context context) {
        super(context);
    }

    public MyDateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
