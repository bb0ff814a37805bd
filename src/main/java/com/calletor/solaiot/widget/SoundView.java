/*
 * Draws a row of bars whose heights change at random, as a sound-level animation. Count, sizes,
 * colours and interval come from XML attributes read once in the constructor. onMeasure sizes the
 * view from them, and onSizeChanged puts a gradient shader on the shared paint. Each onDraw paints
 * a new random frame and schedules the next redraw after duration milliseconds.
 */
package com.calletor.solaiot.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.calletor.solaiot.R;

import java.util.Random;

public class SoundView extends View {
    /**
     * Defaults are 5 bars and 300 ms; barPadding, barWidth and barHeight are pixel sizes falling
     * back to 3, 5 and 15 px.
     */
    public int barCount, duration, barHeight, barPadding, barWidth;
    public int startColor,endColor;
    public Random random = new Random();
    public Paint paint;

    public SoundView(Context context) {
        this(context, null);
    }

    public SoundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, @Nullable AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SoundView);
        barCount = typedArray.getInt(R.styleable.SoundView_soundviewCount, 5);
        // Both colours fall back to the white resource, so without attributes the gradient is a
        // single colour.
        startColor = typedArray.getColor(R.styleable.SoundView_soundviewStartColor, context.getResources().getColor(R.color.white));
        endColor = typedArray.getColor(R.styleable.SoundView_soundviewEndColor, context.getResources().getColor(R.color.white));
        barPadding = typedArray.getDimensionPixelSize(R.styleable.SoundView_soundviewPadding, 3);
        barWidth = typedArray.getDimensionPixelOffset(R.styleable.SoundView_soundviewWidth, 5);
        barHeight = typedArray.getDimensionPixelOffset(R.styleable.SoundView_soundviewHeight, 15);
        duration = typedArray.getInt(R.styleable.SoundView_soundviewDuration, 300);
        typedArray.recycle();

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(startColor);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < barCount; i++) {
            // nextInt needs a positive bound, so barHeight must be at least 2; value is a
            // half-height from 0 to barHeight/2 - 1, drawn above and below the vertical midline.
            int value = random.nextInt(barHeight / 2);
            // Example with defaults: bar 2 spans x 16 to 21 and, with value 4, y 3 to 11, each
            // plus padding.
            int leftL = i * (barWidth + barPadding) + getPaddingLeft();
            int leftT = barHeight / 2 - value + getPaddingTop();
            int leftR = getPaddingLeft() + i * (barPadding + barWidth) + barWidth;
            int leftB = barHeight / 2 + value + getPaddingTop();
            canvas.drawRect(leftL, leftT, leftR, leftB, paint);
        }
        // Scheduling here keeps the loop going with a new random frame every duration ms.
        postInvalidateDelayed(duration);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs; width leaves padding before, between and after bars, e.g. 5*5
        // + 3*6 = 43 px with defaults, and height adds top padding twice.
        setMeasuredDimension(barWidth * barCount + barPadding * (barCount + 1), barHeight + getPaddingTop() * 2);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With defaults, (43 - 12) / 5 = 6 px; the gradient runs from the top-left to (itemWidth,
        // height), and CLAMP keeps endColor past that end.
        int itemWidth = (getWidth() - barPadding * (barCount - 1)) / barCount;
        LinearGradient linearGradient = new LinearGradient(0, 0, itemWidth, getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
    }
}
