/*
 * Binds a single-choice family list for a popup. The selection is kept both in each FamilyBean's
 * selected flag and in selectedPosition. select moves the flag and redraws only the old and new
 * rows. convert also resyncs selectedPosition to whichever row it finds flagged.
 */
package com.calletor.solaiot.adapter.family;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FamilyPopupWindowAdapter extends BaseQuickAdapter<FamilyBean, BaseViewHolder> {
    /**
     * Index of the flagged family. It starts at 0 and follows the flag once a flagged row is
     * bound.
     */
    public int selectedPosition;

    public FamilyPopupWindowAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void select(int position) {
        List<FamilyBean> list = getData();
        // An empty list is left untouched. Otherwise position must be a valid index, since it is
        // used without a range check.
        if (list.size() == 0) return;
        // The old row is cleared only while the stored index still fits the list, for example
        // after the data has shrunk.
        if (selectedPosition >= 0 && selectedPosition < list.size()) {
            list.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        list.get(position).setSelected(true);
        notifyItemChanged(position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FamilyBean item) {
        helper.setText(R.id.tv_family_name, item.getCommonName());
        if (item.isSelected()) {
            // Keeps selectedPosition in step when the data arrives with a family already flagged.
            selectedPosition = helper.getLayoutPosition();
            helper.setTextColor(R.id.tv_family_name, ContextCompat.getColor(this.getContext(), R.color.color_0B84FF));
            helper.setGone(R.id.image_tick, false);
        } else {
            helper.setTextColor(R.id.tv_family_name, ContextCompat.getColor(this.getContext(), R.color.color_666666));
            helper.setGone(R.id.image_tick, true);
        }
    }
}
