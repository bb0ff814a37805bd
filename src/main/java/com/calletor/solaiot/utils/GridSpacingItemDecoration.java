/*
 * Adds spacing to a RecyclerView grid by computing each item's offsets from its adapter position
 * and column, splitting each gap so every column keeps the same width. With includeEdge the outer
 * border also gets the full spacing; without it only the gaps between items do.
 */
package com.calletor.solaiot.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * GridSpacingItemDecoration，用于设置网格布局Item间隔
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used as a divisor, so it must be non-zero and should equal the grid's column count.
     */
    public int spanCount;
    public int spacing;
    public boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the position alone, which assumes every item spans exactly one
        // column.
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left offsets 30, 20, 10 and
            // right offsets 10, 20, 30. Each inner gap is then 10 + 20 = 30, and each outer edge
            // is also 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // The same example gives left offsets 0, 10, 20 and right offsets 20, 10, 0, so the
            // outer sides are 0 and the inner gaps stay at 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
