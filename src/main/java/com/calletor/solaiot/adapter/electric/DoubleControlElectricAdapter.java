/*
 * Lists devices by icon and name and ticks those that already have dual-control binding. A device
 * is ticked when any status in its list has a non-zero ZigBee dual-controller value. A null or
 * empty list always hides the tick.
 */
package com.calletor.solaiot.adapter.electric;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public class DoubleControlElectricAdapter extends BaseQuickAdapter<ElectricBean, BaseViewHolder> {
    public DoubleControlElectricAdapter(int res) {
        super(res);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ElectricBean electricBean) {
        baseViewHolder.setImageResource(R.id.image_electric_icon, IconSourceUtil.getElectricImage(electricBean.getElectricType()));
        baseViewHolder.setText(R.id.tv_electric_name, electricBean.getElectricName());

        // With no statuses it hides the tick and returns.
        if (electricBean.getElectricStatusBeanList() == null || electricBean.getElectricStatusBeanList().size() == 0) {
            baseViewHolder.setGone(R.id.image_tick, true);
            return;
        }
        boolean isBinding = false;
        ElectricStatusBean electricStatusBean;
        // The loop breaks at the first non-zero dual-controller value. For [0, 2, 0] it stops at
        // the second status and the tick shows.
        Iterator<ElectricStatusBean> iterator = electricBean.getElectricStatusBeanList().iterator();
        while (iterator.hasNext()) {
            electricStatusBean = iterator.next();
            if (electricStatusBean.getZigBeeDualController() != 0) {
                isBinding = true;
                break;
            }
        }
        // The tick is hidden only when no status matched.
        baseViewHolder.setGone(R.id.image_tick, !isBinding);
    }
}
