/*
 * Shows a positioned popup with an explanatory text, drawn at nearly the full app width. The text
 * must be passed to setContent before the popup is created, because initView reads the field only
 * once, in onCreate; later calls change the field but not the shown text.
 */
package com.calletor.solaiot.dialog.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class PermissionDescriptionDialog extends PositionPopupView {

    public TextView contentView;

    public String content;

    public PermissionDescriptionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getPopupWidth() {
        // Width is 95% of the app width, truncated to an int; for example, 1080 px gives 1026 px.
        return (int) (0.95f * XPopupUtils.getAppWidth(getContext()));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_permission_description;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
    }

    public void setContent(String content) {
        this.content = content;
    }

    private void initView() {
        contentView = findViewById(R.id.tv_content);
        // With a null or empty content, the text view keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
    }
}
