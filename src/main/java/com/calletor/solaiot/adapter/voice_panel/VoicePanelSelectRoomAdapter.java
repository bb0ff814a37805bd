/*
 * Binds each room of a family structure to a list row, showing the room name and a tick only when
 * the room is selected.
 */
package com.calletor.solaiot.adapter.voice_panel;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

//语音面板 选择房间列表适配器
public class VoicePanelSelectRoomAdapter extends BaseQuickAdapter<FamilyStructBean.RoomListBean, BaseViewHolder> {

    public VoicePanelSelectRoomAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FamilyStructBean.RoomListBean item) {
        helper.setText(R.id.tv_room_name, item.getRoomName());
        // The tick is hidden when isSelected is false and shown when it is true.
        helper.setGone(R.id.image_tick, !item.isSelected());
    }
}
