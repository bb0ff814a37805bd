/*
 * Lists the sub-switches of a compound switch, each with an open choice and a close choice whose
 * check icons reflect the sub-switch's interface switch value.
 */
package com.calletor.solaiot.adapter.electric;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectCompoundSwitchElectricSubAdapter extends BaseQuickAdapter<SelectElectricSubBean, BaseViewHolder> {

    public SelectCompoundSwitchElectricSubAdapter(int layoutResId) {
        super(layoutResId);
        // Taps on the open and close layouts are reported to the caller as child clicks. The
        // adapter does not change the value itself.
        addChildClickViewIds(R.id.layout_electric_sub_open, R.id.layout_electric_sub_close);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SelectElectricSubBean item) {
        holder.setText(R.id.tv_electric_sub_name, item.getSubElectricName());

        // "cosSetOn" checks open, and "cosSetOff" checks close. Any other value leaves both
        // choices unchecked.
        if (item.getInterfaceSwitch().equals("cosSetOn")) {
            holder.setImageResource(R.id.image_electric_sub_open, R.drawable.icon_check_circle);
            holder.setImageResource(R.id.image_electric_sub_close, R.drawable.icon_no_check_circle);
        } else if (item.getInterfaceSwitch().equals("cosSetOff")) {
            holder.setImageResource(R.id.image_electric_sub_open, R.drawable.icon_no_check_circle);
            holder.setImageResource(R.id.image_electric_sub_close, R.drawable.icon_check_circle);
        } else {
            holder.setImageResource(R.id.image_electric_sub_open, R.drawable.icon_no_check_circle);
            holder.setImageResource(R.id.image_electric_sub_close, R.drawable.icon_no_check_circle);
        }

    }
}
