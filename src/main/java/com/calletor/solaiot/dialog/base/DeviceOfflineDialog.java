/*
 * Centered notice that a device is offline. It shows the caller's image resource and the device
 * name joined to the shared offline string, with a single button that only dismisses. All views
 * are bound in onCreate from final constructor values, so no setter has to be called before
 * showing.
 */
package com.calletor.solaiot.dialog.base;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.CenterPopupView;

public class DeviceOfflineDialog extends CenterPopupView {

    public final Context context;

    public final int imageResId;

    public final String deviceName;

    public DeviceOfflineDialog(@NonNull Context context, int imageResId, String deviceName) {
        super(context);
        this.context = context;
        this.imageResId = imageResId;
        this.deviceName = deviceName;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_device_offline;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView imageView = findViewById(R.id.image_device);
        imageView.setImageResource(imageResId);
        TextView offlineTip = findViewById(R.id.tv_device_offline_tip);
        // The name is prefixed with no separator; for example, the name "Sensor" yields "Sensor"
        // followed directly by the gateway_offline text.
        offlineTip.setText(String.format("%s%s", deviceName, context.getString(R.string.gateway_offline)));
        Button knowBtn = findViewById(R.id.btn_i_know);
        knowBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
