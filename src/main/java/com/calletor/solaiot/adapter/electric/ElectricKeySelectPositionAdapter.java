/*
 * Shows a list of rooms with a check icon and keeps one room at a time marked as selected. select
 * clears the flag on the room chosen before, sets it on the new one and asks for a partial refresh
 * of both rows with the "position" payload. The payload overload of convert then only swaps the
 * check icon instead of binding the whole row again.
 */
package com.calletor.solaiot.adapter.electric;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.room.RoomBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 选择房间
 */
public class ElectricKeySelectPositionAdapter extends BaseQuickAdapter<RoomBean, BaseViewHolder> {


    /**
     * 选中的位置
     */
    public int selectedPosition;
    public ElectricKeySelectPositionAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * selectedPosition starts at 0, so the first call clears the flag on row 0 before marking the
     * new row. The new position is read without a range check, so it must lie within the data.
     * Selecting the same row again clears it and then sets it back, so it stays selected.
     */
    public void select(int position) {
        List<RoomBean> data = getData();
        if (data.size() == 0) {
            return;
        }
        // 取消上次选中的位置
        if (this.selectedPosition >= 0 && this.selectedPosition < data.size()) {
            data.get(this.selectedPosition).setSelected(false);
            notifyItemChanged(this.selectedPosition,"position");
        }
        // 设置这次选中的位置
        this.selectedPosition = position;
        data.get(position).setSelected(true);
        notifyItemChanged(position,"position");
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, RoomBean item) {
        helper.setText(R.id.tv_room_name,item.getRoomName());
        if (item.isSelected()) {
            helper.setImageResource(R.id.image_check,R.drawable.icon_check_circle);
        }else {
            helper.setImageResource(R.id.image_check,R.drawable.icon_no_check_circle);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RoomBean item, @NotNull List<?> payloads) {
        super.convert(helper, item, payloads);
        // An empty payload list means a full bind. Otherwise only the first payload is read, and
        // only "position" updates the check icon.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            // 局部刷新
            String payload = (String)payloads.get(0);
            if ("position".equals(payload)) {
                if (item.isSelected()) {
                    helper.setImageResource(R.id.image_check,R.drawable.icon_check_circle);
                }else {
                    helper.setImageResource(R.id.image_check,R.drawable.icon_no_check_circle);
                }
            }
        }
    }


}
