/*
 * Binds each dual-tone light bean to a row with an add button and a power button, for devices that
 * can be added. A full bind draws the fixed add icon, device icon, name, in-use label, online or
 * offline styling, floor and room text and power icon. A "powerIcon" payload redraws only the
 * power icon. Taps on add and power go to the adapter's child-click listener.
 */
package com.calletor.solaiot.adapter.dual_tone_light_pro_group;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.dual_tone_light_pro_group.DualToneLightProBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DualToneLightProUnbindAdapter extends BaseQuickAdapter<DualToneLightProBean, BaseViewHolder> {

    public DualToneLightProUnbindAdapter(int res) {
        super(res);
        // Both views are registered, so the host's child-click listener can tell an add tap from a
        // power tap by view id.
        addChildClickViewIds(R.id.image_add, R.id.image_power);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DualToneLightProBean dualToneLightProBean) {
        // The add icon does not depend on the bean, so every row shows the same drawable.
        baseViewHolder.setImageResource(R.id.image_add, R.drawable.ic_add_linkage);
        baseViewHolder.setImageResource(R.id.image_electric_icon, IconSourceUtil.getDualToneLightProToIconName(dualToneLightProBean.getIcon()));
        baseViewHolder.setText(R.id.tv_electric_name, dualToneLightProBean.getEleName());
        // 1 hides the in-use label and 0 shows it; any other value leaves visibility as recycled.
        if (dualToneLightProBean.getIsValid() == 1) {
            baseViewHolder.setGone(R.id.tv_electric_use, true);
        } else if (dualToneLightProBean.getIsValid() == 0) {
            baseViewHolder.setGone(R.id.tv_electric_use, false);
        }
        // 0 means online and 1 means offline, and each branch sets the name colour, status icon,
        // status text and status colour together. Other values change none of them.
        if (dualToneLightProBean.getIsFailed() == Integer.parseInt("0")) {
            baseViewHolder.setTextColorRes(R.id.tv_electric_name, R.color.black);
            baseViewHolder.setImageResource(R.id.image_electric_status, R.drawable.ic_electric_online);
            baseViewHolder.setText(R.id.tv_electric_status, getContext().getString(R.string.online));
            baseViewHolder.setTextColorRes(R.id.tv_electric_status, R.color.color_939CA8);
        } else if (dualToneLightProBean.getIsFailed() == Integer.parseInt("1")) {
            baseViewHolder.setTextColorRes(R.id.tv_electric_name, R.color.color_979fab);
            baseViewHolder.setImageResource(R.id.image_electric_status, R.drawable.ic_electric_offline);
            baseViewHolder.setText(R.id.tv_electric_status, getContext().getString(R.string.offline));
            baseViewHolder.setTextColorRes(R.id.tv_electric_status, R.color.color_979fab);
        }
        // Floor and room names are joined by a comma, so "2F" and "Bedroom" give "2F,Bedroom".
        baseViewHolder.setText(R.id.tv_electric_position, dualToneLightProBean.getFloorName() + "," + dualToneLightProBean.getRoomName());
        baseViewHolder.setTextColorRes(R.id.tv_electric_position, R.color.color_939CA8);
        baseViewHolder.setImageResource(R.id.image_power, dualToneLightProBean.getStatus() == 1 ?
                R.drawable.ic_power_on : R.drawable.ic_power_off);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, DualToneLightProBean item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                String payload = (String) payloads.get(i);
                if ("powerIcon".equals(payload)) {
                    holder.setImageResource(R.id.image_power, item.getStatus() == 1 ?
                            R.drawable.ic_power_on : R.drawable.ic_power_off);
                }
            }
        }
    }
}
