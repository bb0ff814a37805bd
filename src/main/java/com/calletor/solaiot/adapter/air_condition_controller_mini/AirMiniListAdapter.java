/*
 * Binds each air-conditioner remote-control record to a list row, showing its electric name and
 * toggling a status label from the record's removal flag.
 */
package com.calletor.solaiot.adapter.air_condition_controller_mini;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AirMiniListAdapter extends BaseQuickAdapter<AirConditionRemoteControlBean, BaseViewHolder> {

    public AirMiniListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AirConditionRemoteControlBean bean) {
        holder.setText(R.id.tv_electric_name, bean.getElectricName());
        // Flag 1 hides the status label and 0 shows it; any other value leaves whatever visibility
        // the recycled row already had.
        if (bean.getDeviceRemoveFlag() == 1) {
            holder.setGone(R.id.tv_electric_status, true);
        }else if (bean.getDeviceRemoveFlag() == 0){
            holder.setGone(R.id.tv_electric_status, false);
        }
    }
}
