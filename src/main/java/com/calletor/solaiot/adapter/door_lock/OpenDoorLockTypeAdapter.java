/*
 * Lists door lock credentials with their key code and a status label: status 1 shows in use in
 * blue, and status 2 shows freezing in grey.
 */
package com.calletor.solaiot.adapter.door_lock;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.door_lock.OpenDoorLockTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 开门锁类型适配器
 */
public class OpenDoorLockTypeAdapter extends BaseQuickAdapter<OpenDoorLockTypeBean, BaseViewHolder> {

    public OpenDoorLockTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OpenDoorLockTypeBean item) {
        helper.setText(R.id.tv_password, item.getKeyCode());
        // A status other than 1 or 2 sets neither text nor colour, so the status view keeps
        // whatever it held before the row was rebound.
        if (item.getAuthModeStatus() == 1) {
            helper.setText(R.id.tv_status, getContext().getString(R.string.in_use));
            helper.setTextColorRes(R.id.tv_status, R.color.color_0A84FF);
        } else if (item.getAuthModeStatus() == 2) {
            helper.setText(R.id.tv_status, getContext().getString(R.string.freezing_in_progress));
            helper.setTextColorRes(R.id.tv_status, R.color.color_999999);
        }

    }
}
