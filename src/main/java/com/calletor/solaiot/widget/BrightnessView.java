/*
 * A horizontal brightness slider drawn as a rounded bar, with a lighter fill from the left edge
 * whose width is brightnessRate times the view width, plus a label and a percentage. Horizontal
 * drags change brightnessRate through onTouchEvent and updateBrightness, which clamp it to 0–1.
 * Each drag step and the release are reported to a BrightnessListener as an integer from 0 to 100,
 * and every touch event redraws the view. Constructors read styled attributes first and then call
 * init, which builds the shared Paint and RectF that all draw methods reuse.
 */
package com.calletor.solaiot.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.calletor.solaiot.R;

public class BrightnessView extends View {

    public Context context;
    /**
     * 亮度比率 ，这里取值区间 0-1
     */
    public double brightnessRate = 0f;

    public String label = "";

    public Paint paint;
    public int saveLayerId = 0;
    public RectF rect;


    /**
     * 圆角半径
     */
    public float radius = 40f;

    /**
     * 被选中的颜色(bright方块颜色)
     */
    public int brightColor = Color.parseColor("#ffffff");
    /**
     * 未选中的颜色
     */
    public int backgroundColor = Color.parseColor("#8F8F9090");

    /**
     * 是否显示文字(包括百分比)
     */
    public boolean isDrawTextBright = true;
    /**
     * 文字大小 15sp
     */
    public float textSize = 15;
    /**
     * 文字颜色
     */
    public int textColor = 0xff000000;
    public int textHeight = -1;

    /**
     * 是否绘制亮度图标
     */
    public boolean isDrawDrawableBright = true;
    public int brightnessColor = Color.DKGRAY;

    public BrightnessListener listener;

    /**
     * Label drawn on the left. It comes from the controlContent attribute, or from the brightness
     * string resource when that attribute is absent or empty.
     */
    public String controlContent;

    /**
     * X position of the previous touch event. It is reset on every move, so deltaX is only the
     * distance since the last move.
     */
    public float lastX;
    public float deltaX;

    public final void updateBrightness(){
        // Turns the drag distance into a rate change relative to the width, then clamps it: width
        // 400, rate 0.5 and deltaX 40 give (200 + 40) / 400 = 0.6.
        brightnessRate = (brightnessRate * getWidth() + deltaX) / getWidth();
        if(brightnessRate >= 1){
            brightnessRate = 1;
        }
        if(brightnessRate <= 0){
            brightnessRate = 0;
        }
    }

    /**
     * 初始化画笔属性
     */
    public final void init(Context context) {

        this.context = context;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        //抗抖动
        paint.setDither(true);

        rect = new RectF();

        // Lets onDraw run for this custom view.
        setWillNotDraw(false);

        // Transparent background, so only the rounded rectangle drawn in drawBackground is
        // visible.
        setBackgroundColor(0x00000000);

        // The text size is taken from the field here, so constructors must set textSize before
        // calling init.
        paint.setTextSize(textSize);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both dimensions use the same rule, so with no exact size the view defaults to a 100dp
        // square.
        int w = measureSize(widthMeasureSpec);
        int h = measureSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /**
     * 测量宽度和高度
     *
     * @param measureSpec the preferred dimensions
     */
    public final int measureSize(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            //match_parent或者是一个精确值
            result = size;
        } else {
            // Example: at density 2.0, 100dp becomes 200.5 and is cast to 200 px, and an AT_MOST
            // limit of 150 would give 150.
            int defaultSize = (int) dp2px(getResources(), 100);
            if (mode == MeasureSpec.AT_MOST) {
                //wrap_content
                result = Math.min(defaultSize, size);
            } else {
                result = defaultSize;
            }

        }
        return result;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draws into an offscreen layer so the SRC_ATOP fill in drawBright blends only with the
        // background drawn here. Restoring the layer also undoes the canvas translations made in
        // drawText.
        saveLayerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);

        //绘制背景
        drawBackground(canvas);

        //绘制亮度
        drawBright(canvas);

        //绘制文字和百分比
        drawText(canvas);

