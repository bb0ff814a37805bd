/*
 * Centered popup that tells the user an air-conditioning controller is offline. It shows a
 * caller-supplied image and the device name followed by the shared offline string. onCreate looks
 * up and fills the layout views. The repair button forwards to an optional OnRepairListener
 * registered with setOnRepairListener, and both buttons close the popup afterwards.
 */
package com.calletor.solaiot.dialog.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.lxj.xpopup.core.CenterPopupView;

public class AirConditionControllerOffLineDialog extends CenterPopupView {

    public final Context context;
    public final int imageResId;
    public final String deviceName;

    public OnRepairListener repairListener;

    public AirConditionControllerOffLineDialog(@NonNull Context context, int imageResId, String deviceName) {
        super(context);
        this.context = context;
        this.imageResId = imageResId;
        this.deviceName = deviceName;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_air_condition_controller_off_line;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView imageView = findViewById(R.id.image_device);
        imageView.setImageResource(imageResId);
        TextView offlineTip = findViewById(R.id.tv_device_offline_tip);
        // This is plain concatenation: a name of "Lamp" becomes "Lamp" directly followed by the
        // gateway_offline text, with no separator added here.
        offlineTip.setText(String.format("%s%s", deviceName, context.getString(R.string.gateway_offline)));
        TextView repair = findViewById(R.id.tv_repair);
        repair.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; with none set, the repair button only dismisses. It is
                // read at click time, not in onCreate, so it can be set at any point before the
                // tap.
                if (repairListener != null) {
                    repairListener.repair();
                }
                dismiss();
            }
        });
        TextView iKnow = findViewById(R.id.tv_i_know);
        iKnow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setOnRepairListener(OnRepairListener onRepairListener) {
        this.repairListener = onRepairListener;
    }

    public interface OnRepairListener {
        void repair();
    }
}
