/*
 * Shows recommended room names and keeps one selected. select moves the selected flag and redraws
 * the old and new rows, and convert colours the text and background from each item's flag.
 */
package com.calletor.solaiot.adapter.room;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.room.SelectRoomNameBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RoomRecommendNameAdapter extends BaseQuickAdapter<SelectRoomNameBean, BaseViewHolder> {

    /**
     * Index of the selected item; it starts at 0, so the first select() clears item 0's flag.
     */
    public int selectedPosition;

    public RoomRecommendNameAdapter(int layoutResId, @Nullable List<SelectRoomNameBean> data) {
        super(layoutResId, data);
    }

    public void select(int position) {
        List<SelectRoomNameBean> selectList = getData();
        if (selectList.size() == 0) {
            return;
        }
        // A previous index outside the current list is skipped.
        if (selectedPosition >= 0 && selectedPosition < selectList.size()) {
            //取消上次选中
            selectList.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }
        // position must be a valid index in the data; choosing the same index again clears and
        // then sets the flag, ending selected.
        selectedPosition = position;
        //设置当前选中
        selectList.get(selectedPosition).setSelected(true);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SelectRoomNameBean item) {
        helper.setText(R.id.tv_room_name, item.getRoomName());
        // Both branches set the colour and background, so recycled rows do not keep the other
        // state.
        if (item.isSelected()) {
            helper.setTextColorRes(R.id.tv_room_name, R.color.color_0B84FF);
            helper.setBackgroundResource(R.id.layout_room_name, R.drawable.bg_add_room_select);
        } else {
            helper.setTextColorRes(R.id.tv_room_name, R.color.color_666666);
            helper.setBackgroundResource(R.id.layout_room_name, R.drawable.bg_add_room_no_select);
        }
    }

}
