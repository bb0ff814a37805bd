/*
 * Lists recommended air-conditioner names and lets at most one be selected. select() moves the
 * selected flag between beans and asks for both affected rows to be redrawn. convert() then paints
 * each row in blue with a selected background, or grey with a plain background, from that flag.
 */
package com.calletor.solaiot.adapter.electric;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricRecommendNameBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AirRecommendNameAdapter extends BaseQuickAdapter<ElectricRecommendNameBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected yet, so the first select() has no previous row to clear.
     */
    public int selectedPosition = -1;

    public AirRecommendNameAdapter(int res) {
        super(res);
    }

    /**
     * The caller must pass an index inside getData(). With selected 2, select(5) clears item 2 and
     * redraws it, then marks item 5 and redraws it. Selecting the current index clears and resets
     * the same row.
     */
    public void select(int position) {
        List<ElectricRecommendNameBean> data = getData();
        if (data.size() == 0) {
            return;
        }
        // A stored index outside the current data, such as after the list shrank, is skipped
        // rather than cleared.
        if (selectedPosition >= 0 && selectedPosition < data.size()) {
            data.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }

        selectedPosition = position;
        data.get(position).setSelected(true);
        notifyItemChanged(position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ElectricRecommendNameBean electricRecommendNameBean) {
        baseViewHolder.setText(R.id.tv_electric_name, electricRecommendNameBean.getElectricRecommendName());
        // The bean's selected flag, not selectedPosition, decides the look, so both branches must
        // set text colour and background to undo recycled state.
        if (electricRecommendNameBean.isSelected()) {
            baseViewHolder.setTextColorRes(R.id.tv_electric_name, R.color.color_0B84FF);
            baseViewHolder.setBackgroundResource(R.id.layout_electric_name, R.drawable.bg_add_room_select);
        } else {
            baseViewHolder.setTextColorRes(R.id.tv_electric_name, R.color.color_666666);
            baseViewHolder.setBackgroundResource(R.id.layout_electric_name, R.drawable.bg_add_room_no_select);
        }
    }
}