        canvas.restoreToCount(saveLayerId);
    }

    public final void drawBackground(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        rect.left = 0;
        rect.top = 0;
        rect.right = canvas.getWidth();
        rect.bottom = canvas.getHeight();
        // Must run before drawBright, because the fill is kept only where this rounded rectangle
        // has pixels.
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    /**
     * 绘制默认亮度
     */
    public final void drawBright(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        //取两层绘制交集。显示上层
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        paint.setColor(brightColor);

        rect.left = 0;
        rect.top = canvas.getHeight() - this.getHeight();
        // Fill width grows with the rate: a width of 400 and a rate of 0.25 give a right edge at
        // 100.
        rect.right = (int) (canvas.getWidth() * brightnessRate);
        rect.bottom = canvas.getHeight();
        canvas.drawRect(rect, paint);


        // Resets the transfer mode so the text in drawText is drawn normally over both layers.
        paint.setXfermode(null);
    }

    /**
     * 绘制文字和百分比
     */
    public final void drawText(Canvas canvas) {
        if (isDrawTextBright) {
            // Moves the origin to 15% of the width and half the height, so the label is centred on
            // that point.
            canvas.translate((float) (getWidth() * 0.15), getHeight() / 2);
            paint.setStyle(Paint.Style.FILL);
            String content = controlContent;
            paint.setColor(textColor);
            float contentWidth = paint.measureText(content);
            // Shifts the label left by half its width to centre it horizontally. Half of |ascent +
            // descent| lowers the baseline so the text is centred vertically.
            canvas.drawText(content, -contentWidth / 2, Math.abs(paint.ascent() + paint.descent()) / 2, paint);


            // This translation adds to the previous one, so the percentage is centred at 85% of
            // the width.
            canvas.translate((float) (getWidth() * 0.7), 0);
            paint.setStyle(Paint.Style.FILL);
            // The value is truncated, not rounded: a rate of 0.678 is shown as 67%.
            String contentRate = (int)(brightnessRate * 100) + "%";
            paint.setColor(textColor);
            float contentWidthRate = paint.measureText(contentRate);
            canvas.drawText(contentRate, -contentWidthRate / 2, Math.abs(paint.ascent() + paint.descent()) / 2, paint);
        }
    }


    public final void refresh() {
        refreshUI();
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Applies only the movement since the last event, then updates lastX so the next
                // move does not count the same distance twice.
                deltaX = event.getX() - lastX;
                updateBrightness();
                lastX = event.getX();
                if(listener != null){
                    // Reports the clamped rate scaled to 0–100 and truncated, the same value the
                    // percentage text shows.
                    listener.brightnessMove((int)(brightnessRate * 100));
                }
                break;
            case MotionEvent.ACTION_UP:
                if(listener != null){
                    listener.brightnessUp((int)(brightnessRate * 100));
                }
                break;
            default:
                break;
        }
        refresh();
        // Returns true for every event, including ACTION_DOWN, so the view keeps receiving the
        // move and up events of the gesture.
        return true;
    }

    public void refreshUI() {
        invalidate();
    }

    /**
     * 为控件添加 BrightnessListener
     */
    public void setBrightnessListener(BrightnessListener brightnessListener) {
        this.listener = brightnessListener;
    }

    /**
     * 设置当前亮度比率
     */
    public void setCurrentDrawBrightnessRate(double rate) {
        // The rate is stored as given. Clamping to 0–1 happens only in updateBrightness during a
        // drag, so callers should pass a value in that range.
        brightnessRate = rate;
        refresh();
    }

    public interface BrightnessListener {
        //这里取亮度值区间 0-100  亮度比率 * 100
        void brightnessUp(int currentBrightness);
        void brightnessMove(int currentBrightness);
    }


    //---------辅助方法----------//
    public float dp2px(Resources resources, float dp) {
        final float scale = resources.getDisplayMetrics().density;
        // Unlike the static overload, this adds 0.5 but does not truncate, so the result keeps its
        // fraction.
        return dp * scale + 0.5f;
    }

    /**
     * sp转px
     */
    public int sp2px(Context context, float val) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (val * scale + 0.5f);
    }

    /**
     * dp转化成px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public BrightnessView(Context context) {
        // This constructor leaves textSize at the raw field value of 15 px, while the attribute
        // constructor converts 15sp to pixels.
        super(context);
        controlContent = context.getString(R.string.brightness);
        init(context);
    }

    public BrightnessView(Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);
        // Sets the default text size in pixels, used when the attribute does not override it.
        textSize = sp2px(context, 15);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IosColumnBrightnessView);
        backgroundColor = a.getColor(R.styleable.IosColumnBrightnessView_iosColumnBrightnessView_setColorBackground, backgroundColor);
        brightColor = a.getColor(R.styleable.IosColumnBrightnessView_iosColumnBrightnessView_setColorBright, brightColor);
        radius = a.getDimension(R.styleable.IosColumnBrightnessView_iosColumnBrightnessView_setRadiusXY, radius);

        textSize = a.getDimension(R.styleable.IosColumnBrightnessView_iosColumnBrightnessView_setTextSize, textSize);
        textColor = a.getColor(R.styleable.IosColumnBrightnessView_iosColumnBrightnessView_setTextColor, textColor);
        textHeight = a.getInt(R.styleable.IosColumnBrightnessView_iosColumnBrightnessView_setTextHeight, textHeight);
        isDrawTextBright = a.getBoolean(R.styleable.IosColumnBrightnessView_iosColumnBrightnessView_setIsDrawTextBright, isDrawTextBright);
        isDrawDrawableBright = a.getBoolean(R.styleable.IosColumnBrightnessView_iosColumnBrightnessView_setIsDrawDrawableBright, isDrawDrawableBright);
        brightnessColor = a.getColor(R.styleable.IosColumnBrightnessView_iosColumnBrightnessView_setBrightnessColor, brightnessColor);

        controlContent = a.getString(R.styleable.IosColumnBrightnessView_controlContent);
        if(TextUtils.isEmpty(controlContent)){
           controlContent = context.getString(R.string.brightness);
        }

        a.recycle();
        // Called last so init applies the textSize read from the attributes to the paint.
        init(context);
    }
}
