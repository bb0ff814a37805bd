/*
 * Binds one fingerprint row with the same rules as the face list: the name, a description of
 * creation time and validity kind, and an expiry label shown only after the end time. The label
 * depends on the clock at bind time, so a row goes from valid to expired only when it is bound
 * again.
 */
package com.calletor.solaiot.adapter.ttlock;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.ttlock.TTLockFingerprintBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TTLockFingerprintListAdapter extends BaseQuickAdapter<TTLockFingerprintBean, BaseViewHolder> {

    public TTLockFingerprintListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, TTLockFingerprintBean ttLockFingerprintBean) {
        baseViewHolder.setText(R.id.tv_fingerprint_name, ttLockFingerprintBean.getFingerprintName());
        try {
            StringBuilder desc = new StringBuilder();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            Date createDate = new Date(ttLockFingerprintBean.getCreateDate());
            desc.append(dateFormat.format(createDate)).append("  ");
            if (ttLockFingerprintBean.getFingerprintType() == 1) {
                // 标识是否为永久密码，true代表永久密码，false代表期限密码
                if (ttLockFingerprintBean.getStartDate() == 0 && ttLockFingerprintBean.getEndDate() == 0) {
                    // Type 1 with both start and end at 0 is treated as permanent and never shows
                    // the expiry label. A non-zero start alone is enough to make it limited.
                    desc.append(getContext().getString(R.string.lock_password_permanent)).append("  ");
                    baseViewHolder.setGone(R.id.tv_invalid, true);
                } else {
                    desc.append(getContext().getString(R.string.lock_password_limited_time)).append("  ");
                    //判断当前时间和结束时间之间的大小来判断是否过期
                    Date endDate = new Date(ttLockFingerprintBean.getEndDate());
                    baseViewHolder.setGone(R.id.tv_invalid, System.currentTimeMillis() <= endDate.getTime());
                }
            } else if (ttLockFingerprintBean.getFingerprintType() == 4) {
                desc.append(getContext().getString(R.string.lock_password_loop)).append("  ");
                //判断当前时间和结束时间之间的大小来判断是否过期
                Date endDate = new Date(ttLockFingerprintBean.getEndDate());
                // Type 4 checks the end time the same way, without the zero test, so an end of 0
                // is already in the past and shows the label.
                baseViewHolder.setGone(R.id.tv_invalid, System.currentTimeMillis() <= endDate.getTime());
            } else {
                baseViewHolder.setGone(R.id.tv_invalid, true);
            }
            baseViewHolder.setText(R.id.tv_describe, desc.toString());
        } catch (Exception e) {
            // Any exception is only printed, and tv_describe is left unset for this bind.
            e.printStackTrace();
        }
    }
}
