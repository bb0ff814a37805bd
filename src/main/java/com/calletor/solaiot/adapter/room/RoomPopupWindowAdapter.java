/*
 * Binds each room to a row in the given layout by showing its name in tv_room_name.
 */
package com.calletor.solaiot.adapter.room;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.room.RoomBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The list passed in may be null.
 */
public class RoomPopupWindowAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {

    public RoomPopupWindowAdapter(int layoutResId, @Nullable List<RoomBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RoomBean item) {
        helper.setText(R.id.tv_room_name, item.getRoomName());
    }

}
