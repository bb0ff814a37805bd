/*
 * Shows room choices, each with a name and a picture, and keeps one of them selected.
 * setRoomPicture picks a drawable by matching the name against localized room-name strings and
 * loads it with Glide. select moves the selected flag from the old index to the new one and
 * redraws both rows. convert draws each row from that flag.
 */
package com.calletor.solaiot.adapter.room;

import android.widget.ImageView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.room.SelectRoomNameBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 选择图片
 */
public class RoomPictureSelectAdapter extends BaseQuickAdapter<SelectRoomNameBean, BaseViewHolder> {

    /**
     * Index of the selected item; it starts at 0, so the first select() clears item 0's flag even
     * if it was never set.
     */
    public int selectedPosition;

    public RoomPictureSelectAdapter(int layoutResId, @Nullable List<SelectRoomNameBean> data) {
        super(layoutResId, data);
    }

    /**
     * The name is compared with the current locale's strings, so a name in another wording or a
     * null name falls to the default picture. A name equal to the parlour string gives ic_parlour.
     */
    public final void setRoomPicture(BaseViewHolder helper, String roomName) {
        int id;
        if (getContext().getString(R.string.parlour).equals(roomName)) { // 客厅
            id = R.drawable.ic_parlour;
        } else if (getContext().getString(R.string.master_bedroom).equals(roomName)) { // 主卧
            id = R.drawable.ic_master_bedroom;
        } else if (getContext().getString(R.string.second_bedroom).equals(roomName)) { // 次卧
            id = R.drawable.ic_second_bedroom;
        } else if (getContext().getString(R.string.children_room).equals(roomName)) { // 儿童房
            id = R.drawable.ic_children_room;
        } else if (getContext().getString(R.string.study_room).equals(roomName)) { // 书房
            id = R.drawable.ic_study_room;
        } else if (getContext().getString(R.string.restaurant).equals(roomName)) { // 餐厅
            id = R.drawable.ic_restaurant;
        } else if (getContext().getString(R.string.kitchen).equals(roomName)) { // 厨房
            id = R.drawable.ic_kitchen;
        } else if (getContext().getString(R.string.toilet).equals(roomName)) { // 卫生间
            id = R.drawable.ic_toilet;
        } else if (getContext().getString(R.string.balcony).equals(roomName)) { // 阳台
            id = R.drawable.ic_balcony;
        } else if (getContext().getString(R.string.office).equals(roomName)) { // 办公室
            id = R.drawable.ic_office;
        } else if (getContext().getString(R.string.corridor).equals(roomName)) { // 走廊
            id = R.drawable.ic_corridor;
        } else if (getContext().getString(R.string.garage).equals(roomName)) { // 车库
            id = R.drawable.ic_garage;
        } else { // 其它默认
            id = R.drawable.ic_room_default;
        }
        // Loads the resource id center-cropped into the room picture view.
        Glide.with(getContext())
                .load(id)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.image_room_picture));
    }

    /**
     * 选中
     */
    public void select(int position) {
        List<SelectRoomNameBean> selectList = getData();
        // With no data nothing changes, not even selectedPosition.
        if (selectList.size() == 0) {
            return;
        }
        // A stale index outside the list is skipped instead of cleared.
        if (selectedPosition >= 0 && selectedPosition < selectList.size()) {
            //取消上次选中
            selectList.get(selectedPosition).setSelected(false);
            // The old row must be redrawn to take back its overlay and empty check. The new row
            // is redrawn below.
            notifyItemChanged(selectedPosition);
        }
        // position must be a valid index in the data, as the list lookup below does not check it.
        selectedPosition = position;
        //设置当前选中
        selectList.get(selectedPosition).setSelected(true);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SelectRoomNameBean item) {
        helper.setText(R.id.tv_room_name, item.getRoomName());
        setRoomPicture(helper, item.getRoomName());
        // A selected item hides the occlusion overlay and shows the filled check; the others stay
        // under the overlay with the white empty check. Both branches set the state, so recycled
        // rows do not keep stale images.
        if (item.isSelected()) {
            helper.setGone(R.id.view_occlusion, true);
            helper.setImageResource(R.id.checkbox, R.drawable.icon_check_circle);
        } else {
            helper.setGone(R.id.view_occlusion, false);
            helper.setImageResource(R.id.checkbox, R.drawable.icon_no_check_circle_white);
        }
    }


}
