/*
 * Binds each ElectricStatusBean to a list row that shows its sub-electric name and a tick mark;
 * the caller supplies the row layout, which must contain both views.
 */
package com.calletor.solaiot.adapter.wifi_product;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class SelectWifiElectricSubAdapter extends BaseQuickAdapter<ElectricStatusBean, BaseViewHolder> {
    public SelectWifiElectricSubAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ElectricStatusBean item) {
        helper.setText(R.id.tv_electric_sub_name, item.getSubElectricName());
        // The tick is hidden when getWifiDualController() returns 0 and shown for any other value,
        // such as 1.
        helper.setGone(R.id.image_tick, item.getWifiDualController() == 0);
    }
}
