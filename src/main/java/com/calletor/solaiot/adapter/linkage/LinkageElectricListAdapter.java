/*
 * Binds a device row with an icon chosen by its device type and its name. The tv_electric_use
 * label is shown only when the device's valid flag is 0.
 */
package com.calletor.solaiot.adapter.linkage;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class LinkageElectricListAdapter extends BaseQuickAdapter<ElectricBean, BaseViewHolder> {

    public LinkageElectricListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ElectricBean electricBean) {
        holder.setImageResource(R.id.image_electric_icon, IconSourceUtil.getElectricImage(electricBean.getElectricType()));
        holder.setText(R.id.tv_electric_name, electricBean.getElectricName());
        // A flag of 1 hides the label and 0 shows it. Any other value leaves the visibility the
        // recycled view had from an earlier binding.
        if (electricBean.getDeviceIsValid() == 1) {
            holder.setGone(R.id.tv_electric_use, true);
        } else if (electricBean.getDeviceIsValid() == 0) {
            holder.setGone(R.id.tv_electric_use, false);
        }
    }

}
