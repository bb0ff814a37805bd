/*
 * Binds the member management list. Each row shows a member's nickname, a role badge and a
 * move-out button. The button's visibility depends on the viewing user's own membership in
 * currentFamily and on the row member's role. The button is registered as a child click view, so
 * the hosting screen receives its taps through the adapter's child click listener.
 */
package com.calletor.solaiot.adapter.family;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FamilyMemberManageListAdapter extends BaseQuickAdapter<FamilyUserBean, BaseViewHolder> {
    /**
     * getFamilyUserBean() on this family is the viewing user's own membership. It is read on every
     * bind, so it must be non-null.
     */
    public final FamilyBean currentFamily;

    public FamilyMemberManageListAdapter(int layoutResId, @Nullable List<FamilyUserBean> data, FamilyBean currentFamily) {
        super(layoutResId, data);
        this.currentFamily = currentFamily;
        addChildClickViewIds(R.id.tv_move_out_family);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FamilyUserBean item) {
        helper.setText(R.id.tv_family_member_name, item.getFamilyNickName());
        if (item.getRoleType() == 1) {
            helper.setBackgroundResource(R.id.tv_role_type, R.drawable.ic_creator_2);
            helper.setText(R.id.tv_role_type, getContext().getString(R.string.creator));
        } else if (item.getRoleType() == 2) {
            helper.setBackgroundResource(R.id.tv_role_type, R.drawable.ic_admin_2);
            helper.setText(R.id.tv_role_type, getContext().getString(R.string.admin));
        } else if (item.getRoleType() == 0) {
            helper.setBackgroundResource(R.id.tv_role_type, R.drawable.ic_member_2);
            helper.setText(R.id.tv_role_type, getContext().getString(R.string.member));
        }

        // Rows are matched to the viewer by family user id, so the viewer's own row never shows
        // the move-out button.
        if (currentFamily.getFamilyUserBean().getFamilyUserId() == item.getFamilyUserId()) {
            helper.setGone(R.id.tv_move_out_family, true);
        } else {
            if (currentFamily.getFamilyUserBean().getRoleType() == 1) {//for创建者
                // A creator can move out anyone except a member whose role is also creator (1).
                helper.setGone(R.id.tv_move_out_family, item.getRoleType() == 1);
            } else if (currentFamily.getFamilyUserBean().getRoleType() == 2) {//for管理员
                // An admin sees the button only on admin (2) and plain member (0) rows. For
                // example, a creator row (1) hides it.
                helper.setGone(R.id.tv_move_out_family, item.getRoleType() != 2 && item.getRoleType() != 0);

            } else if (currentFamily.getFamilyUserBean().getRoleType() == 0) {//for普通成员
                // A plain member can move nobody out. A viewer role outside 0 to 2 leaves the
                // visibility as the reused row had it.
                helper.setGone(R.id.tv_move_out_family, true);
            }

        }
    }

}
