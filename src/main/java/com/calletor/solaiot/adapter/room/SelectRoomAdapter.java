/*
 * Lists a family's rooms for filtering and keeps one selected. select clears the old item's flag,
 * sets the new one and redraws both rows. convert draws the colours and also records the position
 * of any selected item it binds.
 */
package com.calletor.solaiot.adapter.room;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 筛选选择房间
 */
public class SelectRoomAdapter extends BaseQuickAdapter<FamilyStructBean.RoomListBean, BaseViewHolder> {
    /**
     * Index of the selected item; it is set both by select and by convert when it binds a selected
     * row.
     */
    public int selectedPosition;

    public SelectRoomAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 选中
     */
    public void select(int position) {
        List<FamilyStructBean.RoomListBean> selectList = getData();
        if (selectList.size() == 0) {
            return;
        }
        // A previous index outside the list is skipped.
        if (selectedPosition >= 0 && selectedPosition < selectList.size()) {
            //取消上次选中
            selectList.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }
        // position must be a valid index in the data.
        selectedPosition = position;
        //设置当前选中
        selectList.get(selectedPosition).setSelected(true);
        notifyItemChanged(selectedPosition);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, FamilyStructBean.RoomListBean item) {

        helper.setText(R.id.tv_content, item.getRoomName());

        if (item.isSelected()) {
            // An item marked selected in the data before display updates the index here, so the
            // next select() clears that item.
            selectedPosition = helper.getLayoutPosition();
            helper.setBackgroundResource(R.id.tv_content, R.color.color_cee6ff);
            helper.setTextColorRes(R.id.tv_content, R.color.color_0B84FF);
        } else {
            helper.setBackgroundResource(R.id.tv_content, R.color.color_f3f5f7);
            helper.setTextColorRes(R.id.tv_content, R.color.color_666666);
        }
    }

}
