/*
 * Bottom-anchored loading popup with an optional message line. The message stored by setContent is
 * applied once in onCreate, so it must be set before the popup is created.
 */
package com.calletor.solaiot.dialog.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.BottomPopupView;

public class CommonBottomLoadingDialog extends BottomPopupView {

    public TextView contentView;

    public String content;

    public CommonBottomLoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bottom_loading;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        contentView = findViewById(R.id.tv_content);
        // Null or empty content hides the message view with GONE, so no blank line is left where
        // the text would be.
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setVisibility(VISIBLE);
            contentView.setText(content);
        }
    }

    public void setContent(String content) {
        this.content = content;
    }
}
