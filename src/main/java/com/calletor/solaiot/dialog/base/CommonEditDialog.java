/*
 * Centered text-input popup with a title, an editable field prefilled from setEditContent, an
 * optional hint, and cancel and confirm buttons that can be relabeled. onCreate binds the views
 * and applies the stored values, then wires the buttons. Confirm passes the current field text to
 * the optional ConfirmListener and dismisses, but does nothing while the field is empty.
 */
package com.calletor.solaiot.dialog.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CommonEditDialog extends CenterPopupView {

    public TextView titleView;

    public EditText editText;

    public TextView cancelView;

    public TextView confirmView;

    public String title;

    public String editContent;

    public String hint;

    public String cancelStr;

    public String confirmStr;

    public ConfirmListener confirmListener;

    public CommonEditDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_common_edit;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    private void initListener() {
        // Cancel discards any typed text without notifying a listener.
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        confirmView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input blocks confirmation: the popup stays open and no callback fires, so
                // the listener only ever receives non-empty text (whitespace alone still passes).
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    return;
                }
                if (confirmListener != null) {
                    confirmListener.confirm(editText.getText().toString());
                }
                dismiss();
            }
        });

    }

    private void initView() {
        titleView = findViewById(R.id.tv_title);
        editText = findViewById(R.id.edit_text);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        // Unlike the other values, the title is applied unconditionally, so a null title shows
        // empty text rather than the layout default.
        titleView.setText(title);
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        if (!TextUtils.isEmpty(editContent)) {
            editText.setText(editContent);
            // This moves the cursor to the end of the prefilled text, so typing appends. For
            // example, with "Room 1" the selection index is 6.
            editText.setSelection(editContent.length());
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            cancelView.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(confirmStr)) {
            confirmView.setText(confirmStr);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEditTextHint(String hint) {
        this.hint = hint;
    }

    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public void setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
    }

    public void setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void confirm(String content);
    }
}
