/*
 * Lists ElectricBean devices when picking a group control command. Each row shows the type icon
 * and name, and an in-use label is toggled from the device validity flag.
 */
package com.calletor.solaiot.adapter.group_control;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class GroupControlSelectCommandAdapter extends BaseQuickAdapter<ElectricBean, BaseViewHolder> {

    public GroupControlSelectCommandAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ElectricBean item) {
        helper.setImageResource(R.id.image_electric_icon, IconSourceUtil.getElectricImage(item.getElectricType()));
        helper.setText(R.id.tv_electric_name, item.getElectricName());

        // Validity 1 hides the label and 0 shows it. Any other value keeps the visibility from the
        // row's previous binding.
        if (item.getDeviceIsValid() == 1) {
            helper.setGone(R.id.tv_electric_use, true);
        } else if (item.getDeviceIsValid() == 0) {
            helper.setGone(R.id.tv_electric_use, false);
        }
    }
}
