/*
 * Binds a list of families, showing each family's common name and a tag label chosen from its
 * numeric tag.
 */
package com.calletor.solaiot.adapter.family;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FamilyListAdapter extends BaseQuickAdapter<FamilyBean, BaseViewHolder> {
    public FamilyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FamilyBean item) {
        helper.setText(R.id.tv_family_name, item.getCommonName());
        // Tag 2 shows build_by_oneself, 3 shows share, 4 shows transfer and 5 shows pad. Any other
        // value, such as 0 or 1, falls to common_default, so every row gets some label.
        switch (item.getTag()) {
            case 2:
                helper.setText(R.id.tv_family_tag, getContext().getString(R.string.build_by_oneself));
                break;
            case 3:
                helper.setText(R.id.tv_family_tag, getContext().getString(R.string.share));
                break;
            case 4:
                helper.setText(R.id.tv_family_tag, getContext().getString(R.string.transfer));
                break;
            case 5:
                helper.setText(R.id.tv_family_tag, getContext().getString(R.string.pad));
                break;
            default:
                helper.setText(R.id.tv_family_tag, getContext().getString(R.string.common_default));
                break;
        }
    }

}
