/*
 * Draws the index letters as a vertically centered column near the left or right edge and maps
 * touches back to a letter. onDraw computes itemHeight and startY, and onTouchEvent reads them to
 * turn a y position into an index, so touches are ignored until the first draw. The touch handler
 * stores currentIndex and currentY. onDraw uses them to push the letters near the finger sideways
 * and enlarge them. Releasing resets both to -1, which turns the wave off.
 */
package com.calletor.solaiot.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.calletor.solaiot.R;

/**
 * 字母索引侧边栏：竖排 A-Z 和 #，手指按住时当前字母及附近字母按波形向内偏移并放大，
 * 选中的索引通过 OnSelectIndexItemListener 回调(lazy_respond 为 true 时只在抬起时回调)。
 */
public class WaveSideBar extends View {

    public static final int POSITION_RIGHT = 0;
    public static final int POSITION_LEFT = 1;

    public static final int TEXT_ALIGN_CENTER = 0;
    public static final int TEXT_ALIGN_LEFT = 1;
    public static final int TEXT_ALIGN_RIGHT = 2;

    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final String[] indexItems = DEFAULT_INDEX_ITEMS;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int textColor;
    private float textSize;
    private float maxOffset;
    private int sideBarPosition;
    private int textAlignment;
    private boolean lazyRespond;

    /**
     * Stays -1 while no finger is down; otherwise holds the letter last selected, which is drawn
     * in black.
     */
    private int currentIndex = -1;
    /**
     * Raw y of the finger, or -1 when released. The wave is centered on this rather than on a
     * letter, so it moves smoothly between letters.
     */
    private float currentY = -1;
    private float itemHeight;
    private float startY;

    private OnSelectIndexItemListener onSelectIndexItemListener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveSideBar, defStyleAttr, 0);
        lazyRespond = a.getBoolean(R.styleable.WaveSideBar_sidebar_lazy_respond, false);
        textColor = a.getColor(R.styleable.WaveSideBar_sidebar_text_color, Color.GRAY);
        textSize = a.getDimension(R.styleable.WaveSideBar_sidebar_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        maxOffset = a.getDimension(R.styleable.WaveSideBar_sidebar_max_offset,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics()));
        sideBarPosition = a.getInt(R.styleable.WaveSideBar_sidebar_position, POSITION_RIGHT);
        textAlignment = a.getInt(R.styleable.WaveSideBar_sidebar_text_alignment, TEXT_ALIGN_CENTER);
        a.recycle();

        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener onSelectIndexItemListener) {
        this.onSelectIndexItemListener = onSelectIndexItemListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        itemHeight = fontMetrics.bottom - fontMetrics.top;
        float barHeight = itemHeight * indexItems.length;
        startY = (getHeight() - barHeight) / 2f;

        // The width of "W" serves as the column width, both for the inset from the padded edge and
        // for the alignment shifts below.
        float barWidth = paint.measureText("W");
        float baseX;
        if (sideBarPosition == POSITION_LEFT) {
            baseX = getPaddingLeft() + barWidth;
        } else {
            baseX = getWidth() - getPaddingRight() - barWidth;
        }
        if (textAlignment == TEXT_ALIGN_LEFT) {
            paint.setTextAlign(Paint.Align.LEFT);
            // Left-aligned text moves the anchor half a column left so the text starts at the
            // column's left edge. Right alignment does the mirror image.
            baseX -= barWidth / 2f;
        } else if (textAlignment == TEXT_ALIGN_RIGHT) {
            paint.setTextAlign(Paint.Align.RIGHT);
            baseX += barWidth / 2f;
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
        }

        for (int i = 0; i < indexItems.length; i++) {
            float itemCenterY = startY + itemHeight * i + itemHeight / 2f;
            float offset = 0;
            float scale = 1f;
            if (currentIndex != -1 && currentY >= 0) {
                // Distance is measured in item heights, and ratio falls from 1 at the finger to 0
                // at four items away. Example: two items away gives ratio 0.5, which means half of
                // maxOffset and 1.5 times the text size. A letter at the finger moves the full
                // maxOffset and doubles in size.
                float distance = Math.abs(currentY - itemCenterY) / itemHeight;
                float ratio = Math.max(0f, 1f - distance / 4f);
                offset = maxOffset * ratio;
                scale = 1f + ratio;
            }
            paint.setTextSize(textSize * scale);
            paint.setColor(i == currentIndex ? Color.BLACK : textColor);
            // The offset points toward the inside of the screen: rightward for a left bar,
            // leftward for a right bar.
            float x = sideBarPosition == POSITION_LEFT ? baseX + offset : baseX - offset;
            // Centers each letter vertically on its slot using the font metrics read at the base
            // text size.
            float baseline = itemCenterY - (fontMetrics.top + fontMetrics.bottom) / 2f;
            canvas.drawText(indexItems[i], x, baseline, paint);
        }
        // Restores the base size and color so the next pass, including the measurement of "W",
        // starts from the unscaled paint.
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // itemHeight is still 0 before the first onDraw, so there is no layout to map the touch
        // onto.
        if (itemHeight <= 0) {
            return false;
        }
        float y = event.getY();
        // Example: with startY 100 and itemHeight 20, y 145 gives index 2, the letter C. A y above
        // startY gives a negative index.
        int index = (int) Math.floor((y - startY) / itemHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (index < 0 || index >= indexItems.length) {
                    // A press outside the letter column is not consumed, so the gesture can go to
                    // other views.
                    return false;
                }
                currentY = y;
                selectIndex(index, !lazyRespond);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The wave keeps following the finger even past the ends of the column, while the
                // selection stays on the last valid letter.
                currentY = y;
                if (index >= 0 && index < indexItems.length) {
                    selectIndex(index, !lazyRespond);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In lazy mode moves only update currentIndex, so the letter under the finger at
                // release or cancel is reported once here.
                if (lazyRespond && currentIndex != -1 && onSelectIndexItemListener != null) {
                    onSelectIndexItemListener.onSelectIndexItem(indexItems[currentIndex]);
                }
                currentIndex = -1;
                currentY = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void selectIndex(int index, boolean notify) {
        // Repeated events on the same letter are dropped. In immediate mode the listener therefore
        // fires once per letter change, not once per move event.
        if (index == currentIndex) {
            return;
        }
        currentIndex = index;
        if (notify && onSelectIndexItemListener != null) {
            onSelectIndexItemListener.onSelectIndexItem(indexItems[index]);
        }
        invalidate();
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
