/*
 * Draws a horizontal range bar for a numeric range. It shows one draggable thumb for the selected
 * maximum, a filled line from the track start to that thumb, and, in display mode 0, two time
 * labels below the track. Positions are stored as fractions in 0..1. They map to pixels through
 * trackStart and the view width, and to typed numbers through minDouble, maxDouble and numberType.
 * Touch events hit-test the thumb, turn the pointer x into a fraction, store it through the
 * clamping setters and invalidate so onDraw repaints. Listeners receive values while dragging (if
 * enabled) and on release.
 */
package com.calletor.solaiot.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.calletor.solaiot.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class MonitorRangeSeekBar<T extends Number> extends AppCompatImageView {
    //游标
    public final Bitmap thumbBitmap;
    //游标
    public final Bitmap thumbPressedBitmap;
    //游标
    public final Bitmap thumbBitmapActive;


    public boolean dragging;
    public int touchSlop;
    /**
     * Id of the pointer whose x drives the thumb; INVALID_POINTER_ID marks none.
     */
    public int activePointerId = INVALID_POINTER_ID;
    public float touchX;
    public static final int INVALID_POINTER_ID = 255;
    public static final int ACTION_POINTER_UP = 6;
    public static final int ACTION_POINTER_INDEX_SHIFT = 8;
    /**
     * With ACTION_POINTER_INDEX_SHIFT this pulls the pointer index out of the action word in
     * onPointerUp, e.g. an action of 0x0106 gives index 1.
     */
    public static final int ACTION_POINTER_INDEX_MASK = 65280;
    public Thumb pressedThumb;


    /**
     * Pixel inset of the track at each end. onDraw sets it only when displayMode is 0, otherwise
     * it stays 0 and the track spans the whole width; touches before the first draw also use 0.
     */
    public float trackStart;
    public float basePadding;
    public final float thumbHalfHeight;
    public final float thumbHalfWidth;
    public final float thumbWidth;
    public final float lineThickness;
    public int textSize;
    public int labelPadding;

    /**
     * Shared by the background line and the active line. init fixes its top and bottom, and onDraw
     * rewrites left and right on each pass.
     */
    public RectF trackRect;

    public final static int BASE_PADDING_IN_DP = 0;
    public final static int VIEW_HEIGHT_IN_DP = 45;
    public final static int HEIGHT_IN_DP = 0;
    public final static int TEXT_SIZE_IN_SP = 12;
    public final static int LABEL_PADDING_IN_DP = 8;
    public final static int THUMB_PADDING_IN_DP = 8;
    public final static int TEXT_LATERAL_PADDING_IN_DP = 3;

    /**
     * 最小值
     */
    public T absoluteMinValue;
    /**
     * 最大值
     */
    public T absoluteMaxValue;
    /**
     * Selected positions as fractions of the range; the setters keep 0 <= normalizedMinValue <=
     * normalizedMaxValue <= 1.
     */
    public double normalizedMinValue = 0d;
    public double normalizedMaxValue = 1d;
    public NumberType numberType;
    /**
     * Cached doubles of the absolute bounds, refreshed by updateRangeFromValues whenever the
     * bounds change.
     */
    public double minDouble;
    public double maxDouble;

    public OnMonitorRangeSeekBarChangeListener<T> listener;

    public final static Integer DEFAULT_MINIMUM = 0;
    public final static Integer DEFAULT_MAXIMUM = 100;
    public final static int DEFAULT_COLOR = Color.argb(255, 51, 181, 229);

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public boolean singleThumb;
    public boolean notifyWhileDragging = false;
    public int displayMode;
    /**
     * Passed unchanged to onRangeSeekBarValuesSelected; -1 until setType is called.
     */
    public int selectedIndex = -1;

    // 秒数
    public int timeStart = 0;
    /**
     * Seconds shown by the left and right labels.
     */
    public int timeEnd = 0;
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    public TimeZone timeZone = new SimpleTimeZone(0, "UTC");
    /**
     * Formatter, zone and Date are reused and mutated by every ConvertTimeByLong call instead of
     * being allocated per label.
     */
    public Date date = new Date(0);

    public MonitorRangeSeekBar(final Context context) {
        super(context);
        lineThickness = 1.5f;
        // The bitmaps must be decoded before init and before the size fields below, which all come
        // from thumbBitmap.
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_monitor);
        thumbPressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_monitor_p);
        thumbBitmapActive = BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_monitor);
        thumbWidth = thumbBitmap.getWidth();
        thumbHalfWidth = 0.5f * thumbWidth;
        thumbHalfHeight = 0.5f * thumbBitmap.getHeight();
        init(context, null);
    }

    public MonitorRangeSeekBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        lineThickness = 1.5f;
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_monitor);
        thumbPressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_monitor_p);
        thumbBitmapActive = BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_monitor);
        thumbWidth = thumbBitmap.getWidth();
        thumbHalfWidth = 0.5f * thumbWidth;
        thumbHalfHeight = 0.5f * thumbBitmap.getHeight();
        init(context, attrs);
    }

    public MonitorRangeSeekBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineThickness = 1.5f;
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_monitor);
        thumbPressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_monitor_p);
        thumbBitmapActive = BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_monitor);
        thumbWidth = thumbBitmap.getWidth();
        thumbHalfWidth = 0.5f * thumbWidth;
        thumbHalfHeight = 0.5f * thumbBitmap.getHeight();
        init(context, attrs);
    }

    public boolean isNotifyWhileDragging() {
        return notifyWhileDragging;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public T getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    public T getAbsoluteMinValue() {
        return absoluteMinValue;
    }


    /**
     * 选择的最大值
     */
    public T getSelectedMaxValue() {
        // Maps the stored fraction back to a typed value, rounded to two decimals by
        // normalizedToValue.
        return normalizedToValue(normalizedMaxValue);
    }

    /**
     * 选择的最小值
     */
    public T getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    /**
     * Without attributes the range is 0..100. Otherwise the styleable min and max (integer or
     * float), singleThumb and the display type are read, and then the dp/sp sizes are turned into
     * pixels.
     */
    public final void init(final Context context, final AttributeSet attrs) {
        if (attrs == null) {
            setDefaultRange();
        } else {
            final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RangeSeekBar, 0, 0);
            setRangeValues(readNumberAttribute(array, R.styleable.RangeSeekBar_absoluteMinValue, DEFAULT_MINIMUM),
                    readNumberAttribute(array, R.styleable.RangeSeekBar_absoluteMaxValue, DEFAULT_MAXIMUM));
            singleThumb = array.getBoolean(R.styleable.RangeSeekBar_singleThumb, false);
            // readNumberAttribute returns an Integer unless the attribute holds a float, so the
            // type attribute has to be an integer for this cast.
            displayMode = (Integer)readNumberAttribute(array, R.styleable.RangeSeekBar_type, 0);
            array.recycle();
        }
        updateRangeFromValues();
        basePadding = ConvertUtils.dp2px(BASE_PADDING_IN_DP);
        textSize = ConvertUtils.sp2px(TEXT_SIZE_IN_SP);
        labelPadding = ConvertUtils.dp2px(LABEL_PADDING_IN_DP);
        float thickness =  ConvertUtils.dp2px(lineThickness);
        float viewHeight = ConvertUtils.dp2px(VIEW_HEIGHT_IN_DP);
        // Built while getWidth() is still 0, so only the vertical edges matter. At density 2 the
        // thickness is 3px and the height 90px, giving top 43.5 and bottom 46.5.
        trackRect = new RectF(trackStart, (viewHeight - thickness) / 2, getWidth() - trackStart, (viewHeight + thickness) / 2);
        setFocusable(true);
        setFocusableInTouchMode(true);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public final void setDefaultRange() {
        // Unchecked casts: with the default range T is effectively Integer.
        absoluteMinValue = (T)DEFAULT_MINIMUM;
        absoluteMaxValue = (T)DEFAULT_MAXIMUM;
        updateRangeFromValues();
    }

    public final void updateRangeFromValues() {
        minDouble = absoluteMinValue.doubleValue();
        maxDouble = absoluteMaxValue.doubleValue();
        // The class of the minimum alone decides the type that normalizedToValue returns. An
        // Integer min with a Float max yields Integer results.
        numberType = NumberType.fromNumber(absoluteMinValue);
    }

    /**
     * Returns an Integer default when the attribute is absent, a Float for float values, and an
     * Integer otherwise.
     */
    public final T readNumberAttribute(TypedArray attributes, int index, int defaultValue) {
        final TypedValue value = attributes.peekValue(index);
        if (value == null) {
            return (T)Integer.valueOf(defaultValue);
        }
        if (value.type == TypedValue.TYPE_FLOAT) {
            return (T)Float.valueOf(attributes.getFloat(index, defaultValue));
        }
        return (T)Integer.valueOf(attributes.getInteger(index, defaultValue));
    }

    /**
     * 设置时间范围
     * @param minValue
     * @param maxValue
     */
    public void setRangeValues(T minValue, T maxValue) {
        this.absoluteMinValue = minValue;
        this.absoluteMaxValue = maxValue;
        // The cast means maxValue must be an Integer here. It also becomes the right label's
        // seconds.
        this.timeEnd = (Integer)maxValue;
        updateRangeFromValues();
    }

    /**
     * 设置选中的最小值
     * @param value
     */
    public void setSelectedMinValue(T value) {
        // A zero-width range would divide by zero, so the position is pinned to the left end.
        if (0d == (maxDouble - minDouble)) {
            setNormalizedMinValue(0d);
        } else {
            setNormalizedMinValue(valueToNormalized(value));
        }
    }

    /**
     * 设置选中的最大值
     * @param value
     */
    public void setSelectedMaxValue(T value) {
        // The value is also kept as the left label's seconds. With range 0..3600, passing 900
        // stores 0.25 as the fraction.
        this.timeStart = (Integer)value;
        if (0d == (maxDouble - minDouble)) {
            setNormalizedMaxValue(1d);
        } else {
            setNormalizedMaxValue(valueToNormalized(value));
        }
    }

    /**
     * Selects the whole range, with the minimum set first so the maximum's clamp sees the lowest
     * minimum.
     */
    public void resetSelectedValues() {
        setSelectedMinValue(absoluteMinValue);
        setSelectedMaxValue(absoluteMaxValue);
    }

    public void setOnRangeSeekBarChangeListener(OnMonitorRangeSeekBarChangeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Uses 200px when the parent leaves the width unspecified. The height is 45dp, capped by
        // any height the parent imposes.
        int width = 200;
        if (View.MeasureSpec.UNSPECIFIED != View.MeasureSpec.getMode(widthMeasureSpec)) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = ConvertUtils.dp2px(VIEW_HEIGHT_IN_DP);
        if (View.MeasureSpec.UNSPECIFIED != View.MeasureSpec.getMode(heightMeasureSpec)) {
            height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        // The label colour; the paint is reused for all shapes drawn below, so each step sets its
        // own colour.
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_8d8d8d));
        paint.setAntiAlias(true);

        if (displayMode == 0) {
            // The thumb centre sits half a thumb in from each edge, so the bitmap is never clipped
            // at either end of the track.
            trackStart = basePadding + thumbHalfWidth;
            drawTimeLabels(canvas);
        }

        // draw seek bar background line
        trackRect.left = trackStart;
        trackRect.right = getWidth() - trackStart;

        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_767676));
        // Full-width background line.
        canvas.drawRoundRect(trackRect, 5, 5, paint);


        final boolean selectedValuesAreDefault = (this.getSelectedMinValue().equals(getAbsoluteMinValue())
                && this.getSelectedMaxValue().equals(getAbsoluteMaxValue()));

        final int colorToUseForButtonsAndHighlightedLine = DEFAULT_COLOR;

        // draw seek bar active range line
        trackRect.left = trackStart;
        // The active line always starts at the track start and ends at the thumb, so the minimum
        // never shows.
        trackRect.right = normalizedToPixel(normalizedMaxValue);

        paint.setColor(colorToUseForButtonsAndHighlightedLine);
        canvas.drawRect(trackRect, paint);

        // draw maximum thumb
        drawThumb(normalizedToPixel(normalizedMaxValue), Thumb.MAX.equals(pressedThumb), canvas, false);
    }



    public final void drawTimeLabels(Canvas canvas) {
        // Seconds become milliseconds for the formatter.
        String minS = ConvertTimeByLong(timeStart * 1000);
        String maxS = ConvertTimeByLong(timeEnd * 1000);
        int minSize = (int)paint.measureText(minS);
        float h = ConvertUtils.dp2px(lineThickness) + 0;
        // left
        paint.setColor(Color.WHITE);
        // Both labels occupy the band between the track line's lower half and the view bottom.
        Rect left = new Rect((int)trackStart * 2, (int)((h + getHeight()) / 2), minSize, getHeight());
        Paint.FontMetricsInt fontMetrics0 = paint.getFontMetricsInt();
        // Baseline derived from the rect's vertical extent and the font's ascent, descent and
        // bottom, so the text sits within that band.
        int baseline0 = (left.bottom + left.top - fontMetrics0.ascent + fontMetrics0.descent) / 2 - fontMetrics0.bottom;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(minS, left.centerX(), baseline0, paint);

        // right
        Rect right = new Rect((int)(getWidth() - minSize - trackStart), (int)((h + getHeight()) / 2), (int)(getWidth() - trackStart), getHeight());
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        int baseline = (right.bottom + right.top - fontMetrics.ascent + fontMetrics.descent) / 2 - fontMetrics.bottom;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(maxS, right.centerX(), baseline, paint);
    }

    public String ConvertTimeByLong(long timeLong) {
        // UTC keeps the output as elapsed time: 90000 ms gives "00:01:30", and 25 hours wraps to
        // "01:00:00".
        timeFormat.setTimeZone(timeZone);
        date.setTime(timeLong);
        return timeFormat.format(date);
    }

    /**
     * 绘制游标
     * @param screenCoord
     * @param pressed
     * @param canvas
     * @param promoteToFront
     */
    public final void drawThumb(float screenCoord, boolean pressed, Canvas canvas, boolean promoteToFront) {
        Bitmap buttonToDraw;
        if (promoteToFront) {
            buttonToDraw = thumbBitmapActive;
        } else {
            buttonToDraw = pressed ? thumbPressedBitmap : thumbBitmap;
        }

        // Centred vertically using the normal bitmap's height whichever bitmap is drawn; x is
        // shifted by half a width so the bitmap centre lands on screenCoord.
        int marginTop = (getHeight() - thumbBitmap.getHeight()) / 2;
        canvas.drawBitmap(buttonToDraw, screenCoord - thumbHalfWidth,  marginTop, paint);
    }

    public final float normalizedToPixel(double normalized) {
        // Width 400 and trackStart 20 give diff 360, so 0.5 maps to 200.
        float diff = getWidth() - 2 * trackStart;
        return (float)(trackStart + normalized * diff);
    }

    public final double pixelToNormalized(float pixel) {
        // A track with no width maps every x to 0. Otherwise the result is clamped: with the
        // numbers above, x 110 gives 90/360 = 0.25.
        if (this.getWidth() <= 2 * trackStart) {
            return 0d;
        } else {
            return Math.min(1d, Math.max(0d, (pixel - trackStart) / (this.getWidth() - 2 * trackStart)));
        }
    }

    /**
     * Converts a normalized value to a Number object in the value space between absolute minimum and maximum.
     * @param normalized
     * @return
     */
    @SuppressWarnings("unchecked")
    public final T normalizedToValue(double normalized) {
        // Range 0..3600 and 0.25 give 900.0, rounded to two decimals, then converted; integer
        // types truncate any remaining fraction.
        double v = minDouble + normalized * (maxDouble - minDouble);
        return (T)numberType.convert(Math.round(v * 100) / 100d);
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcel) {
        // Expects the Bundle built by onSaveInstanceState. The fractions are restored as saved,
        // without clamping.
        final Bundle bundle = (Bundle)parcel;
        super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
        normalizedMinValue = bundle.getDouble("MIN");
        normalizedMaxValue = bundle.getDouble("MAX");
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER", super.onSaveInstanceState());
        bundle.putDouble("MIN", normalizedMinValue);
        bundle.putDouble("MAX", normalizedMaxValue);
        return bundle;
    }


    /**
     * While true, move events drag the thumb immediately instead of waiting for touchSlop.
     */
    public void onStartTrackingTouch() {
        dragging = true;
    }

    public void onStopTrackingTouch() {
        dragging = false;
    }

    /**
     * 坐标是否是Thumb
     * @param normalizedThumbValue
     * @param touchX
     * @return
     */
    public final boolean isThumbAt(float touchX, double normalizedThumbValue) {
        // A touch counts as on the thumb within half a thumb width of its centre pixel.
        return Math.abs(touchX - normalizedToPixel(normalizedThumbValue)) <= thumbHalfWidth;
    }

    /**
     * 查询
     * @param touchX
     * @return
     */
    public final Thumb getThumbAt(float touchX) {
        // Only the maximum thumb is drawn, so the hidden minimum thumb is never picked.
        return isThumbAt(touchX, normalizedMaxValue) ? Thumb.MAX : null;
    }

    public final void disallowParentIntercept() {
        if (getParent() != null) {
            // Once a drag starts, the parent can no longer take over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            // A disabled bar returns false, so the gesture goes elsewhere.
            return false;
        }
        int pointerIndex;
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The last pointer in the event becomes the active one. A miss on the thumb falls
                // through to the default handling.
                activePointerId = ev.getPointerId(ev.getPointerCount() - 1);
                pointerIndex = ev.findPointerIndex(activePointerId);
                touchX = ev.getX(pointerIndex);
                pressedThumb = getThumbAt(touchX);
                if (pressedThumb == null) {
                    return super.onTouchEvent(ev);
                }
                setPressed(true);
                invalidate();
                onStartTrackingTouch();
                // Moves the thumb to the touched x straight away.
                moveSelectedThumb(ev);
                disallowParentIntercept();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    if (dragging) {
                        moveSelectedThumb(ev);
                    } else {
                        pointerIndex = ev.findPointerIndex(activePointerId);
                        final float x = ev.getX(pointerIndex);
                        // A drag starts only after moving more than touchSlop from touchX.
                        if (Math.abs(x - touchX) > touchSlop) {
                            setPressed(true);
                            invalidate();
                            onStartTrackingTouch();
                            moveSelectedThumb(ev);
                            disallowParentIntercept();
                        }
                    }
                    // This fires on every move while a thumb is held, even before the slop is
                    // crossed.
                    if (notifyWhileDragging && listener != null) {
                        listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A press without a drag is a tap, and the thumb jumps to the release x.
                // moveSelectedThumb changes nothing unless the maximum thumb was pressed.
                if (dragging) {
                    moveSelectedThumb(ev);
                    onStopTrackingTouch();
                    setPressed(false);
                } else {
                    onStartTrackingTouch();
                    moveSelectedThumb(ev);
                    onStopTrackingTouch();
                }
                pressedThumb = null;
                invalidate();
                if (listener != null) {
                    // Both callbacks fire on every release, the second with selectedIndex.
                    listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
                    listener.onRangeSeekBarValuesSelected(this, getSelectedMinValue(), getSelectedMaxValue(), selectedIndex);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                final int index = ev.getPointerCount() - 1;
                // A new pointer takes over, and its x resets the slop origin.
                touchX = ev.getX(index);
                activePointerId = ev.getPointerId(index);
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends the drag without any listener call.
                if (dragging) {
                    onStopTrackingTouch();
                    setPressed(false);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Consumes the rest of the gesture once it got past the hit test.
        return true;
    }

    public final void onPointerUp(MotionEvent ev) {
        // When the active pointer lifts, tracking moves to index 1 if index 0 lifted, else to
        // index 0.
        final int pointerIndex = (ev.getAction() & ACTION_POINTER_INDEX_MASK) >> ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            touchX = ev.getX(pointerIndex == 0 ? 1 : 0);
            activePointerId = ev.getPointerId(pointerIndex == 0 ? 1 : 0);
        }
    }

    /**
     * Only the maximum thumb moves; setNormalizedMaxValue keeps it between the minimum and 1.
     */
    public final void moveSelectedThumb(MotionEvent ev) {
        int pointerIndex = ev.findPointerIndex(activePointerId);
        double normalizedX = pixelToNormalized(ev.getX(pointerIndex));
        if (Thumb.MAX.equals(pressedThumb)) {
            setNormalizedMaxValue(normalizedX);
        }
    }

    /**
     * 游标类型
     */
    public static enum Thumb {
        MIN, MAX
    }

    /**
     * 设置数据类型
     */
    public static enum NumberType {

        LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

        /**
         * Checks the boxed class in order; unsupported classes throw IllegalArgumentException.
         */
        public static <E extends Number> NumberType fromNumber(E value) throws IllegalArgumentException {
            if (value instanceof Long) {
                return LONG;
            }
            if (value instanceof Double) {
                return DOUBLE;
            }
            if (value instanceof Integer) {
                return INTEGER;
            }
            if (value instanceof Float) {
                return FLOAT;
            }
            if (value instanceof Short) {
                return SHORT;
            }
            if (value instanceof Byte) {
                return BYTE;
            }
            if (value instanceof BigDecimal) {
                return BIG_DECIMAL;
            }
            throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
        }

        /**
         * Casts truncate toward zero and narrow types wrap, e.g. 300.0 as BYTE gives 44. Every
         * constant has a case, so the final throw is not reached for these seven.
         */
        public Number convert(double value) {
            switch (this) {
                case LONG:
                    return Long.valueOf((long)value);
                case DOUBLE:
                    return Double.valueOf(value);
                case INTEGER:
                    return Integer.valueOf((int)value);
                case FLOAT:
                    return Float.valueOf((float)value);
                case SHORT:
                    return Short.valueOf((short)value);
                case BYTE:
                    return Byte.valueOf((byte)value);
                case BIG_DECIMAL:
                    return BigDecimal.valueOf(value);
            }
            throw new InstantiationError("can't convert " + this + " to a Number object");
        }

    }

    /**
     * 设置数值改变监听器
     * @param <T>
     */
    public static interface OnMonitorRangeSeekBarChangeListener<T> {

        void onRangeSeekBarValuesChanged(MonitorRangeSeekBar<?> bar, T minValue, T maxValue);

        void onRangeSeekBarValuesSelected(MonitorRangeSeekBar<?> bar, T minValue, T maxValue, int index);

    }

    public int getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(int timeStart) {
        // The setters do not invalidate, so new label text shows on the next draw.
        this.timeStart = timeStart;
    }

    public int getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(int timeEnd) {
        this.timeEnd = timeEnd;
    }

    public void setType(int selectedIndex) {
        // Stores only the index passed to the selected callback; displayMode is not affected.
        this.selectedIndex = selectedIndex;
    }

    private void setNormalizedMinValue(double value) {
        // A requested value above the maximum is cut to it: 0.8 with a maximum of 0.6 stores 0.6.
        normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(value, this.normalizedMaxValue)));
        invalidate();
    }

    private void setNormalizedMaxValue(double value) {
        // A requested value below the minimum is raised to it: 0.1 with a minimum of 0.3 stores
        // 0.3, and 1.4 stores 1.
        normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(value, this.normalizedMinValue)));
        invalidate();
    }

    public final double valueToNormalized(T value) {
        if (0d == maxDouble - minDouble) {
            return 0d;
        }
        // The result is not clamped: range 0..100 maps 150 to 1.5, and the setters clamp it
        // afterwards.
        return (value.doubleValue() - minDouble) / (maxDouble - minDouble);
    }
}
