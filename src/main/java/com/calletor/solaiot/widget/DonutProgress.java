/*
 * Custom view that draws a ring progress indicator. The constructor reads styled attributes into
 * fields, initPainters copies them into the Paint objects, and onMeasure fixes the size and the
 * bottom-text offset. onDraw then draws, in order, the background circle, the finished arc, the
 * remaining arc, the centre text, the bottom text and the bitmap. After construction only
 * setProgress changes state; it wraps values above max and triggers a redraw.
 */
package com.calletor.solaiot.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.calletor.solaiot.R;

/**
 * 环形进度：已完成部分从起始角度顺时针画出，中间显示 前缀 + 进度 + 后缀 的文字(或固定文字)，
 * 可选底部文字和中心图片。进度超过最大值时取余。
 */
public class DonutProgress extends View {

    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint innerBottomTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Both rects get identical bounds on each draw and are reused, so onDraw allocates no new
     * rects.
     */
    private final RectF finishedOuterRect = new RectF();
    private final RectF unfinishedOuterRect = new RectF();

    /**
     * When max is positive, values above max wrap by remainder. For example, 250 with max 100
     * becomes 50, while exactly 100 stays 100 and draws a full ring.
     */
    private float progress;
    private int max;
    private int finishedStrokeColor;
    private int unfinishedStrokeColor;
    private int startingDegree;
    private float finishedStrokeWidth;
    private float unfinishedStrokeWidth;
    private int innerBackgroundColor;
    private String prefixText;
    private String suffixText;
    private String text;
    private float textSize;
    private int textColor;
    private String innerBottomText;
    private float innerBottomTextSize;
    private int innerBottomTextColor;
    /**
     * Set in onMeasure to a quarter of the measured height. onDraw uses it as the distance of the
     * bottom text's centre above the bottom edge.
     */
    private float innerBottomTextHeight;
    private boolean showText;
    /**
     * Decoded once in the constructor and drawn unscaled at the centre.
     */
    private Bitmap innerBitmap;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are 10dp strokes, 18sp text, a blue finished colour and a light grey unfinished
        // colour. The text and bottom-text colours fall back to the same blue.
        float defaultStrokeWidth = dp2px(10);
        float defaultTextSize = sp2px(18);
        int defaultFinishedColor = Color.rgb(66, 145, 241);
        int defaultUnfinishedColor = Color.rgb(204, 204, 204);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DonutProgress, defStyleAttr, 0);
        finishedStrokeColor = a.getColor(R.styleable.DonutProgress_donut_finished_color, defaultFinishedColor);
        unfinishedStrokeColor = a.getColor(R.styleable.DonutProgress_donut_unfinished_color, defaultUnfinishedColor);
        showText = a.getBoolean(R.styleable.DonutProgress_donut_show_text, true);
        // A resource id of 0 means the attribute is absent, so no bitmap is decoded.
        int drawableId = a.getResourceId(R.styleable.DonutProgress_donut_inner_drawable, 0);
        if (drawableId != 0) {
            innerBitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        }
        max = a.getInt(R.styleable.DonutProgress_donut_max, 100);
        progress = a.getFloat(R.styleable.DonutProgress_donut_progress, 0);
        finishedStrokeWidth = a.getDimension(R.styleable.DonutProgress_donut_finished_stroke_width, defaultStrokeWidth);
        unfinishedStrokeWidth = a.getDimension(R.styleable.DonutProgress_donut_unfinished_stroke_width, defaultStrokeWidth);
        textColor = a.getColor(R.styleable.DonutProgress_donut_text_color, defaultFinishedColor);
        textSize = a.getDimension(R.styleable.DonutProgress_donut_text_size, defaultTextSize);
        prefixText = a.getString(R.styleable.DonutProgress_donut_prefix_text);
        suffixText = a.getString(R.styleable.DonutProgress_donut_suffix_text);
        // An absent suffix becomes "%", so with no prefix the default text reads like "45%".
        if (suffixText == null) {
            suffixText = "%";
        }
        // When donut_text is set, onDraw shows it instead of the prefix, progress and suffix.
        text = a.getString(R.styleable.DonutProgress_donut_text);
        innerBackgroundColor = a.getColor(R.styleable.DonutProgress_donut_background_color, Color.TRANSPARENT);
        innerBottomTextSize = a.getDimension(R.styleable.DonutProgress_donut_inner_bottom_text_size, defaultTextSize);
        innerBottomTextColor = a.getColor(R.styleable.DonutProgress_donut_inner_bottom_text_color, defaultFinishedColor);
        innerBottomText = a.getString(R.styleable.DonutProgress_donut_inner_bottom_text);
        startingDegree = a.getInt(R.styleable.DonutProgress_donut_circle_starting_degree, 0);
        a.recycle();

        // Applies the same wrap as setProgress to the XML value. A max of 0 or less skips it,
        // which keeps a float remainder by zero from turning progress into NaN.
        if (max > 0 && progress > max) {
            progress %= max;
        }
        // Must come after the attribute reads, because it copies those fields into the paints.
        initPainters();
    }

    private void initPainters() {
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        innerBottomTextPaint.setColor(innerBottomTextColor);
        innerBottomTextPaint.setTextSize(innerBottomTextSize);

        finishedPaint.setColor(finishedStrokeColor);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(finishedStrokeWidth);

        unfinishedPaint.setColor(unfinishedStrokeColor);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(unfinishedStrokeWidth);

        innerCirclePaint.setColor(innerBackgroundColor);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (max > 0 && this.progress > max) {
            this.progress %= max;
        }
        // invalidate schedules onDraw and, like other view calls, must run on the UI thread.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses 100dp when the spec is unspecified, the smaller of 100dp and the limit
        // for AT_MOST, and the given size for EXACTLY. Width and height resolve independently, so
        // the view can be non-square.
        int defaultSize = (int) dp2px(100);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
        // This equals a quarter of the height. For example, a 300px tall view gives 75, which
        // centres the bottom text at 225px.
        innerBottomTextHeight = height - (height * 3f) / 4f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both arcs are inset by the wider stroke so the stroke stays inside the view. For
        // example, a 300px view with a 30px stroke gets a rect from 30 to 270.
        float delta = Math.max(finishedStrokeWidth, unfinishedStrokeWidth);
        finishedOuterRect.set(delta, delta, getWidth() - delta, getHeight() - delta);
        unfinishedOuterRect.set(delta, delta, getWidth() - delta, getHeight() - delta);

        // Radius of the filled background circle. With equal 30px strokes in a 300px wide view it
        // is (300 - 30 + 0) / 2 = 135. It uses only the width.
        float innerCircleRadius = (getWidth() - Math.min(finishedStrokeWidth, unfinishedStrokeWidth)
                + Math.abs(finishedStrokeWidth - unfinishedStrokeWidth)) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, innerCircleRadius, innerCirclePaint);

        // Sweep in degrees. For example, progress 25 of max 100 gives 90, and a max of 0 or less
        // draws no finished arc.
        float sweep = max > 0 ? progress / max * 360f : 0f;
        canvas.drawArc(finishedOuterRect, startingDegree, sweep, false, finishedPaint);
        // The remaining arc starts where the finished one ends, so together the two arcs cover 360
        // degrees.
        canvas.drawArc(unfinishedOuterRect, startingDegree + sweep, 360f - sweep, false, unfinishedPaint);

        if (showText) {
            // Progress is truncated, not rounded, so 49.9 shows as 49. A null prefix contributes
            // nothing.
            String content = text != null ? text
                    : (prefixText == null ? "" : prefixText) + (int) progress + suffixText;
            if (!TextUtils.isEmpty(content)) {
                // descent plus ascent is negative, so subtracting it moves the baseline down by
                // half the text height and centres the glyphs vertically.
                float textHeight = textPaint.descent() + textPaint.ascent();
                canvas.drawText(content, (getWidth() - textPaint.measureText(content)) / 2f,
                        (getHeight() - textHeight) / 2f, textPaint);
            }
            if (!TextUtils.isEmpty(innerBottomText)) {
                // Centres the bottom text on the line at three quarters of the height, using the
                // same ascent and descent centring as the main text.
                float bottomTextBaseline = getHeight() - innerBottomTextHeight
                        - (innerBottomTextPaint.descent() + innerBottomTextPaint.ascent()) / 2f;
                canvas.drawText(innerBottomText,
                        (getWidth() - innerBottomTextPaint.measureText(innerBottomText)) / 2f,
                        bottomTextBaseline, innerBottomTextPaint);
            }
        }

        // The bitmap is drawn last, so it covers any text beneath it.
        if (innerBitmap != null) {
            canvas.drawBitmap(innerBitmap, (getWidth() - innerBitmap.getWidth()) / 2f,
                    (getHeight() - innerBitmap.getHeight()) / 2f, null);
        }
    }

    /**
     * Both helpers convert using the current display metrics.
     */
    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
