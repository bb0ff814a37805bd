/*
 * Fills a bar from the left edge whose width is the progress percentage of the view width.
 * setProgress is the only input: it clamps to 0..100, chooses visibility and requests a redraw.
 */
package com.calletor.solaiot.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;

/**
 * 网页加载进度条：按 0-100 的进度从左画到右，加载完成(100)后隐藏，重新加载时再显示。
 */
public class WebViewProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress = 0;

    public WebViewProgressBar(Context context) {
        this(context, null);
    }

    public WebViewProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(ContextCompat.getColor(context, R.color.color_0B84FF));
    }

    public void setProgress(int newProgress) {
        progress = Math.max(0, Math.min(newProgress, 100));
        // Reaching 100 hides the bar with GONE, which frees its layout space. Any later value
        // below 100 shows it again, for example when the next page starts loading.
        setVisibility(progress >= 100 ? GONE : VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 1080 px wide bar at progress 40 fills 432 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
