/*
 * Lists expired temporary passwords, showing each password and its end time inside the same prefix
 * and suffix strings the valid list uses. No click targets are registered.
 */
package com.calletor.solaiot.adapter.door_lock;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.door_lock.DoorLockTempPasswordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 临时密码失效适配器
 */
public class DoorLockTempPasswordInvalidAdapter extends BaseQuickAdapter<DoorLockTempPasswordBean, BaseViewHolder> {

    public DoorLockTempPasswordInvalidAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DoorLockTempPasswordBean item) {
        helper.setText(R.id.tv_password,item.getPassword());
        // The end time is shown exactly as the bean returns it, with no formatting.
        helper.setText(R.id.tv_expiration_time,getContext().getString(R.string.the_password_will_be) + item.getEndTime() + getContext().getString(R.string.invalid_ed));
    }
}
