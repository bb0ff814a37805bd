// Stand-in for the unserved AndroidPicker library (com.github.gzuliyujiang): helper of the wheel layouts,
// a WheelView over a run of numbers shown with two digits, with a label beside it.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

final class NumberWheel {

    final WheelView wheel;
    final TextView label;
    private int min;
    private int max = -1;

    NumberWheel(LinearLayout parent, Runnable onChange) {
        Context context = parent.getContext();
        wheel = new WheelView(context);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        parent.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        wheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {
            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                onChange.run();
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {
            }

            @Override
            public void onWheelLoopFinished(WheelView view) {
            }
        });
    }

    /** Shows min..max and selects value (kept within the run). */
    void setRange(int min, int max, int value) {
        int position = Math.max(0, Math.min(value, max) - min);
        if (min == this.min && max == this.max) {
            if (wheel.getValue() != position) wheel.setDefaultPosition(position);
            return;
        }
        this.min = min;
        this.max = max;
        List<Item> items = new ArrayList<>();
        for (int i = min; i <= max; i++) items.add(new Item(i));
        wheel.setData(items, position);
    }

    int value() {
        return min + wheel.getValue();
    }

    void setVisible(boolean visible) {
        wheel.setVisibility(visible ? View.VISIBLE : View.GONE);
        label.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void setTextSize(float px) {
        // NumberPicker.setTextSize exists only from Android 10, so on older versions this stub
        // leaves the wheel's text size unchanged and sizes only the label. The library's WheelView
        // takes a text size on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) wheel.setTextSize(px);
        label.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, px);
    }

    /** The text of the layout attribute with this name (a literal or a string resource), or null. */
    static CharSequence attrText(Context context, AttributeSet attrs, String name) {
        int i = attrIndex(attrs, name);
        if (i < 0) return null;
        int res = attrs.getAttributeResourceValue(i, 0);
        return res != 0 ? context.getText(res) : attrs.getAttributeValue(i);
    }

    static int attrInt(AttributeSet attrs, String name, int defaultValue) {
        int i = attrIndex(attrs, name);
        return i < 0 ? defaultValue : attrs.getAttributeIntValue(i, defaultValue);
    }

    private static int attrIndex(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return i;
        }
        return -1;
    }

    private static final class Item implements TextProvider {
        final int value;

        Item(int value) {
            this.value = value;
        }

        @Override
        public String provideText() {
            return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
        }
    }
}
