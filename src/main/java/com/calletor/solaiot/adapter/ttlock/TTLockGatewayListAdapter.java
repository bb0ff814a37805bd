/*
 * Lists Bluetooth gateway devices reported by the lock SDK, one row per ExtendedBluetoothDevice,
 * showing its name.
 */
package com.calletor.solaiot.adapter.ttlock;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;

public class TTLockGatewayListAdapter extends BaseQuickAdapter<ExtendedBluetoothDevice, BaseViewHolder> {

    public TTLockGatewayListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ExtendedBluetoothDevice extendedBluetoothDevice) {
        baseViewHolder.setText(R.id.tv_electric_name, extendedBluetoothDevice.getName());
        baseViewHolder.setTextColorRes(R.id.tv_electric_name, R.color.black);
        // Every row shows the add icon and draws the name in black.
        baseViewHolder.setGone(R.id.image_add, false);
    }
}
