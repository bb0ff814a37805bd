/*
 * Binds the appliances offered when importing voice-panel data, setting the type-based icon
 * resource and name and toggling an in-use marker based on the device validity flag.
 */
package com.calletor.solaiot.adapter.voice_panel;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 导入声控面板数据，选择电器
 */
public class VoicePanelImportDataSelectElectricAdapter extends BaseQuickAdapter<ElectricBean, BaseViewHolder> {

    public VoicePanelImportDataSelectElectricAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ElectricBean item) {
        holder.setImageResource(R.id.image_electric_icon, IconSourceUtil.getElectricImage(item.getElectricType()));
        holder.setText(R.id.tv_electric_name, item.getElectricName());
        // A deviceIsValid of 1 hides the in-use marker and 0 reveals it. Any other value skips
        // both branches and leaves the visibility from the row's previous binding.
        if (item.getDeviceIsValid() == 1) {
            holder.setGone(R.id.tv_electric_use, true);
        } else if(item.getDeviceIsValid() == 0){
            holder.setGone(R.id.tv_electric_use, false);
        }
    }
}
