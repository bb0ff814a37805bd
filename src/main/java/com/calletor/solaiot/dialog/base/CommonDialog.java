/*
 * General two-button centered popup whose title, body, button labels and button visibility are all
 * set through setters before display. onCreate finds the views, applies the stored values, then
 * attaches click handlers. Each button calls its optional listener and then dismisses. The values
 * are read only during onCreate, so changing them afterwards does not update the views already
 * shown.
 */
package com.calletor.solaiot.dialog.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CommonDialog extends CenterPopupView {

    public TextView titleView;

    public TextView contentView;

    public TextView confirmView;

    public TextView cancelView;

    public String title;

    public String content;

    public String cancelStr;

    public String confirmStr;

    public boolean cancelBtnVisible;

    public boolean confirmBtnVisible;

    public CancelListener cancelListener;

    public ConfirmListener confirmListener;

    public CommonDialog(@NonNull Context context) {
        super(context);
        // Both buttons start visible; passing false to setCancelBtn or setConfirmBtn hides one,
        // for example to make a single-button notice.
        this.cancelBtnVisible = true;
        this.confirmBtnVisible = true;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        // Listeners are attached after initView because the button fields stay null until
        // findViewById fills them.
        initListener();
    }

    private void initListener() {
        // The listener runs before dismiss, so it is called while the popup is still showing; a
        // null listener turns the button into a plain close.
        cancelView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.cancelDialog();
            }
            dismiss();
        });
        confirmView.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.confirmDialog();
            }
            dismiss();
        });
    }

    private void initView() {
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView = findViewById(R.id.tv_cancel);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setVisibility(VISIBLE);
        } else {
            contentView.setVisibility(GONE);
        }
        // Null or empty label strings keep the layout's default button text instead of blanking
        // the button.
        if (!TextUtils.isEmpty(cancelStr)) {
            cancelView.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(confirmStr)) {
            confirmView.setText(confirmStr);
        }
        // Visibility is always applied from the flags, and a hidden button uses GONE, so it takes
        // no layout space.
        cancelView.setVisibility(cancelBtnVisible ? VISIBLE : GONE);
        confirmView.setVisibility(confirmBtnVisible ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
    }

    public void setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
    }

    /**
     * 设置取消按钮是否显示
     */
    public void setCancelBtn(boolean cancelBtnVisible) {
        this.cancelBtnVisible = cancelBtnVisible;
    }

    /**
     * 设置确定按钮是否显示
     */
    public void setConfirmBtn(boolean confirmBtnVisible) {
        this.confirmBtnVisible = confirmBtnVisible;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface CancelListener {
        void cancelDialog();
    }

    public interface ConfirmListener {
        void confirmDialog();
    }
}
