/*
 * Centered loading popup with an optional message line, set through setContent before onCreate
 * reads it.
 */
package com.calletor.solaiot.dialog.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CommonLoadingDialog extends CenterPopupView {

    public TextView contentView;

    public String content;

    public CommonLoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        contentView = findViewById(R.id.tv_content);
        // Null or empty content sets the message view to GONE so no blank gap remains; otherwise
        // the text is shown.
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
