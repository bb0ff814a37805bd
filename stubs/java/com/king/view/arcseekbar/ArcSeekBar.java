// Stand-in for the unserved ArcSeekBar library (com.king.view.arcseekbar): only the members this app calls.
// A 270-degree arc with a thumb and a centre label; dragging or tapping along the arc sets the progress.
package com.king.view.arcseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ArcSeekBar extends View {

    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private final float density;
    private int max = 100;
    private int progress;
    private String labelText;
    private int normalColor = Color.LTGRAY;
    private int progressColor = 0xFF0B84FF;
    private int labelTextColor = Color.BLACK;
    private boolean showThumb = true;
    private boolean enabledDrag = true;
    private boolean enabledSingle = true;
    private OnChangeListener onChangeListener;
    private float downX;
    private float downY;
    private boolean dragging;

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public interface OnChangeListener {

        void onStartTrackingTouch(boolean isFingerUp);

        void onProgressChanged(float progress, float max, boolean fromUser);

        void onStopTrackingTouch(boolean isFingerUp);

        void onSingleTapUp();
    }

    public void setOnChangeListener(OnChangeListener listener) {
        onChangeListener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    public void setMax(int max) {
        this.max = max;
        setProgress(progress, false);
    }

    public void setLabelText(String text) {
        labelText = text;
        invalidate();
    }

    public void setLabelTextColor(int color) {
        labelTextColor = color;
        invalidate();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setShowThumb(boolean show) {
        showThumb = show;
        invalidate();
    }

    public void setEnabledDrag(boolean enabled) {
        enabledDrag = enabled;
    }

    public void setEnabledSingle(boolean enabled) {
        enabledSingle = enabled;
    }

    private void setProgress(int value, boolean fromUser) {
        progress = Math.max(0, Math.min(value, max));
        invalidate();
        if (onChangeListener != null) onChangeListener.onProgressChanged(progress, max, fromUser);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 8 * density;
        float size = Math.min(getWidth(), getHeight()) - stroke * 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arc.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(stroke);
        paint.setColor(normalColor);
        canvas.drawArc(arc, START_ANGLE, SWEEP_ANGLE, false, paint);
        float sweep = max > 0 ? SWEEP_ANGLE * progress / max : 0;
        paint.setColor(progressColor);
        canvas.drawArc(arc, START_ANGLE, sweep, false, paint);
        paint.setStyle(Paint.Style.FILL);
        if (showThumb) {
            double a = Math.toRadians(START_ANGLE + sweep);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx + (float) Math.cos(a) * size / 2, cy + (float) Math.sin(a) * size / 2, stroke, paint);
        }
        if (labelText != null) {
            paint.setColor(labelTextColor);
            paint.setTextSize(size / 4);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(labelText, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabledDrag && !enabledSingle) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (onChangeListener != null) onChangeListener.onStartTrackingTouch(false);
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > slop) dragging = true;
                if (dragging && enabledDrag) setProgress(progressAt(event.getX(), event.getY()), true);
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (!dragging && enabledSingle) {
                    setProgress(progressAt(event.getX(), event.getY()), true);
                    if (onChangeListener != null) onChangeListener.onSingleTapUp();
                } else if (onChangeListener != null) {
                    onChangeListener.onStopTrackingTouch(true);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (onChangeListener != null) onChangeListener.onStopTrackingTouch(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int progressAt(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        double fromStart = (angle - START_ANGLE + 720) % 360;
        if (fromStart > SWEEP_ANGLE) {
            fromStart = fromStart - SWEEP_ANGLE < (360 - SWEEP_ANGLE) / 2 ? SWEEP_ANGLE : 0;
        }
        return (int) Math.round(fromStart / SWEEP_ANGLE * max);
    }
}
