/*
 * Shows recommended names for a roller shutter as a flat list with one selected entry. select
 * moves the selected flag and rebinds the old and new rows in full. convert shows a selected entry
 * with blue text and the selected background, and any other entry with gray text and the plain
 * background.
 */
package com.calletor.solaiot.adapter.electric;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricRecommendNameBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RollerShutterRecommendNameAdapter extends BaseQuickAdapter<ElectricRecommendNameBean, BaseViewHolder> {

    /**
     * 选中的位置
     */
    public int selectedPosition = -1;


    public RollerShutterRecommendNameAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * selectedPosition starts at -1, so the first call has nothing to clear. An old index that no
     * longer fits the data is skipped. The new position is used without a range check, so it must
     * be a valid index. With rows selected at 2 and then at 4, row 2 is cleared and both rows are
     * refreshed.
     */
    public void select(int position) {
        List<ElectricRecommendNameBean> data = getData();
        if (data.size() == 0) {
            return;
        }
        // 取消上次选中的位置
        if (this.selectedPosition >= 0 && this.selectedPosition < data.size()) {
            data.get(this.selectedPosition).setSelected(false);
            notifyItemChanged(this.selectedPosition);
        }
        // 设置这次选中的位置
        this.selectedPosition = position;
        data.get(position).setSelected(true);
        notifyItemChanged(position);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, ElectricRecommendNameBean item) {
        helper.setText(R.id.tv_electric_name, item.getElectricRecommendName());

        if (item.isSelected()) {
            helper.setTextColorRes(R.id.tv_electric_name, R.color.color_0B84FF);
            helper.setBackgroundResource(R.id.layout_electric_name, R.drawable.bg_add_room_select);
        } else {
            helper.setTextColorRes(R.id.tv_electric_name, R.color.color_666666);
            helper.setBackgroundResource(R.id.layout_electric_name, R.drawable.bg_add_room_no_select);
        }
    }
}
