/*
 * Binds one row per sub-switch of an electric key, showing its name, its floor and room, and an
 * icon and icon name looked up from its icon code. Taps on the name, position and icon layouts are
 * reported to the caller as child clicks.
 */
package com.calletor.solaiot.adapter.electric;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class ElectricKeySetAdapter extends BaseQuickAdapter<ElectricStatusBean, BaseViewHolder> {

    public ElectricKeySetAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.layout_key_name,R.id.layout_position,R.id.layout_modify_icon);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ElectricStatusBean item) {
        helper.setText(R.id.tv_key_name,item.getSubElectricName());
        helper.setText(R.id.tv_position,item.getFloorName()+" "+item.getRoomName());
        // Only the second entry of the returned array is shown here, while the name comes from a
        // separate lookup on the same icon code.
        int[] image = IconSourceUtil.getElectricKeyImage(item.getElectricIcon());
        helper.setImageResource(R.id.image_key_icon,image[1]);
        helper.setText(R.id.tv_key_icon_name,IconSourceUtil.getElectricKeyImageName(getContext(),item.getElectricIcon()));
    }
}
