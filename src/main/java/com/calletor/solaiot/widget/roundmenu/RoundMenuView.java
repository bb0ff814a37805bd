/*
 * Draws a ring of equal pie sectors with optional icons, plus an optional center circle, and turns
 * touches into click and long-click callbacks by sector index. The constructor fills two lists of
 * per-sector colors and icons, sized to roundMenuNumber; the setters change them and request a
 * redraw. Small helpers recompute the geometry from the current size on every call, so onDraw and
 * indexOf always agree on the layout. During a touch, touchIndex marks the pressed menu for
 * highlighting, and the posted long-press runnable decides whether the release is a click or a
 * long-click end.
 */
package com.calletor.solaiot.widget.roundmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.widget.roundmenu.Interface.OnMenuClickListener;
import com.calletor.solaiot.widget.roundmenu.Interface.OnMenuLongClickListener;
import com.calletor.solaiot.widget.roundmenu.utils.DLMathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类含义: 环形菜单(遥控器方向键、云台方向键)。
 * 外圈按数量等分成扇形，从正上方开始顺时针编号 0、1、2…；中心菜单编号 -1。
 * 扇形图标以指向右方为准，按扇形所在方向旋转后绘制。
 */
public class RoundMenuView extends View {

    /**
     * Index used for the center menu. NONE_INDEX marks no target, including touches outside the
     * ring.
     */
    private static final int CORE_MENU_INDEX = -1;
    private static final int NONE_INDEX = -2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF outerRect = new RectF();

    // 中心菜单
    private boolean hasCoreMenu;
    private float coreMenuRoundRadius;
    private int coreMenuNormalBackgroundColor;
    private int coreMenuSelectedBackgroundColor;
    private int coreMenuStrokeColor;
    private float coreMenuStrokeSize;
    private Drawable coreMenuDrawable;

    // 外圈菜单
    private int roundMenuNumber;
    private float roundMenuDeviationDegree;
    private float roundMenuDistance;
    private boolean isDrawLineToCenter;
    private int roundMenuSelectedBackgroundColor;
    private int roundMenuStrokeColor;
    private float roundMenuStrokeSize;
    private final List<Integer> roundMenuColors = new ArrayList<>();
    private final List<Drawable> roundMenuDrawables = new ArrayList<>();

    private OnMenuClickListener onMenuClickListener;
    private OnMenuLongClickListener onMenuLongClickListener;

