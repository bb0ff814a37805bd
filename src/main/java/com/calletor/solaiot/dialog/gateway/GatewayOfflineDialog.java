/*
 * Shows a centered XPopup dialog saying a gateway is offline. It displays the caller's message
 * followed by a fixed string resource, and its confirm button only dismisses the popup.
 */
package com.calletor.solaiot.dialog.gateway;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.CenterPopupView;

// 网关离线弹框
public class GatewayOfflineDialog extends CenterPopupView {
    //上下文对象
    public final Context context;
    //消息
    public final String message;

    /**
     * The context is kept for the string lookup in onCreate, and both values are final once set.
     */
    public GatewayOfflineDialog(@NonNull Context context, String message) {
        super(context);
        this.context=context;
        this.message=message;
    }

    /**
     * This layout must contain text_view and btn_confirm, which onCreate looks up by ID.
     */
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_gateway_offline;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TextView textView = findViewById(R.id.text_view);

        // %s%s joins the two parts with no separator. A null message would show as the text null
        // in front of the resource string.
        textView.setText(String.format("%s%s",message,context.getString(R.string.add_home_0_3)));

        Button button=findViewById(R.id.btn_confirm);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing is the confirm button's only effect, and nothing is reported back to
                // the caller.
                dismiss();
            }
        });
    }
}
