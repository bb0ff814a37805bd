/*
 * Read-only list of the devices in a group control. Each row shows the device-type icon, the name,
 * and the floor and room joined by a space, and shows or hides the status label from the device
 * remove flag.
 */
package com.calletor.solaiot.adapter.group_control;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.SelectElectricBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class GroupControlDetailsElectricAdapter extends BaseQuickAdapter<SelectElectricBean, BaseViewHolder> {

    public GroupControlDetailsElectricAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SelectElectricBean item) {
        helper.setImageResource(R.id.image_electric_icon, IconSourceUtil.getElectricImage(item.getElectricType()));
        helper.setText(R.id.tv_electric_name, item.getElectricName());

        // Remove flag 1 hides the status label and 0 shows it. Any other value runs neither branch
        // and keeps the visibility from the row's previous binding.
        if (item.getDeviceRemoveFlag() == 1) {
            helper.setGone(R.id.tv_electric_status, true);
        } else if (item.getDeviceRemoveFlag() == 0) {
            helper.setGone(R.id.tv_electric_status, false);
        }

        // A floor of "1F" and a room of "Kitchen" display as "1F Kitchen". A null part appears as
        // the text null.
        helper.setText(R.id.tv_electric_position, item.getFloorName() + " " + item.getRoomName());
    }
}