    /**
     * Set at ACTION_DOWN and not changed by moves, so the press stays with the first touched menu
     * even if the finger slides.
     */
    private int touchIndex = NONE_INDEX;
    private boolean isLongPressed = false;
    /**
     * Posted on press with the system long-press timeout. If it runs before release, the release
     * ends a long click instead of sending a click.
     */
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            isLongPressed = true;
            if (onMenuLongClickListener != null && touchIndex != NONE_INDEX) {
                onMenuLongClickListener.onMenuLongClick(touchIndex);
            }
        }
    };

    public RoundMenuView(Context context) {
        this(context, null);
    }

    public RoundMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float oneDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DLRoundMenuView, defStyleAttr, 0);
        hasCoreMenu = a.getBoolean(R.styleable.DLRoundMenuView_RMHasCoreMenu, true);
        // -1 means not set, and coreRadius then falls back to a third of the outer radius.
        // roundMenuDistance uses -1 the same way.
        coreMenuRoundRadius = a.getDimension(R.styleable.DLRoundMenuView_RMCoreMenuRoundRadius, -1);
        coreMenuNormalBackgroundColor = a.getColor(R.styleable.DLRoundMenuView_RMCoreMenuNormalBackgroundColor, Color.WHITE);
        coreMenuSelectedBackgroundColor = a.getColor(R.styleable.DLRoundMenuView_RMCoreMenuSelectedBackgroundColor, Color.parseColor("#E6E6E6"));
        coreMenuStrokeColor = a.getColor(R.styleable.DLRoundMenuView_RMCoreMenuStrokeColor, Color.parseColor("#D1D4DB"));
        coreMenuStrokeSize = a.getDimension(R.styleable.DLRoundMenuView_RMCoreMenuStrokeSize, oneDp);
        coreMenuDrawable = a.getDrawable(R.styleable.DLRoundMenuView_RMCoreMenuDrawable);

        // At least one sector, which keeps 360 divided by the count finite.
        roundMenuNumber = Math.max(1, a.getInt(R.styleable.DLRoundMenuView_RMRoundMenuNumber, 4));
        roundMenuDeviationDegree = a.getFloat(R.styleable.DLRoundMenuView_RMRoundMenuDeviationDegree, 0);
        roundMenuDistance = a.getDimension(R.styleable.DLRoundMenuView_RMRoundMenuDistance, -1);
        isDrawLineToCenter = a.getBoolean(R.styleable.DLRoundMenuView_RMIsDrawLineToCenter, true);
        int roundMenuNormalBackgroundColor = a.getColor(R.styleable.DLRoundMenuView_RMRoundMenuNormalBackgroundColor, Color.WHITE);
        roundMenuSelectedBackgroundColor = a.getColor(R.styleable.DLRoundMenuView_RMRoundMenuSelectedBackgroundColor, Color.parseColor("#E6E6E6"));
        roundMenuStrokeColor = a.getColor(R.styleable.DLRoundMenuView_RMRoundMenuStrokeColor, Color.parseColor("#D1D4DB"));
        roundMenuStrokeSize = a.getDimension(R.styleable.DLRoundMenuView_RMRoundMenuStrokeSize, oneDp);
        Drawable roundMenuDrawable = a.getDrawable(R.styleable.DLRoundMenuView_RMRoundMenuDrawable);
        a.recycle();

        // Every sector starts with the same background color and icon, and the index setters can
        // then change them one by one. Both lists are sized only here, so the index setters ignore
        // indexes outside 0..roundMenuNumber-1.
        for (int i = 0; i < roundMenuNumber; i++) {
            roundMenuColors.add(roundMenuNormalBackgroundColor);
            roundMenuDrawables.add(roundMenuDrawable);
        }
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    public void setOnMenuLongClickListener(OnMenuLongClickListener onMenuLongClickListener) {
        this.onMenuLongClickListener = onMenuLongClickListener;
    }

    public void setCoreMenuNormalBackgroundColor(int color) {
        coreMenuNormalBackgroundColor = color;
        invalidate();
    }

    public void setCoreMenuStrokeColor(int color) {
        coreMenuStrokeColor = color;
        invalidate();
    }

    public void setCoreMenuDrawable(Drawable drawable) {
        coreMenuDrawable = drawable;
        invalidate();
    }

    /**
     * 设置全部扇形的背景色
     */
    public void setRoundMenuColor(int color) {
        for (int i = 0; i < roundMenuColors.size(); i++) {
            roundMenuColors.set(i, color);
        }
        invalidate();
    }

    /**
     * 设置某个扇形的背景色
     */
    public void setRoundMenuColor(int index, int color) {
        if (index >= 0 && index < roundMenuColors.size()) {
            roundMenuColors.set(index, color);
            invalidate();
        }
    }

    /**
     * 设置全部扇形的图标
     */
    public void setRoundMenuDrawable(Drawable drawable) {
        for (int i = 0; i < roundMenuDrawables.size(); i++) {
            roundMenuDrawables.set(i, drawable);
        }
        invalidate();
    }

    /**
     * 设置某个扇形的图标
     */
    public void setRoundMenuDrawable(int index, Drawable drawable) {
        if (index >= 0 && index < roundMenuDrawables.size()) {
            roundMenuDrawables.set(index, drawable);
            invalidate();
        }
    }

    public void setRoundMenuStrokeColor(int color) {
        roundMenuStrokeColor = color;
        invalidate();
    }

    private float centerX() {
        return getWidth() / 2f;
    }

    private float centerY() {
        return getHeight() / 2f;
    }

    private float outerRadius() {
        // Inset by the stroke width so the sector outlines are not clipped at the view edge.
        return Math.min(getWidth(), getHeight()) / 2f - roundMenuStrokeSize;
    }

    private float coreRadius() {
        return coreMenuRoundRadius > 0 ? coreMenuRoundRadius : outerRadius() / 3f;
    }

    /**
     * 扇形中心方向，从正上方顺时针计
     */
    private float menuCenterDegree(int index) {
        // Example: with 4 sectors and no deviation, index 1 faces 90 degrees, to the right.
        return index * (360f / roundMenuNumber) + roundMenuDeviationDegree;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = centerX();
        float cy = centerY();
        float radius = outerRadius();
        float sweep = 360f / roundMenuNumber;
        outerRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        for (int i = 0; i < roundMenuNumber; i++) {
            // Canvas angles count from three o'clock, so 90 is subtracted. With 4 sectors, index 0
            // runs from -135 to -45, centered straight up.
            float start = menuCenterDegree(i) - sweep / 2f - 90f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(touchIndex == i ? roundMenuSelectedBackgroundColor : roundMenuColors.get(i));
            // Passing true fills a pie slice. The outline below draws lines to the center only
            // when isDrawLineToCenter is set.
            canvas.drawArc(outerRect, start, sweep, true, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(roundMenuStrokeSize);
            paint.setColor(roundMenuStrokeColor);
            canvas.drawArc(outerRect, start, sweep, isDrawLineToCenter, paint);
        }

        // By default icons sit midway between the center circle's edge and the outer edge: radius
        // 300 and core 100 give 200. Without a center menu the distance is half the radius.
        float distance = roundMenuDistance > 0 ? roundMenuDistance : (radius + (hasCoreMenu ? coreRadius() : 0)) / 2f;
        for (int i = 0; i < roundMenuNumber; i++) {
            Drawable drawable = roundMenuDrawables.get(i);
            if (drawable == null) {
                continue;
            }
            double radian = Math.toRadians(menuCenterDegree(i) - 90f);
            float x = cx + (float) (distance * Math.cos(radian));
            float y = cy + (float) (distance * Math.sin(radian));
            // Each icon is a square one third of the outer radius wide.
            int half = (int) (radius / 6f);
            canvas.save();
            // Rotating by the sector's canvas angle turns an icon drawn pointing right so that it
            // points outward. With 4 sectors, index 0 is rotated -90 and points up.
            canvas.rotate(menuCenterDegree(i) - 90f, x, y);
            drawable.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
            drawable.draw(canvas);
            canvas.restore();
        }

        // The center circle is drawn last so it covers the inner ends of the sectors.
        if (hasCoreMenu) {
            float core = coreRadius();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(touchIndex == CORE_MENU_INDEX ? coreMenuSelectedBackgroundColor : coreMenuNormalBackgroundColor);
            canvas.drawCircle(cx, cy, core, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(coreMenuStrokeSize);
            paint.setColor(coreMenuStrokeColor);
            canvas.drawCircle(cx, cy, core, paint);
            if (coreMenuDrawable != null) {
                int half = (int) (core / 2f);
                coreMenuDrawable.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
                coreMenuDrawable.draw(canvas);
            }
        }
    }

    /**
     * 触摸点所在菜单：-1 中心菜单，0..n-1 外圈扇形，圈外返回 NONE_INDEX
     */
    private int indexOf(float x, float y) {
        double distance = DLMathUtils.getDistanceFromTwoSpot(centerX(), centerY(), x, y);
        // The center check comes first, so a touch on the center never counts as a sector.
        if (hasCoreMenu && distance <= coreRadius()) {
            return CORE_MENU_INDEX;
        }
        if (distance > outerRadius()) {
            return NONE_INDEX;
        }
        float sweep = 360f / roundMenuNumber;
        double rotation = DLMathUtils.getRotationBetweenLines(centerX(), centerY(), x, y);
        // Removes the deviation and adds half a sweep so each sector starts at a multiple of the
        // sweep; the double modulo folds negatives into 0..360. Example with 4 sectors: rotation
        // 30 gives 75, which is index 0; rotation 350 gives 35, index 0; rotation 100 gives 145,
        // index 1.
        double relative = ((rotation - roundMenuDeviationDegree + sweep / 2f) % 360 + 360) % 360;
        // The final modulo keeps the result within 0..roundMenuNumber-1.
        return (int) (relative / sweep) % roundMenuNumber;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchIndex = indexOf(event.getX(), event.getY());
                if (touchIndex == NONE_INDEX) {
                    // Touches outside the ring are not consumed, so they can reach views
                    // underneath.
                    return false;
                }
                isLongPressed = false;
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPressRunnable);
                // After a long press, the release only ends it through onCancelMenuLongClick, and
                // no click is sent.
                if (isLongPressed) {
                    if (onMenuLongClickListener != null) {
                        onMenuLongClickListener.onCancelMenuLongClick();
                    }
                } else if (onMenuClickListener != null && touchIndex != NONE_INDEX) {
                    onMenuClickListener.onMenuClick(touchIndex);
                }
                resetTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel never clicks, but it still ends a long press that has already started.
                removeCallbacks(longPressRunnable);
                if (isLongPressed && onMenuLongClickListener != null) {
                    onMenuLongClickListener.onCancelMenuLongClick();
                }
                resetTouch();
                return true;
            default:
                return true;
        }
    }

    private void resetTouch() {
        // Clearing touchIndex removes the pressed highlight on the next draw.
        touchIndex = NONE_INDEX;
        isLongPressed = false;
        invalidate();
    }
}
