/*
 * Lists a device's sub-items for a group control. Each row shows the sub-item name with a filled
 * or empty check circle chosen by its bind flag.
 */
package com.calletor.solaiot.adapter.group_control;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.SelectElectricSubBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupControlSelectLampKeyAdapter extends BaseQuickAdapter<SelectElectricSubBean, BaseViewHolder>{

    public GroupControlSelectLampKeyAdapter (int layoutId, @Nullable List<SelectElectricSubBean> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SelectElectricSubBean item) {
        helper.setText(R.id.tv_electric_sub_name, item.getSubElectricName());

        // Bind flag 1 shows the checked circle and 0 the empty one. Any other value keeps whatever
        // image the recycled row already had.
        if (item.getBindOperate() == 1) {
            helper.setImageResource(R.id.image_tick, R.drawable.icon_check_circle);
        } else if (item.getBindOperate() == 0) {
            helper.setImageResource(R.id.image_tick, R.drawable.icon_no_check_circle);
        }
    }
}
