// Stand-in for the unserved RangeSeekBar library (com.jaygoo.widget): only the members this app calls.
// A track with one thumb (rsb_mode single, the default) or two (rsb_mode range); dragging moves the
// nearer thumb and reports through OnRangeChangedListener; the value shows above each thumb.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {

    private static final int MODE_RANGE = 2;

    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final boolean range;
    private float min;
    private float max = 100;
    private float minInterval;
    private DecimalFormat decimalFormat = new DecimalFormat("0");
    private String stringFormat = "%s";
    private OnRangeChangedListener listener;
    private boolean touchingLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Only rsb_mode, rsb_min and rsb_max are read, matched by bare attribute name and taken as
        // literal values. The library's other attributes, such as colors, steps and tick marks,
        // are ignored here.
        range = attrInt(attrs, "rsb_mode", 1) == MODE_RANGE;
        float attrMin = attrFloat(attrs, "rsb_min", 0);
        float attrMax = attrFloat(attrs, "rsb_max", 100);
        setRange(attrMin, attrMax);
    }

    public void setRange(float min, float max) {
        setRange(min, max, minInterval);
    }

    /**
     * No arguments are checked here. The library throws IllegalArgumentException when max is not
     * above min or when minInterval is out of range, but this stub simply stores such values. An
     * equal min and max then draw every thumb at the track's left end.
     */
    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        leftSeekBar.progress = clamp(leftSeekBar.progress, min, max);
        rightSeekBar.progress = range ? clamp(rightSeekBar.progress, min, max) : max;
        invalidate();
    }

    public void setProgress(float value) {
        setProgress(value, range ? rightSeekBar.progress : max);
    }

    public void setProgress(float leftValue, float rightValue) {
        leftSeekBar.progress = clamp(leftValue, min, max);
        rightSeekBar.progress = range ? clamp(rightValue, leftSeekBar.progress, max) : max;
        invalidate();
        if (listener != null) listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, false);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public float getMinProgress() {
        return min;
    }

    public float getMaxProgress() {
        return max;
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        decimalFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public void setIndicatorTextStringFormat(String format) {
        stringFormat = format;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (56 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumb = 10 * density;
        float y = getHeight() * 0.65f;
        float left = getPaddingLeft() + thumb;
        float right = getWidth() - getPaddingRight() - thumb;
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, right, y, paint);
        float x1 = xOf(leftSeekBar.progress, left, right);
        float x0 = range ? x1 : left;
        float x2 = range ? xOf(rightSeekBar.progress, left, right) : x1;
        paint.setColor(0xFF0B84FF);
        canvas.drawLine(x0, y, x2, y, paint);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        drawThumb(canvas, x1, y, thumb, leftSeekBar.progress);
        if (range) drawThumb(canvas, x2, y, thumb, rightSeekBar.progress);
    }

    private void drawThumb(Canvas canvas, float x, float y, float radius, float value) {
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, radius, paint);
        paint.setColor(0xFF0B84FF);
        canvas.drawText(String.format(stringFormat, decimalFormat.format(value)), x, y - radius * 1.6f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float thumb = 10 * density;
        float left = getPaddingLeft() + thumb;
        float right = getWidth() - getPaddingRight() - thumb;
        float value = right > left ? min + (clamp(event.getX(), left, right) - left) / (right - left) * (max - min) : min;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                touchingLeft = !range || Math.abs(value - leftSeekBar.progress) <= Math.abs(value - rightSeekBar.progress);
                if (listener != null) listener.onStartTrackingTouch(this, touchingLeft);
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                move(value);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this, touchingLeft);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void move(float value) {
        if (touchingLeft) {
            leftSeekBar.progress = range ? clamp(value, min, rightSeekBar.progress - minInterval) : value;
        } else {
            rightSeekBar.progress = clamp(value, leftSeekBar.progress + minInterval, max);
        }
        invalidate();
        if (listener != null) listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, true);
    }

    private float xOf(float value, float left, float right) {
        return max > min ? left + (value - min) / (max - min) * (right - left) : left;
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(v, hi));
    }

    private static int attrInt(AttributeSet attrs, String name, int defaultValue) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeIntValue(i, defaultValue);
        }
        return defaultValue;
    }

    private static float attrFloat(AttributeSet attrs, String name, float defaultValue) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeFloatValue(i, defaultValue);
        }
        return defaultValue;
    }
}
