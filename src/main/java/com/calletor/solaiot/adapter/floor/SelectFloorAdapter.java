/*
 * Single-choice list of FamilyStructBean floors. The selected flag lives on each bean, and
 * selectedPosition records which index holds it. select moves the flag from the old index to the
 * new one and refreshes both rows. convert paints each row by its flag and resyncs
 * selectedPosition whenever it binds a selected row.
 */
package com.calletor.solaiot.adapter.floor;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 选择楼层
 */
public class SelectFloorAdapter extends BaseQuickAdapter<FamilyStructBean, BaseViewHolder> {

    public SelectFloorAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Starts at 0, so the first select call clears item 0's flag whatever it held. convert
     * overwrites it with the layout position of any selected row it binds.
     */
    public int selectedPosition;

    public void select(int pos) {
        List<FamilyStructBean> datas = getData();
        if (datas.size() == 0) {
            return;
        }

        // The clearing step is skipped when the stored index no longer fits the current data, for
        // example after the list shrank.
        if (selectedPosition >= 0 && selectedPosition < datas.size()) {
            datas.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = pos;

        // Callers must pass an index inside the data, because pos itself is not range-checked
        // here.
        datas.get(pos).setSelected(true);
        notifyItemChanged(pos);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, FamilyStructBean item) {
        helper.setText(R.id.tv_content, item.getFloorName());
        if (item.isSelected()) {
            selectedPosition = helper.getLayoutPosition();
            helper.setBackgroundResource(R.id.tv_content, R.color.color_cee6ff);
            helper.setTextColorRes(R.id.tv_content, R.color.color_0B84FF);
        } else {
            helper.setBackgroundResource(R.id.tv_content, R.color.color_f3f5f7);
            helper.setTextColorRes(R.id.tv_content, R.color.color_666666);
        }
    }
}
