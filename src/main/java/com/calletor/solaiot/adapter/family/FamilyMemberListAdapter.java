/*
 * Binds family members, showing each member's nickname and a role badge whose background and label
 * follow the member's role type.
 */
package com.calletor.solaiot.adapter.family;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FamilyMemberListAdapter extends BaseQuickAdapter<FamilyUserBean, BaseViewHolder> {
    public FamilyMemberListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FamilyUserBean item) {
        helper.setText(R.id.tv_family_member_name, item.getFamilyNickName());
        // Role type 1 is creator, 2 is admin and 0 is member. Any other value sets neither the
        // background nor the text, so a reused row keeps whatever badge it last showed.
        if (item.getRoleType() == 1) {
            helper.setBackgroundResource(R.id.tv_role_type, R.drawable.ic_creator);
            helper.setText(R.id.tv_role_type, getContext().getString(R.string.creator));
        }
        else if (item.getRoleType() == 2) {
            helper.setBackgroundResource(R.id.tv_role_type, R.drawable.ic_admin);
            helper.setText(R.id.tv_role_type, getContext().getString(R.string.admin));
        }
        else if (item.getRoleType() == 0){
            helper.setBackgroundResource(R.id.tv_role_type, R.drawable.ic_member);
            helper.setText(R.id.tv_role_type, getContext().getString(R.string.member));
        }
    }
}
