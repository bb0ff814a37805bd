/*
 * Lists Bluetooth scan results, showing each device's name and, depending on the bean's selected
 * flag, either its MAC address and signal strength or a masked placeholder. Taps on the eye icon
 * go to the child click listener. A refresh with the payload "hide" redraws only the info text and
 * icon instead of the whole row.
 */
package com.calletor.solaiot.adapter.air_condition_controller;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.BluetoothScanResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 蓝牙列表Adapter
 */
public class AirConditionControllerBluetoothListAdapter extends BaseQuickAdapter<BluetoothScanResultBean, BaseViewHolder> {

    public AirConditionControllerBluetoothListAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.image_hide);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BluetoothScanResultBean bean) {
        BluetoothDevice bluetoothDevice = bean.getScanResult().getDevice();
        String name;
        // Devices that report no name are shown with the localized unknown label.
        if (bluetoothDevice.getName() != null) {
            name = bluetoothDevice.getName();
        } else {
            name = getContext().getString(R.string.unknown);
        }
        baseViewHolder.setText(R.id.tv_air_condition_controller_name, name);

        // Selected rows reveal the MAC address and RSSI with the open-eye icon; other rows show
        // asterisks with the closed-eye icon.
        if (bean.isSelected()) {
            baseViewHolder.setText(R.id.tv_air_condition_controller_info, "Mac："+bluetoothDevice.getAddress() + "  RSSI："+bean.getScanResult().getRssi());
            baseViewHolder.setImageResource(R.id.image_hide, R.drawable.ic_password_display);
        } else {
            baseViewHolder.setText(R.id.tv_air_condition_controller_info, "* * * * * * * *");
            baseViewHolder.setImageResource(R.id.image_hide, R.drawable.ic_password_hide);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BluetoothScanResultBean bluetoothScanResultBean, @NonNull List<?> payloads) {
        // An empty payload list means a full rebind. Otherwise each payload is read as a String
        // and only "hide" is acted on, so other strings change nothing.
        if (payloads.isEmpty()) {
            //局部刷新为空时刷新整个item
            convert(baseViewHolder, bluetoothScanResultBean);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                String payload = ((String) payloads.get(i));
                //这里为了尽可能少的替换需要变化的部分，使用了payload
                if (payload.equals("hide")) {
                    // Repeats the reveal-or-mask logic of the full bind so the name text is not
                    // rewritten on a toggle.
                    BluetoothDevice bluetoothDevice = bluetoothScanResultBean.getScanResult().getDevice();
                    if (bluetoothScanResultBean.isSelected()) {
                        baseViewHolder.setText(R.id.tv_air_condition_controller_info, "Mac："+bluetoothDevice.getAddress() + "  RSSI："+bluetoothScanResultBean.getScanResult().getRssi());
                        baseViewHolder.setImageResource(R.id.image_hide, R.drawable.ic_password_display);
                    } else {
                        baseViewHolder.setText(R.id.tv_air_condition_controller_info, "* * * * * * * *");
                        baseViewHolder.setImageResource(R.id.image_hide, R.drawable.ic_password_hide);
                    }
                }
            }
        }
    }

}
