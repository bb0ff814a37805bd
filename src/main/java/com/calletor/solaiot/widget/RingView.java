/*
 * Draws one full circle stroke centered in the view and sized to its shorter side. The only
 * changing state is the paint color: setUnfinishedStrokeColor replaces it and asks for a redraw,
 * and onDraw reads it.
 */
package com.calletor.solaiot.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * 色环：一个整圆环，颜色由 setUnfinishedStrokeColor 设置(双色灯按亮度改变透明度)。
 */
public class RingView extends View {

    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float strokeWidth;

    public RingView(Context context) {
        this(context, null);
    }

    public RingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke width is 12dp, converted to pixels once. onDraw also uses it to inset the
        // circle.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setColor(Color.parseColor("#FFB025"));
    }

    public void setUnfinishedStrokeColor(@ColorInt int color) {
        unfinishedPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Subtracting the stroke keeps the whole stroke inside the view. Example: a 100 px square
        // with a 36 px stroke gets radius 32, so the stroke spans 14 to 50 px from the center.
        float radius = (Math.min(getWidth(), getHeight()) - strokeWidth) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, unfinishedPaint);
    }
}
