/*
 * Displays the drawable through an image matrix that only this class edits. fitCenter sets the
 * base fit, onScale zooms around the fingers, and onTouchEvent pans with the pointer centroid.
 * Each zoom or pan runs keepInBounds before setImageMatrix. An image larger than the view then
 * never leaves an edge gap, and a smaller one stays centered. baseScale, set by fitCenter, is the
 * zoom floor and the unit for the 4x ceiling.
 */
package com.calletor.solaiot.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放图片：图片先按比例居中放满，双指缩放(1 到 4 倍)，放大后单指拖动，
 * 拖动不超出图片边缘。
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private float baseScale = 1f;
    private float lastX;
    private float lastY;
    /**
     * Pointer count of the previous event. A change resets lastX and lastY, so adding or lifting a
     * finger does not make the image jump.
     */
    private int lastPointerCount;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // The scale is clamped between baseScale and four times it, then the factor is
                // recomputed from the clamped target. Example: baseScale 0.5, current 1.8 and a
                // pinch factor of 1.2 give 2.16, which is clamped to 2.0, so the applied factor is
                // about 1.11.
                float target = Math.max(baseScale, Math.min(current * factor, baseScale * MAX_SCALE));
                factor = target / current;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInBounds();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    private void fitCenter() {
        Drawable drawable = getDrawable();
        // Returns early when the view has no size or the drawable has no intrinsic size. A
        // drawable set before layout is fitted later by onSizeChanged.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float dw = drawable.getIntrinsicWidth();
        float dh = drawable.getIntrinsicHeight();
        // Example: a 1000 x 500 image in a 500 x 500 view gets baseScale 0.5, is drawn at 500 x
        // 250 and is shifted down 125 px to center it.
        baseScale = Math.min(getWidth() / dw, getHeight() / dh);
        // reset drops any earlier zoom and pan, so a new drawable or view size always starts at
        // the base fit.
        matrix.reset();
        matrix.postScale(baseScale, baseScale);
        matrix.postTranslate((getWidth() - dw * baseScale) / 2f, (getHeight() - dh * baseScale) / 2f);
        setImageMatrix(matrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Reading only the x scale is enough because this class applies only equal x and y scaling
        // plus translation to the matrix.
        return values[Matrix.MSCALE_X];
    }

    /**
     * 图片比视图大时不留空边，比视图小时居中
     */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (rect.width() <= getWidth()) {
            // Example: in a 500 px wide view, a 400 px wide image with left 30 gets dx 20, which
            // lands it at 50 so it is centered.
            dx = (getWidth() - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            // A larger image with a gap on the left is pulled back to the edge; the next branch
            // does the same for a gap on the right.
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        int pointerCount = event.getPointerCount();
        float x = 0;
        float y = 0;
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        // Averaging all pointers lets the pan follow the midpoint of a two-finger gesture as well
        // as a single finger.
        x /= pointerCount;
        y /= pointerCount;
        if (pointerCount != lastPointerCount) {
            lastX = x;
            lastY = y;
            lastPointerCount = pointerCount;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Panning happens only when zoomed past the base fit and only while no pinch is in
                // progress.
                if (!scaleDetector.isInProgress() && currentScale() > baseScale) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    keepInBounds();
                    setImageMatrix(matrix);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zero forces the first event of the next gesture to reset lastX and lastY.
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        return true;
    }
}
