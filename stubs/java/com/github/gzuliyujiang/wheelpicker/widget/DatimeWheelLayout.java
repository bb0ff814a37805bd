// Stand-in for the unserved AndroidPicker library (com.github.gzuliyujiang): only the members this app calls.
// A DateWheelLayout beside a TimeWheelLayout; on the range's first/last day the time keeps within it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

public class DatimeWheelLayout extends LinearLayout {

    private DateWheelLayout dateWheelLayout;
    private TimeWheelLayout timeWheelLayout;
    private DatimeEntity startValue;
    private DatimeEntity endValue;

    public DatimeWheelLayout(Context context) {
        this(context, null);
    }

    public DatimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int layout = provideLayoutRes();
        if (layout != 0) {
            inflate(context, layout, this);
            dateWheelLayout = find(this, DateWheelLayout.class);
            timeWheelLayout = find(this, TimeWheelLayout.class);
        } else {
            dateWheelLayout = new DateWheelLayout(context);
            timeWheelLayout = new TimeWheelLayout(context);
            addView(dateWheelLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f));
            addView(timeWheelLayout, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f));
        }
        if (attrs != null) {
            setDateLabel(NumberWheel.attrText(context, attrs, "wheel_yearLabel"),
                    NumberWheel.attrText(context, attrs, "wheel_monthLabel"),
                    NumberWheel.attrText(context, attrs, "wheel_dayLabel"));
            setTimeLabel(NumberWheel.attrText(context, attrs, "wheel_hourLabel"),
                    NumberWheel.attrText(context, attrs, "wheel_minuteLabel"),
                    NumberWheel.attrText(context, attrs, "wheel_secondLabel"));
            setDateMode(NumberWheel.attrInt(attrs, "wheel_dateMode", 0));
            setTimeMode(NumberWheel.attrInt(attrs, "wheel_timeMode", 0));
        }
        dateWheelLayout.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                limitTime();
            }
        });
    }

    /**
     * A layout holding one DateWheelLayout and one TimeWheelLayout (subclasses included) to use
     * instead of the two built here; 0 builds them in code.
     */
    protected int provideLayoutRes() {
        // In the library this returns its own layout resource holding the two wheel layouts. This
        // stub returns 0, so the two layouts are built in code side by side with equal weights.
        return 0;
    }

    public DateWheelLayout getDateWheelLayout() {
        return dateWheelLayout;
    }

    public TimeWheelLayout getTimeWheelLayout() {
        return timeWheelLayout;
    }

    public void setDateMode(int dateMode) {
        dateWheelLayout.setDateMode(dateMode);
    }

    public void setTimeMode(int timeMode) {
        timeWheelLayout.setTimeMode(timeMode);
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        dateWheelLayout.setDateLabel(year, month, day);
    }

    public void setTimeLabel(CharSequence hour, CharSequence minute, CharSequence second) {
        timeWheelLayout.setTimeLabel(hour, minute, second);
    }

    public void setRange(DatimeEntity start, DatimeEntity end) {
        setRange(start, end, null);
    }

    /** Offers start..end and selects defaultValue (the start when null). */
    public void setRange(DatimeEntity start, DatimeEntity end, DatimeEntity defaultValue) {
        startValue = start;
        endValue = end;
        dateWheelLayout.setRange(dateOf(start), dateOf(end));
        setDefaultValue(defaultValue == null ? start : defaultValue);
    }

    public void setDefaultValue(DatimeEntity value) {
        dateWheelLayout.setDefaultValue(dateOf(value));
        limitTime();
        timeWheelLayout.setDefaultValue(timeOf(value));
    }

    public int getSelectedYear() {
        return dateWheelLayout.getSelectedYear();
    }

    public int getSelectedMonth() {
        return dateWheelLayout.getSelectedMonth();
    }

    public int getSelectedDay() {
        return dateWheelLayout.getSelectedDay();
    }

    public int getSelectedHour() {
        return timeWheelLayout.getSelectedHour();
    }

    public int getSelectedMinute() {
        return timeWheelLayout.getSelectedMinute();
    }

    public int getSelectedSecond() {
        return timeWheelLayout.getSelectedSecond();
    }

    private void limitTime() {
        TimeEntity from = TimeEntity.target(0, 0, 0);
        TimeEntity to = TimeEntity.target(23, 59, 59);
        if (startValue != null && sameDay(dateOf(startValue))) from = timeOf(startValue);
        if (endValue != null && sameDay(dateOf(endValue))) to = timeOf(endValue);
        timeWheelLayout.setRange(from, to);
    }

    private boolean sameDay(DateEntity date) {
        return date.getYear() == getSelectedYear() && date.getMonth() == getSelectedMonth()
                && date.getDay() == getSelectedDay();
    }

    private static DateEntity dateOf(DatimeEntity value) {
        return value == null || value.getDate() == null ? DateEntity.today() : value.getDate();
    }

    private static TimeEntity timeOf(DatimeEntity value) {
        return value == null || value.getTime() == null ? TimeEntity.now() : value.getTime();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
