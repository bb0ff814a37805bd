/*
 * Binds a family picker that shows a tick only on the row whose app family id equals that of
 * selectedFamily.
 */
package com.calletor.solaiot.adapter.family;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MessageSelectFamilyAdapter extends BaseQuickAdapter<FamilyBean, BaseViewHolder> {
    /**
     * Fixed when the adapter is built, so showing a different choice needs a new adapter. Every
     * bind reads its id, so it must be non-null.
     */
    public final FamilyBean selectedFamily;

    public MessageSelectFamilyAdapter(int layoutResId, FamilyBean selectedFamily, @Nullable List<FamilyBean> data) {
        super(layoutResId, data);
        this.selectedFamily = selectedFamily;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FamilyBean item) {
        helper.setText(R.id.tv_family_name, item.getCommonName());
        // The tick is hidden whenever the ids differ, so at most the rows sharing the selected id
        // are ticked.
        helper.setGone(R.id.image_tick, selectedFamily.getAppFamilyId() != item.getAppFamilyId());
    }

}
