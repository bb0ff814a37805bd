/*
 * Shows each room's name in an editable list that takes drag support through DraggableModule, and
 * reports taps on the move-to-floor, edit and delete images as child-click events.
 */
package com.calletor.solaiot.adapter.room;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.room.RoomBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 编辑房间列表适配器
 */
public class RoomEditListAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> implements DraggableModule {

    public RoomEditListAdapter(int layoutResId, List<RoomBean> data) {
        super(layoutResId, data);
        // Taps on these images reach the adapter's child-click listener with the row position.
        addChildClickViewIds(R.id.image_move_to_floor, R.id.image_edit, R.id.image_delete);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RoomBean item) {
        helper.setText(R.id.tv_room_name, item.getRoomName());
    }

}
