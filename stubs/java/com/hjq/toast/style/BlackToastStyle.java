// Stand-in for the unserved Toaster library (com.hjq.toast): only the members this app calls.
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** White text on a rounded black box, near the bottom of the screen. */
public class BlackToastStyle {

    public View createView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setId(android.R.id.message);
        view.setTextColor(Color.WHITE);
        view.setTextSize(14);
        view.setGravity(Gravity.CENTER);
        int h = (int) (24 * density);
        int v = (int) (16 * density);
        view.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xEC000000);
        background.setCornerRadius(10 * density);
        view.setBackground(background);
        return view;
    }

    public int getGravity() {
        return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    public int getYOffset(Context context) {
        return (int) (64 * context.getResources().getDisplayMetrics().density);
    }
}
