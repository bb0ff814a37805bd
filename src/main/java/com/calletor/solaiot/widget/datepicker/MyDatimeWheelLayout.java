/*
 * Library date-time wheel that inflates an app layout instead of its own; all other behavior comes
 * from the base class.
 */
package com.calletor.solaiot.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;

import com.calletor.solaiot.R;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

/**
 * 日期时间滚轮，由 view_picker_datime 布局里的 MyDateWheelLayout 和 MyTimeWheelLayout 组成
 */
public class MyDatimeWheelLayout extends DatimeWheelLayout {

    public MyDatimeWheelLayout(Context context) {
        super(context);
    }

    public MyDatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int provideLayoutRes() {
        return R.layout.view_picker_datime;
    }
}
