/*
 * Lists lock devices found over Bluetooth, styling each row by whether the device reports setting
 * mode.
 */
package com.calletor.solaiot.adapter.ttlock;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;

/**
 * 蓝牙设备适配器
 */
public class TTLockBluetoothListAdapter extends BaseQuickAdapter<ExtendedBluetoothDevice, BaseViewHolder> {

    public TTLockBluetoothListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ExtendedBluetoothDevice extendedBluetoothDevice) {

        // A device in setting mode shows its plain name in black with the add icon visible;
        // otherwise the name gets the added_ string appended, turns grey and the add icon is
        // hidden, so only setting-mode rows show the add icon.
        if (extendedBluetoothDevice.isSettingMode()) {
            holder.setText(R.id.tv_electric_name, extendedBluetoothDevice.getName());
            holder.setTextColorRes(R.id.tv_electric_name, R.color.black);
            holder.setGone(R.id.image_add, false);
        } else {
            holder.setText(R.id.tv_electric_name, extendedBluetoothDevice.getName() + getContext().getString(R.string.added_));
            holder.setTextColorRes(R.id.tv_electric_name, R.color.color_999999);
            holder.setGone(R.id.image_add, true);
        }
    }


}
