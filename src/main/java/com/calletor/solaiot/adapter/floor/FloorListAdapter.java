/*
 * Binds each FloorBean to one list row, showing the floor name and the floor's room count followed
 * by a localized room suffix.
 */
package com.calletor.solaiot.adapter.floor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.floor.FloorBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * @Description: 楼层列表
 */
public class FloorListAdapter extends BaseQuickAdapter<FloorBean, BaseViewHolder> {

    public FloorListAdapter(int layoutResId, @Nullable List<FloorBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FloorBean item) {
        helper.setText(R.id.tv_floor_name, item.getFloorName());
        // The count and the suffix string are joined with no space, so a room number of 3 shows as
        // 3 directly followed by that string.
        helper.setText(R.id.tv_room_number, item.getRoomNumber() + getContext().getString(R.string.a_room));
    }

}
