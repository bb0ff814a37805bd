/*
 * Shows room templates and keeps one selected. select moves the selected flag and redraws both
 * affected rows, and convert draws blue text with a selected stroke for the chosen item and grey
 * with a plain stroke for the rest.
 */
package com.calletor.solaiot.adapter.room;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.room.RoomTemplateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 房间模版
 */
public class RoomTemplateAdapter extends BaseQuickAdapter<RoomTemplateBean, BaseViewHolder> {

    /**
     * Index of the selected item; it starts at 0, so the first select() clears item 0's flag.
     */
    public int selectedPosition;

    public RoomTemplateAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 选中
     */
    public void select(int position) {
        List<RoomTemplateBean> selectList = getData();
        if (selectList.size() == 0) {
            return;
        }
        // A previous index outside the current list is skipped instead of cleared.
        if (selectedPosition >= 0 && selectedPosition < selectList.size()) {
            //取消上次选中
            selectList.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }
        // position must be a valid index in the data; the old row was redrawn above so it loses
        // its selected look.
        selectedPosition = position;
        //设置当前选中
        selectList.get(selectedPosition).setSelected(true);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RoomTemplateBean item) {
        helper.setText(R.id.tv_room_template_name, item.getRoomName());
        if (item.isSelected()) {
            helper.setTextColorRes(R.id.tv_room_template_name, R.color.color_0B84FF);
            helper.setBackgroundResource(R.id.layout_room_template_name, R.drawable.btn_stroke_select);
        } else {
            helper.setTextColorRes(R.id.tv_room_template_name, R.color.color_999999);
            helper.setBackgroundResource(R.id.layout_room_template_name, R.drawable.btn_stroke_no_select);
        }
    }

}
