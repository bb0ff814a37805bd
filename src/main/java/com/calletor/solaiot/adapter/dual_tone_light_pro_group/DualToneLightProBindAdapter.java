/*
 * Binds each dual-tone light bean to a list row with a delete button and a power button. A full
 * bind draws the delete icon, device icon, name, in-use label, online or offline styling, floor
 * and room text and power icon. A partial bind with the "powerIcon" payload repaints only the
 * power icon. Taps on the two buttons go to the adapter's child-click listener, so the host screen
 * decides what they do.
 */
package com.calletor.solaiot.adapter.dual_tone_light_pro_group;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.dual_tone_light_pro_group.DualToneLightProBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DualToneLightProBindAdapter extends BaseQuickAdapter<DualToneLightProBean, BaseViewHolder> {
    public DualToneLightProBindAdapter(int res) {
        super(res);
        // Without this registration the two icons still draw, but taps on them never reach the
        // child-click listener.
        addChildClickViewIds(R.id.image_delete, R.id.image_power);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DualToneLightProBean dualToneLightProBean) {
        // When isItself() is true, the row gets the unavailable delete drawable; only the image
        // changes, and the view stays registered for clicks.
        baseViewHolder.setImageResource(R.id.image_delete, dualToneLightProBean.isItself() ? R.drawable.ic_delete_not_available : R.drawable.ic_delete);
        baseViewHolder.setImageResource(R.id.image_electric_icon, IconSourceUtil.getDualToneLightProToIconName(dualToneLightProBean.getIcon()));
        baseViewHolder.setText(R.id.tv_electric_name, dualToneLightProBean.getEleName());
        // A value of 1 hides the in-use label and 0 shows it; any other value leaves the
        // visibility the recycled view last had.
        if (dualToneLightProBean.getIsValid() == 1) {
            baseViewHolder.setGone(R.id.tv_electric_use, true);
        } else if (dualToneLightProBean.getIsValid() == 0) {
            baseViewHolder.setGone(R.id.tv_electric_use, false);
        }
        // 0 selects the online style and 1 the offline style, which greys the name and status;
        // other values keep the recycled view's previous styling.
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
        // For floor "1F" and room "Kitchen" this reads "1F,Kitchen".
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
