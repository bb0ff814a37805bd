/*
 * Centered confirm-or-cancel popup for delete prompts. Setters store the title, body text and
 * confirm callback, and onCreate binds the views and applies the text before wiring the click
 * handlers. Confirm calls the optional ConfirmListener and then dismisses; cancel only dismisses.
 */
package com.calletor.solaiot.dialog.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CommonDeleteDialog extends CenterPopupView {

    public TextView titleView;

    public TextView contentView;

    public TextView confirmView;

    public TextView cancelView;

    public String title;

    public String content;

    public ConfirmListener confirmListener;

    public CommonDeleteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_delete_common;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        // initListener must run after initView, which assigns confirmView and cancelView; in the
        // other order, setOnClickListener would be called on null fields.
        initListener();
    }

    private void initListener() {
        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss; with no listener set, confirm simply closes
                // the popup.
                if (confirmListener != null) {
                    confirmListener.confirm();
                }
                dismiss();
            }
        });
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initView() {
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        // An empty or null title leaves the text the layout supplies. Content instead toggles
        // visibility, so an absent body takes no space.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(VISIBLE);
        } else {
            contentView.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public interface ConfirmListener {
        void confirm();
    }
}
