/*
 * Renders floors for a popup list and marks the current one. A row whose switch flag equals 1 gets
 * the accent text colour and a visible tick, and every other row gets grey text and a hidden tick.
 */
package com.calletor.solaiot.adapter.floor;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.floor.FloorBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FloorPopupWindowAdapter extends BaseQuickAdapter<FloorBean, BaseViewHolder> {


    public FloorPopupWindowAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FloorBean item) {
        helper.setText(R.id.tv_floor_name, item.getFloorName());
        // Both branches set the colour and the tick visibility, so a recycled row never keeps the
        // look of the item it showed before. Any value other than 1, including 0, counts as not
        // current.
        if (item.getSwitchFloor() == 1) {
            helper.setTextColor(R.id.tv_floor_name, ContextCompat.getColor(getContext(), R.color.color_0B84FF));
            helper.setVisible(R.id.image_tick, true);
        } else {
            helper.setTextColor(R.id.tv_floor_name, ContextCompat.getColor(getContext(), R.color.color_999999));
            helper.setVisible(R.id.image_tick, false);
        }
    }
}
