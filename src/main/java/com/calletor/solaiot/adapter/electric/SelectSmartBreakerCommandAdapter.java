/*
 * Lists smart breaker sub-switches as choices, each row showing the name with a check icon.
 */
package com.calletor.solaiot.adapter.electric;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectSmartBreakerCommandAdapter extends BaseQuickAdapter<SelectElectricSubBean, BaseViewHolder> {

    public SelectSmartBreakerCommandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SelectElectricSubBean item) {
        holder.setText(R.id.tv_electric_sub_name, item.getSubElectricName());

        // The icon only reflects the bean's selected flag. Nothing in this adapter changes that
        // flag or registers clicks.
        if (item.isSelected()) {
            holder.setImageResource(R.id.image_select, R.drawable.icon_check_circle);
        } else {
            holder.setImageResource(R.id.image_select, R.drawable.icon_no_check_circle);
        }


    }
}
