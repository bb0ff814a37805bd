// Stand-in for the unserved XPopup library (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

/**
 * Content under the builder's atView (above it when there is no room below), aligned to its left
 * edge, or centred on it when isCenterHorizontal; offsetY moves it down.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        if (anchor == null || contentView == null) {
            return;
        }
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationInWindow(self);
        anchor.getLocationInWindow(at);
        int anchorLeft = at[0] - self[0];
        int anchorTop = at[1] - self[1];
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int x = popupInfo.isCenterHorizontal ? anchorLeft + (anchor.getWidth() - w) / 2 : anchorLeft;
        x = Math.max(0, Math.min(x, getWidth() - w));
        int y = anchorTop + anchor.getHeight() + popupInfo.offsetY;
        if (y + h > getHeight() && anchorTop - h - popupInfo.offsetY >= 0) {
            y = anchorTop - h - popupInfo.offsetY;
        }
        contentView.layout(x, y, x + w, y + h);
    }
}
