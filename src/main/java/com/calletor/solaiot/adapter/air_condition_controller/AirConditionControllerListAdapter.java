/*
 * Lists air conditioner remote control beans with a name, a status label and a selection circle.
 * Taps on the choice area reach the child click listener. A refresh carrying the payload
 * "image_choice" swaps only the circle icon and leaves the rest of the row as it is.
 */
package com.calletor.solaiot.adapter.air_condition_controller;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 空调控制器列表Adapter
 */
public class AirConditionControllerListAdapter extends BaseQuickAdapter<AirConditionRemoteControlBean, BaseViewHolder> {

    public AirConditionControllerListAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.layout_choice);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AirConditionRemoteControlBean bean) {
        baseViewHolder.setText(R.id.tv_electric_name, bean.getElectricName());
        // Remove flag 1 hides the status label and 0 shows it; other values keep whatever
        // visibility the recycled row had.
        if (bean.getDeviceRemoveFlag() == 1) {
            baseViewHolder.setGone(R.id.tv_electric_status, true);
        } else if (bean.getDeviceRemoveFlag() == 0) {
            baseViewHolder.setGone(R.id.tv_electric_status, false);
        }

        if (bean.isSelected()) {
            baseViewHolder.setImageResource(R.id.image_choice, R.drawable.icon_check_circle);
        } else {
            baseViewHolder.setImageResource(R.id.image_choice, R.drawable.icon_no_check_circle);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AirConditionRemoteControlBean bean, @NonNull List<?> payloads) {
        // The base call runs first; then an empty payload list falls back to the full bind.
        super.convert(baseViewHolder, bean, payloads);
        if (payloads.isEmpty()) {
            //局部刷新为空时刷新整个item
            convert(baseViewHolder, bean);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                // Payloads are read as Strings, and any value other than "image_choice" is
                // ignored.
                String payload = ((String) payloads.get(i));
                //这里为了尽可能少的替换需要变化的部分，使用了payload

                if ("image_choice".equals(payload)) {
                    if (bean.isSelected()) {
                        baseViewHolder.setImageResource(R.id.image_choice, R.drawable.icon_check_circle);
                    } else {
                        baseViewHolder.setImageResource(R.id.image_choice, R.drawable.icon_no_check_circle);
                    }
                }
            }
        }
    }
}
