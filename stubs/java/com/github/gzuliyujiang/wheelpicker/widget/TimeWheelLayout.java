// Stand-in for the unserved AndroidPicker library (com.github.gzuliyujiang): only the members this app calls.
// Hour, minute and second wheels (time mode 0: no second wheel; 1: with it).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

public class TimeWheelLayout extends LinearLayout {

    private final NumberWheel hourWheel;
    private final NumberWheel minuteWheel;
    private final NumberWheel secondWheel;
    private TimeEntity startValue = TimeEntity.target(0, 0, 0);
    private TimeEntity endValue = TimeEntity.target(23, 59, 59);
    private OnTimeSelectedListener onTimeSelectedListener;
    private boolean hasSecond;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hourWheel = new NumberWheel(this, this::onWheelChanged);
        minuteWheel = new NumberWheel(this, this::onWheelChanged);
        secondWheel = new NumberWheel(this, this::onWheelChanged);
        setTimeLabel(NumberWheel.attrText(context, attrs, "wheel_hourLabel"),
                NumberWheel.attrText(context, attrs, "wheel_minuteLabel"),
                NumberWheel.attrText(context, attrs, "wheel_secondLabel"));
        setTimeMode(NumberWheel.attrInt(attrs, "wheel_timeMode", 0));
        setDefaultValue(TimeEntity.now());
    }

    public void setTimeMode(int timeMode) {
        // In this stub only mode 1 shows seconds. The library also has 12-hour modes 2 (without
        // seconds) and 3 (with them), which this stub shows as 24-hour wheels without seconds.
        hasSecond = timeMode == 1;
        secondWheel.setVisible(hasSecond);
    }

    public void setTimeLabel(CharSequence hour, CharSequence minute, CharSequence second) {
        hourWheel.label.setText(hour);
        minuteWheel.label.setText(minute);
        secondWheel.label.setText(second);
    }

    /** Limits the wheels to start..end (used for the first and last day of a date-time range). */
    public void setRange(TimeEntity start, TimeEntity end) {
        startValue = start;
        endValue = end;
        fill(getSelectedHour(), getSelectedMinute(), secondWheel.value());
    }

    public void setDefaultValue(TimeEntity value) {
        fill(value.getHour(), value.getMinute(), value.getSecond());
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        onTimeSelectedListener = listener;
    }

    public int getSelectedHour() {
        return hourWheel.value();
    }

    public int getSelectedMinute() {
        return minuteWheel.value();
    }

    /** 0 while the second wheel is hidden (time mode 0). */
    public int getSelectedSecond() {
        return hasSecond ? secondWheel.value() : 0;
    }

    public void setTextSize(float px) {
        hourWheel.setTextSize(px);
        minuteWheel.setTextSize(px);
        secondWheel.setTextSize(px);
    }

    public void setSelectedTextSize(float px) {
        // In this stub the size goes to every item. In the library this sets only the selected
        // item's text size.
        setTextSize(px);
    }

    private void fill(int hour, int minute, int second) {
        int h0 = startValue.getHour(), h1 = endValue.getHour();
        hour = Math.max(h0, Math.min(hour, h1));
        hourWheel.setRange(h0, h1, hour);
        int m0 = hour == h0 ? startValue.getMinute() : 0;
        int m1 = hour == h1 ? endValue.getMinute() : 59;
        minute = Math.max(m0, Math.min(minute, m1));
        minuteWheel.setRange(m0, m1, minute);
        int s0 = hour == h0 && minute == m0 ? startValue.getSecond() : 0;
        int s1 = hour == h1 && minute == m1 ? endValue.getSecond() : 59;
        secondWheel.setRange(s0, s1, Math.max(s0, Math.min(second, s1)));
    }

    private void onWheelChanged() {
        fill(getSelectedHour(), getSelectedMinute(), secondWheel.value());
        if (onTimeSelectedListener != null) {
            onTimeSelectedListener.onTimeSelected(getSelectedHour(), getSelectedMinute(), getSelectedSecond());
        }
    }
}
