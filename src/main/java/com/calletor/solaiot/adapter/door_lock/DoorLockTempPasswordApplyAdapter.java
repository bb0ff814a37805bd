/*
 * Lists temporary passwords that are still valid, showing each password and a sentence giving its
 * end time. It registers the copy control so that its taps reach the child click listener.
 */
package com.calletor.solaiot.adapter.door_lock;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.door_lock.DoorLockTempPasswordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 临时密码有效数据适配器
 */
public class DoorLockTempPasswordApplyAdapter extends BaseQuickAdapter<DoorLockTempPasswordBean, BaseViewHolder> {

    public DoorLockTempPasswordApplyAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_copy_password);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DoorLockTempPasswordBean item) {
        helper.setText(R.id.tv_password,item.getPassword());
        // The expiry text is the prefix string, the raw end time and the suffix string, joined
        // with no spaces added.
        helper.setText(R.id.tv_expiration_time,getContext().getString(R.string.the_password_will_be) + item.getEndTime() + getContext().getString(R.string.invalid_ed));
    }
}
