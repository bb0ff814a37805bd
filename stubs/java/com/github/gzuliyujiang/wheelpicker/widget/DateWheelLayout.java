// Stand-in for the unserved AndroidPicker library (com.github.gzuliyujiang): only the members this app calls.
// Year, month and day wheels within a range (date mode 0: year-month-day; 1: year-month).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {

    private final NumberWheel yearWheel;
    private final NumberWheel monthWheel;
    private final NumberWheel dayWheel;
    private DateEntity startValue = DateEntity.today();
    private DateEntity endValue = DateEntity.yearOnFuture(30);
    private OnDateSelectedListener onDateSelectedListener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = new NumberWheel(this, this::onWheelChanged);
        monthWheel = new NumberWheel(this, this::onWheelChanged);
        dayWheel = new NumberWheel(this, this::onWheelChanged);
        setDateLabel(NumberWheel.attrText(context, attrs, "wheel_yearLabel"),
                NumberWheel.attrText(context, attrs, "wheel_monthLabel"),
                NumberWheel.attrText(context, attrs, "wheel_dayLabel"));
        setDateMode(NumberWheel.attrInt(attrs, "wheel_dateMode", 0));
        setDefaultValue(DateEntity.today());
    }

    public void setDateMode(int dateMode) {
        // In this stub only mode 1 changes anything, and it hides the day wheel. In the library,
        // month-day mode 2 also hides the year wheel, and -1 hides all wheels.
        dayWheel.setVisible(dateMode != 1);
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        yearWheel.label.setText(year);
        monthWheel.label.setText(month);
        dayWheel.label.setText(day);
    }

    public void setRange(DateEntity start, DateEntity end) {
        setRange(start, end, null);
    }

    /** The wheels offer start..end and select defaultValue (the start when null). */
    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        startValue = start;
        endValue = end;
        setDefaultValue(defaultValue == null ? start : defaultValue);
    }

    public void setDefaultValue(DateEntity value) {
        fill(value.getYear(), value.getMonth(), value.getDay());
    }

    public DateEntity getStartValue() {
        return startValue;
    }

    public DateEntity getEndValue() {
        return endValue;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public int getSelectedYear() {
        return yearWheel.value();
    }

    public int getSelectedMonth() {
        return monthWheel.value();
    }

    public int getSelectedDay() {
        return dayWheel.value();
    }

    public void setTextSize(float px) {
        yearWheel.setTextSize(px);
        monthWheel.setTextSize(px);
        dayWheel.setTextSize(px);
    }

    public void setSelectedTextSize(float px) {
        // In this stub the size goes to every item. In the library this sets only the selected
        // item's text size, and setTextSize sizes the others.
        setTextSize(px);
    }

    private void fill(int year, int month, int day) {
        int y0 = startValue.getYear(), y1 = endValue.getYear();
        year = Math.max(y0, Math.min(year, y1));
        yearWheel.setRange(y0, y1, year);
        int m0 = year == y0 ? startValue.getMonth() : 1;
        int m1 = year == y1 ? endValue.getMonth() : 12;
        month = Math.max(m0, Math.min(month, m1));
        monthWheel.setRange(m0, m1, month);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int d0 = year == y0 && month == m0 ? startValue.getDay() : 1;
        int d1 = year == y1 && month == m1 ? endValue.getDay() : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheel.setRange(d0, d1, Math.max(d0, Math.min(day, d1)));
    }

    private void onWheelChanged() {
        fill(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        }
    }
}
