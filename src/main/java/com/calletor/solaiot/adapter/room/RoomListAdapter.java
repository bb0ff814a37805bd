/*
 * Fills each row of the layout passed in with the room's name; the layout must contain
 * tv_room_name.
 */
package com.calletor.solaiot.adapter.room;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.room.RoomBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 房间列表适配器
 */
public class RoomListAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {

    public RoomListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, RoomBean item) {
        helper.setText(R.id.tv_room_name, item.getRoomName());
    }

}
