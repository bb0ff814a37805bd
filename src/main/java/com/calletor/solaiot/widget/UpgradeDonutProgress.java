/*
 * Draws a full background ring, then a rounded-cap arc for progress/max starting at twelve
 * o'clock, then an optional icon in the middle, all fitted to the largest centered square in the
 * view. setMax, setProgress and setArrowhead only store a value and request a redraw. onDraw
 * recomputes the geometry from the current size each time.
 */
package com.calletor.solaiot.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;

/**
 * 升级进度环：底环上顺时针从顶部画出已完成部分，中心画箭头图标。
 */
public class UpgradeDonutProgress extends View {

    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();

    /**
     * setProgress clamps this against the max in effect at that call, so set the max before the
     * progress.
     */
    private int progress = 0;
    private int max = 100;
    private final float strokeWidth;
    private Drawable arrowhead;

    public UpgradeDonutProgress(Context context) {
        this(context, null);
    }

    public UpgradeDonutProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeDonutProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());

        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeCap(Paint.Cap.ROUND);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setColor(ContextCompat.getColor(context, R.color.color_0B84FF));

        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setColor(ContextCompat.getColor(context, R.color.color_f3f5f7));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // Example: with max 100, setProgress(130) stores 100 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    /**
     * @param resId 中心箭头图标
     */
    public void setArrowhead(@DrawableRes int resId) {
        arrowhead = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        // The rect is inset by half the stroke on every side so the stroke stays inside the square
        // instead of being clipped at the edges.
        ringRect.set(left + half, top + half, left + size - half, top + size - half);

        canvas.drawArc(ringRect, 0, 360, false, unfinishedPaint);
        // Example: progress 25 of 100 gives a 90 degree sweep. A max of zero or less draws no arc
        // instead of dividing by it.
        float sweep = max > 0 ? 360f * progress / max : 0f;
        // Canvas angles start at three o'clock, so -90 makes the arc begin at the top and run
        // clockwise.
        canvas.drawArc(ringRect, -90, sweep, false, finishedPaint);

        if (arrowhead != null) {
            // The icon is a square half the ring's size, centered in the view.
            int iconSize = (int) (size / 2f);
            int iconLeft = (getWidth() - iconSize) / 2;
            int iconTop = (getHeight() - iconSize) / 2;
            arrowhead.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize);
            arrowhead.draw(canvas);
        }
    }
}
