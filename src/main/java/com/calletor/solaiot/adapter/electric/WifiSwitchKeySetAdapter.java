/*
 * Shows one row per key of a WiFi switch, labelled with each entry's sub-appliance name.
 */
package com.calletor.solaiot.adapter.electric;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * WiFi 开关键位设置
 */
public class WifiSwitchKeySetAdapter extends BaseQuickAdapter<ElectricStatusBean, BaseViewHolder> {

    public WifiSwitchKeySetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ElectricStatusBean item) {
        // Only the sub-appliance name is bound; the row carries no switch state.
        helper.setText(R.id.tv_key_name, item.getSubElectricName());
    }
}
