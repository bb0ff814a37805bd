/*
 * Binds door lock unlock log rows. A single switch on the auth mode picks each row's icon and
 * label, and every row shows its creation time.
 */
package com.calletor.solaiot.adapter.door_lock;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.door_lock.OpenDoorLockLogBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 门锁开门日志适配器
 */
public class DoorLockLogAdapter extends BaseQuickAdapter<OpenDoorLockLogBean, BaseViewHolder> {

    public DoorLockLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Auth modes 1 to 5 map to password, card, fingerprint, Bluetooth and temporary password. A
     * mode outside that range matches no case, so the image and label keep whatever a recycled
     * view last held, while the time is still set.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, OpenDoorLockLogBean item) {

        //判断开锁类型
        switch (item.getAuthMode()) {
            case 1:
                //密码
                helper.setImageResource(R.id.image, R.drawable.ic_door_lock_log_password);
                helper.setText(R.id.tv_open_door_lock_type, getContext().getString(R.string.password_unlock));
                break;

            case 2:
                //感应卡
                helper.setImageResource(R.id.image, R.drawable.ic_door_lock_log_card);
                helper.setText(R.id.tv_open_door_lock_type, getContext().getString(R.string.card_unlock));
                break;

            case 3:
                //指纹
                helper.setImageResource(R.id.image, R.drawable.ic_door_lock_log_fingerprint);
                helper.setText(R.id.tv_open_door_lock_type, getContext().getString(R.string.fingerprint_unlock));
                break;

            case 4:
                //蓝牙
                helper.setImageResource(R.id.image, R.drawable.ic_door_lock_log_bluetooth);
                helper.setText(R.id.tv_open_door_lock_type, getContext().getString(R.string.bluetooth_unlock));
                break;

            case 5:
                //临时密码
                helper.setImageResource(R.id.image, R.drawable.ic_door_lock_log_temp_password);
                helper.setText(R.id.tv_open_door_lock_type, getContext().getString(R.string.temp_password));
                break;
        }
        // Set after the switch, so it runs for every mode, including ones that match no case.
        helper.setText(R.id.tv_data,item.getCreateTime());
    }
}
