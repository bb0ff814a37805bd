/*
 * Binds the member list passed in at construction. Each row shows a nickname and a role badge
 * built from the _2 badge drawables and the creator, admin or member string.
 */
package com.calletor.solaiot.adapter.family;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class FamilyTransferListAdapter extends BaseQuickAdapter<FamilyUserBean, BaseViewHolder> {
    public FamilyTransferListAdapter(int layoutResId, @Nullable List<FamilyUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FamilyUserBean item) {
        helper.setText(R.id.tv_family_member_name, item.getFamilyNickName());
        // Role 1 shows creator, 2 shows admin and 0 shows member. Any other value sets nothing, so
        // a reused row may keep the badge it showed before.
        if (item.getRoleType() == 1) {
            helper.setBackgroundResource(R.id.tv_role_type, R.drawable.ic_creator_2);
            helper.setText(R.id.tv_role_type, getContext().getString(R.string.creator));
        }
        else if (item.getRoleType() == 2) {
            helper.setBackgroundResource(R.id.tv_role_type, R.drawable.ic_admin_2);
            helper.setText(R.id.tv_role_type, getContext().getString(R.string.admin));
        }
        else if (item.getRoleType() == 0){
            helper.setBackgroundResource(R.id.tv_role_type, R.drawable.ic_member_2);
            helper.setText(R.id.tv_role_type, getContext().getString(R.string.member));
        }
    }
}
