/*
 * Paints a rounded rectangle with a shader and maps a touch position to a color. The pointer is
 * stored as fractions of the width and height. updateShader, onDraw, setColor and colorAtPointer
 * all convert through those fractions rather than pixels. Touches move the pointer and report
 * colorAtPointer to the listener; setColor runs the inverse mapping without calling the listener.
 */
package com.calletor.solaiot.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 渐变取色面板(圆角矩形)。
 * 默认是彩色面板：横向为色相 0-360，纵向从上到下饱和度由满到 0(变白)。
 * asBrightnessGradient 后是亮度面板：横向从白到黑。
 * 手指所在位置的颜色通过 OnColorChangedListener 回调，setColor 只移动指示点。
 */
public class ColorGradientView extends View {

    /**
     * Seven stops spaced evenly across the width, starting and ending at red, so the two edges
     * match.
     */
    private static final int[] HUE_COLORS = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF gradientRect = new RectF();

    private boolean isBrightness = false;
    private float radius = 0;
    private final float pointerRadius;

    /**
     * 指示点位置，占宽高的比例 0-1
     */
    private float pointerX = 0f;
    private float pointerY = 0f;

    private OnColorChangedListener onColorChangedListener;

    public ColorGradientView(Context context) {
        this(context, null);
    }

    public ColorGradientView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorGradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pointerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(pointerRadius / 3f);
        pointerPaint.setColor(Color.WHITE);
        pointerPaint.setShadowLayer(2f, 0f, 0f, Color.GRAY);
    }

    /**
     * 改为亮度面板(白到黑)
     */
    public void asBrightnessGradient() {
        isBrightness = true;
        // In brightness mode only the x position matters, and the pointer is drawn at mid-height.
        pointerY = 0.5f;
        // If the view has no size yet, the shader is not built here; onSizeChanged builds it once
        // the size is known.
        updateShader();
        invalidate();
    }

    /**
     * @param radius 圆角半径(px)
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener onColorChangedListener) {
        this.onColorChangedListener = onColorChangedListener;
    }

    /**
     * 把指示点移到该颜色在面板上的位置
     */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        if (isBrightness) {
            // Brightness is reversed along x because the panel runs from white on the left to
            // black on the right. Example: value 0.25 puts the pointer at 0.75.
            pointerX = 1f - hsv[2];
        } else {
            // Example: hue 120 and saturation 0.25 put the pointer a third of the way across and
            // three quarters of the way down.
            pointerX = hsv[0] / 360f;
            pointerY = 1f - hsv[1];
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    private void updateShader() {
        float w = getWidth();
        float h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        gradientRect.set(0, 0, w, h);
        if (isBrightness) {
            gradientPaint.setShader(new LinearGradient(0, 0, w, 0, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP));
        } else {
            Shader hue = new LinearGradient(0, 0, w, 0, HUE_COLORS, null, Shader.TileMode.CLAMP);
            // A vertical overlay running from transparent at the top to white at the bottom is
            // drawn over the hue strip, so colors wash out toward white lower down.
            Shader saturation = new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
            gradientPaint.setShader(new ComposeShader(hue, saturation, PorterDuff.Mode.SRC_OVER));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(gradientRect, radius, radius, gradientPaint);
        float x = pointerX * getWidth();
        float y = (isBrightness ? 0.5f : pointerY) * getHeight();
        canvas.drawCircle(x, y, pointerRadius, pointerPaint);
    }

    /**
     * 指示点处的颜色
     */
    private int colorAtPointer() {
        if (isBrightness) {
            float value = 1f - pointerX;
            return Color.HSVToColor(new float[]{0f, 0f, value});
        }
        // Hue is capped just under 360 at the right edge. Saturation falls from 1 at the top to 0
        // at the bottom, and value stays fixed at 1.
        float hue = Math.min(pointerX * 360f, 359.99f);
        float saturation = 1f - pointerY;
        return Color.HSVToColor(new float[]{hue, saturation, 1f});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // The position is clamped to 0..1, so dragging past the edges keeps reporting the edge
        // color.
        pointerX = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        pointerY = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        invalidate();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from intercepting the drag, for example a scrolling container
                // taking over a vertical move.
                getParent().requestDisallowInterceptTouchEvent(true);
            // ACTION_DOWN falls through to here so the first touch also reports a color.
            case MotionEvent.ACTION_MOVE:
                if (onColorChangedListener != null) {
                    onColorChangedListener.onColorChanged(this, colorAtPointer());
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP reports a final color. ACTION_CANCEL goes to the default branch
                // and gets no finish callback.
                if (onColorChangedListener != null) {
                    onColorChangedListener.onColorChangedFinish(this, colorAtPointer());
                }
                return true;
            default:
                return true;
        }
    }
}
