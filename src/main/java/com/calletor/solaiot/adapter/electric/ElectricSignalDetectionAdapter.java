/*
 * Lists appliances for signal detection, each row showing the appliance name, its floor and room,
 * the LQI value and the signal level text taken from the bean.
 */
package com.calletor.solaiot.adapter.electric;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricSignalDetectionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 信号检测
 */
public class ElectricSignalDetectionAdapter extends BaseQuickAdapter<ElectricSignalDetectionBean, BaseViewHolder> {

    public ElectricSignalDetectionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ElectricSignalDetectionBean item) {
        helper.setText(R.id.tv_electric_name,item.getElectricName());
        // Floor and room are joined with a single space, as in the other position rows of these
        // adapters.
        helper.setText(R.id.tv_electric_position,item.getFloorName()+" "+item.getRoomName());
        helper.setText(R.id.tv_lqi_value,item.getLqiValue());
        helper.setText(R.id.tv_signal_strength,item.getLqiLevel());

    }
}
