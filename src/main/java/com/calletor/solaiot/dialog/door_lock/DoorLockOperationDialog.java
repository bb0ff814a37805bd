/*
 * Centered confirmation popup with an optional custom title; tapping the confirm view calls the
 * listener, if any, and then closes the popup.
 */
package com.calletor.solaiot.dialog.door_lock;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.CenterPopupView;

public class DoorLockOperationDialog extends CenterPopupView {
    public TextView titleView;
    public TextView confirmView;
    /**
     * Read only once, in initView, so setTitle has an effect only if called before the popup is
     * created; a null or empty title leaves the layout's own text.
     */
    public String title;
    public ConfirmListener confirmListener;

    public DoorLockOperationDialog(@NonNull Context context) {
        super(context);
    }

    public interface ConfirmListener {
        void confirmDialog();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_door_lock_operation;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    private void initListener() {
        confirmView.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.confirmDialog();
            }
            // Runs after the callback returns, and also when no listener was set, so confirm
            // always closes the popup.
            dismiss();
        });
    }

    private void initView() {
        titleView = findViewById(R.id.tv_title);
        confirmView = findViewById(R.id.tv_confirm);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
