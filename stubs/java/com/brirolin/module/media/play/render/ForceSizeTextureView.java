// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.brirolin.module.media.play.render;

import android.content.Context;
import android.view.TextureView;

/** A TextureView that measures to the width and height it is given, once set. */
public class ForceSizeTextureView extends TextureView {
    private int customWidth;
    private int customHeight;

    public ForceSizeTextureView(Context context) {
        super(context);
    }

    public void setCustomWidth(int width) {
        customWidth = width;
        requestLayout();
    }

    public void setCustomHeight(int height) {
        customHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (customWidth > 0 && customHeight > 0) {
            setMeasuredDimension(customWidth, customHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
