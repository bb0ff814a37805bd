/*
 * Lists the devices chosen to carry out an action, showing each one's name and room. The delete
 * icon is registered so taps on it reach the adapter's child click listener with that row's
 * position.
 */
package com.calletor.solaiot.adapter.air_condition_controller;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 执行设备Adapter
 */
public class AirConditionPerformedListAdapter extends BaseQuickAdapter<AirConditionRemoteControlBean, BaseViewHolder> {

    public AirConditionPerformedListAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.image_delete);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AirConditionRemoteControlBean bean) {
        baseViewHolder.setText(R.id.tv_electric_name, bean.getElectricName());
        baseViewHolder.setText(R.id.tv_electric_room, bean.getRoomName());
    }
}
