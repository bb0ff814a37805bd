/*
 * A pulsing ripple: a filled core circle with concentric rings that keep spreading outward and
 * fading. Each ring is kept by index in the parallel lists alphas and radii, which start with one
 * ring. Every onDraw draws the rings, advances them, adds a new ring or drops the oldest, and then
 * draws the core on top. While diffusing is true, onDraw calls invalidate again to drive the next
 * frame. The overridden invalidate only passes through while the window has focus, and
 * onWindowFocusChanged restarts drawing when focus returns.
 */
package com.calletor.solaiot.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calletor.solaiot.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 水波纹效果
 */
public class DiffuseView extends View {

    public Paint paint;
    public int color = getResources().getColor(R.color.color_deebf7);
    public int coreColor = getResources().getColor(R.color.color_cbe1f6);
    public float coreRadius = 120;  //内核半径
    public int diffuseWidth = 3;	//扩散宽度
    public Integer maxWidth = 180;//最大扩散宽度
    public int diffuseSpeed = 2;// 扩散速度
    public boolean diffusing = false;// 是否在扩散

    /**
     * Alpha of each ring, matched by index to radii. Both lists must always keep the same length.
     */
    public List<Integer> alphas = new ArrayList<Integer>();
    public List<Integer> radii = new ArrayList<Integer>();

    public DiffuseView(Context context) {
        this(context, null);
    }

    public DiffuseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public DiffuseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DiffuseView, defStyle, 0);
        color = ta.getColor(R.styleable.DiffuseView_diffuse_color, color);
        coreColor = ta.getColor(R.styleable.DiffuseView_diffuse_coreColor, coreColor);
        coreRadius = ta.getFloat(R.styleable.DiffuseView_diffuse_coreRadius, coreRadius);
        diffuseWidth = ta.getInt(R.styleable.DiffuseView_diffuse_width, diffuseWidth);
        maxWidth = ta.getInt(R.styleable.DiffuseView_diffuse_maxWidth, maxWidth);
        diffuseSpeed = ta.getInt(R.styleable.DiffuseView_diffuse_speed, diffuseSpeed);
        ta.recycle();
    }

    public final void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        alphas.add(180);
        radii.add(0);
    }

    @Override
    public void invalidate() {
        // Frames are only requested while the window has focus, which pauses the self-repeating
        // loop in onDraw. onWindowFocusChanged resumes it.
        if(hasWindowFocus()) {
            super.invalidate();
        }
    }

    public boolean isDiffuse(){
        return diffusing;
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setColor(color);
        for (int i = 0, size = alphas.size(); i < size; i++) {
            Integer alpha = alphas.get(i);
            paint.setAlpha(alpha);
            Integer radius = radii.get(i);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, coreRadius + radius, paint);
            if (alpha > 0 && radius < maxWidth) {
                // Fades by diffuseSpeed but never below 1. A ring from 180 alpha at speed 2 ends
                // at radius 180 with alpha 1 after 90 frames, and then stops changing.
                alphas.set(i, alpha - diffuseSpeed > 0 ? alpha - diffuseSpeed : 1);
                radii.set(i, radius + diffuseSpeed);
            }
        }
        // Starts a new ring once the newest reaches maxWidth / diffuseWidth, using integer
        // division. With the defaults, 180 / 3 = 60, which takes 30 frames at speed 2.
        // diffuseWidth must not be zero.
        if (radii.get(radii.size() - 1) >= (maxWidth / diffuseWidth)) {
            alphas.add(180);
            radii.add(0);
        }

        // Removes the oldest ring once there are 10, so no more than 9 remain after each frame.
        if (radii.size() >= 10) {
            radii.remove(0);
            alphas.remove(0);
        }
        paint.setAlpha(150);
        paint.setColor(coreColor);
        // The core is drawn last so it covers the inner part of every ring.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, coreRadius, paint);

        if (diffusing) {
            invalidate();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if(hasWindowFocus) {
            invalidate();
        }
    }

    public void setColor(int color) {
        // These setters only store the value, which takes effect on the next frame that is drawn.
        this.color = color;
    }

    public void setCoreColor(int coreColor) {
        this.coreColor = coreColor;
    }

    public void setCoreRadius(int coreRadius) {
        this.coreRadius = coreRadius;
    }

    public void setDiffuseWidth(int diffuseWidth) {
        this.diffuseWidth = diffuseWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public void setDiffuseSpeed(int diffuseSpeed) {
        this.diffuseSpeed = diffuseSpeed;
    }

    public void start() {
        diffusing = true;
        invalidate();
    }

    public void stop() {
        // Clears the rings back to one ring at radius 0 so the next start begins from the core
        // again.
        diffusing = false;
        radii.clear();
        alphas.clear();
        alphas.add(180);
        radii.add(0);
        invalidate();
    }

}
