/*
 * Lists the family's rooms so one can be picked for a newly discovered device; each row shows the
 * room name.
 */
package com.calletor.solaiot.adapter.find_device;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.room.RoomBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 发现设备时选择房间
 */
public class SelectRoomAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {

    public SelectRoomAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RoomBean item) {
        // Binds only the room name; the room's other fields are not shown.
        helper.setText(R.id.tv_room_name, item.getRoomName());
    }
}
