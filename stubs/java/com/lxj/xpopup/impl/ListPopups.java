// Stand-in for the unserved XPopup library (com.lxj.xpopup): the list popups behind
// XPopup.Builder.asBottomList / asCenterList / asAttachList (a title and one row per string).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Builds each list popup as a white vertical LinearLayout of plain TextView rows, with a centred
 * title on top when one is given. XPopup's own list popups instead inflate styled layouts around a
 * RecyclerView. Tapping a row dismisses the popup first, then passes the row's index and text to
 * the listener.
 */
public final class ListPopups {

    private ListPopups() {
    }

    public static BasePopupView bottom(Context context, final CharSequence title, final String[] data, final OnSelectListener listener) {
        return new BottomPopupView(context) {
            @Override
            protected void onCreate() {
                contentView.addView(list(this, title, data, listener));
            }
        };
    }

    public static BasePopupView center(Context context, final CharSequence title, final String[] data, final OnSelectListener listener) {
        return new CenterPopupView(context) {
            @Override
            protected void onCreate() {
                contentView.addView(list(this, title, data, listener));
            }
        };
    }

    public static BasePopupView attach(Context context, final String[] data, final int[] iconIds, final OnSelectListener listener) {
        return new AttachPopupView(context) {
            @Override
            protected void onCreate() {
                LinearLayout list = list(this, null, data, listener);
                contentView.addView(list);
                for (int i = 0; iconIds != null && i < iconIds.length && i < data.length; i++) {
                    ((TextView) list.getChildAt(i)).setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                }
            }
        };
    }

    static LinearLayout list(final BasePopupView popup, CharSequence title, final String[] data, final OnSelectListener listener) {
        Context context = popup.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleView.setPadding(pad, pad, pad, pad);
            list.addView(titleView);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = new TextView(context);
            row.setText(data[i]);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                popup.dismiss();
                if (listener != null) {
                    listener.onSelect(position, data[position]);
                }
            });
            list.addView(row);
        }
        return list;
    }
}
