/*
 * Lists the appliances that can be linked, showing each sub-switch name. A tick appears only when
 * the zigBeeDualController value is not 0.
 */
package com.calletor.solaiot.adapter.electric;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 选择关联的电器
 */
public class SelectElectricSubAdapter extends BaseQuickAdapter<ElectricStatusBean, BaseViewHolder> {


    public SelectElectricSubAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ElectricStatusBean bean) {
        helper.setText(R.id.tv_electric_sub_name,bean.getSubElectricName());
        // 未设置双控时隐藏tick
        helper.setGone(R.id.image_tick,bean.getZigBeeDualController() == 0);
    }
}
