/*
 * Binds one palm-vein row: its name, a description of creation time and validity kind, and an
 * expiry label. Type 1 splits into permanent or limited by whether both start and end dates are 0,
 * type 4 is a loop entry, and other types show only the creation time. Limited and loop entries
 * compare the current clock with the end time at each bind.
 */
package com.calletor.solaiot.adapter.ttlock;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.ttlock.TTLockPalmVeinBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TTLockPalmVeinListAdapter extends BaseQuickAdapter<TTLockPalmVeinBean, BaseViewHolder> {

    public TTLockPalmVeinListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, TTLockPalmVeinBean ttLockPalmVeinBean) {
        baseViewHolder.setText(R.id.tv_palm_vein_name, ttLockPalmVeinBean.getName());
        try {
            StringBuilder desc = new StringBuilder();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            // getCreateDate is read as epoch milliseconds. A value of 0 formats as the epoch
            // instant in the local time zone rather than being skipped.
            Date createDate = new Date(ttLockPalmVeinBean.getCreateDate());
            desc.append(dateFormat.format(createDate)).append("  ");
            if (ttLockPalmVeinBean.getType() == 1) {
                // 标识是否为永久密码，true代表永久密码，false代表期限密码
                if (ttLockPalmVeinBean.getStartDate() == 0 && ttLockPalmVeinBean.getEndDate() == 0) {
                    desc.append(getContext().getString(R.string.lock_password_permanent)).append("  ");
                    baseViewHolder.setGone(R.id.tv_invalid, true);
                } else {
                    desc.append(getContext().getString(R.string.lock_password_limited_time)).append("  ");
                    //判断当前时间和结束时间之间的大小来判断是否过期
                    Date endDate = new Date(ttLockPalmVeinBean.getEndDate());
                    // setGone hides the label when its second argument is true, so the label shows
                    // only when now is strictly after the end time.
                    baseViewHolder.setGone(R.id.tv_invalid, System.currentTimeMillis() <= endDate.getTime());
                }
            } else if (ttLockPalmVeinBean.getType() == 4) {
                desc.append(getContext().getString(R.string.lock_password_loop)).append("  ");
                //判断当前时间和结束时间之间的大小来判断是否过期
                Date endDate = new Date(ttLockPalmVeinBean.getEndDate());
                baseViewHolder.setGone(R.id.tv_invalid, System.currentTimeMillis() <= endDate.getTime());
            } else {
                baseViewHolder.setGone(R.id.tv_invalid, true);
            }
            baseViewHolder.setText(R.id.tv_describe, desc.toString());
        } catch (Exception e) {
            // An exception leaves tv_describe unset for this bind. The name was already set before
            // the try.
            e.printStackTrace();
        }
    }
}
