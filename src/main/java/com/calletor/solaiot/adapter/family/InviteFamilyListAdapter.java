/*
 * Binds family invitations by family name. The refuse and agree buttons are registered as child
 * click views, so the hosting screen handles both through the adapter's child click listener.
 */
package com.calletor.solaiot.adapter.family;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.family.InviteFamilyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InviteFamilyListAdapter extends BaseQuickAdapter<InviteFamilyBean, BaseViewHolder> {
    public InviteFamilyListAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.layout_refuse, R.id.layout_agree);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InviteFamilyBean item) {
        // getFamilyBean() must be non-null for every invitation shown.
        helper.setText(R.id.tv_family_name, item.getFamilyBean().getCommonName());
    }

}
