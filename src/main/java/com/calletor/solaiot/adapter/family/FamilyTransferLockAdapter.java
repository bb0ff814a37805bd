/*
 * Binds family members and marks the member whose phone matches holderPhone with a holder badge.
 * The badge is hidden on every other row.
 */
package com.calletor.solaiot.adapter.family;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

public class FamilyTransferLockAdapter extends BaseQuickAdapter<FamilyUserBean, BaseViewHolder> {
    /**
     * Compared with Objects.equals, so a null holderPhone matches members whose phone is also
     * null.
     */
    public final String holderPhone;

    public FamilyTransferLockAdapter(int layoutResId, String holderPhone) {
        super(layoutResId);
        this.holderPhone = holderPhone;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FamilyUserBean item) {
        helper.setText(R.id.tv_family_member_name, item.getFamilyNickName());
        if (Objects.equals(item.getPhone(), holderPhone)) {
            helper.setGone(R.id.tv_role_type, false);
            helper.setBackgroundResource(R.id.tv_role_type, R.drawable.ic_admin_2);
            helper.setText(R.id.tv_role_type, getContext().getString(R.string.holder));
        } else {
            // Both branches set visibility and text, so a reused row never carries over a holder
            // badge.
            helper.setGone(R.id.tv_role_type, true);
            helper.setText(R.id.tv_role_type, "");
        }
    }
}
