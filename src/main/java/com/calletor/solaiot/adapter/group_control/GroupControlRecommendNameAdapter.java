/*
 * Single-choice list of suggested group control names. Each bean holds its own selected flag.
 * select clears the flag at selectedPosition, sets it at the new index and refreshes both rows.
 * convert gives the selected row the accent text colour and the selected background.
 */
package com.calletor.solaiot.adapter.group_control;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.group_control.GroupControlRecommendNameBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupControlRecommendNameAdapter extends BaseQuickAdapter<GroupControlRecommendNameBean, BaseViewHolder>{

    public GroupControlRecommendNameAdapter(int layoutId, @Nullable List<GroupControlRecommendNameBean> data) {
        super(layoutId, data);
    }

    /**
     * Starts at 0 and is changed only by select, so the first call clears item 0's flag whatever
     * it held.
     */
    public int selectedPosition;

    public void select(int pos) {
        List<GroupControlRecommendNameBean> datas = getData();
        if (datas.size() == 0) {
            return;
        }

        // Clearing is skipped when the stored index no longer fits the current data.
        if (selectedPosition >= 0 && selectedPosition < datas.size()) {
            datas.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = pos;

        // pos is not range-checked, so callers must pass an index inside the data.
        datas.get(pos).setSelected(true);
        notifyItemChanged(pos);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GroupControlRecommendNameBean item) {
        helper.setText(R.id.tv_group_control_name, item.getGroupControlRecommendName());
        // Text colour and background are set in both branches, so a recycled row does not keep an
        // old selection look.
        if (item.isSelected()) {
            helper.setTextColorRes(R.id.tv_group_control_name, R.color.color_0B84FF);
            helper.setBackgroundResource(R.id.layout_group_control_name, R.drawable.bg_add_room_select);
        } else {
            helper.setTextColorRes(R.id.tv_group_control_name, R.color.color_999999);
            helper.setBackgroundResource(R.id.layout_group_control_name, R.drawable.bg_add_room_no_select);
        }
    }
}
