/*
 * Lists door access devices with an online or offline icon and the device name. It registers the
 * open-door text so that taps on it reach the adapter's child click listener.
 */
package com.calletor.solaiot.adapter.door;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.door.DoorDeviceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 门禁列表数据适配器
 */
public class DoorDeviceAdapter extends BaseQuickAdapter<DoorDeviceBean, BaseViewHolder> {

    public DoorDeviceAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_click_to_open_the_door);
    }

    /**
     * A connection status of 0 shows the offline icon, and any other value shows the online icon.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, DoorDeviceBean item) {
        //设置设备在线离线
        helper.setImageResource(R.id.image_status,item.getConnectionStatus() == 0 ? R.drawable.ic_electric_offline:R.drawable.ic_electric_online);
        //设置设备名称
        helper.setText(R.id.tv_device_name,item.getDevName());
    }
}
