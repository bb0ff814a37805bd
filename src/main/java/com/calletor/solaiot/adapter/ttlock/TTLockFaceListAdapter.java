/*
 * Binds one face-credential row: the face name, a description of creation time and validity kind,
 * and an expiry label that appears once the end time has passed. The list library calls convert
 * for each item. The result depends on the bean and on the current clock, so a row can change on a
 * later bind without any change to its data.
 */
package com.calletor.solaiot.adapter.ttlock;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.ttlock.TTLockFaceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TTLockFaceListAdapter extends BaseQuickAdapter<TTLockFaceBean, BaseViewHolder> {

    public TTLockFaceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, TTLockFaceBean ttLockFaceBean) {
        baseViewHolder.setText(R.id.tv_face_name, ttLockFaceBean.getFaceName());
        try {
            StringBuilder desc = new StringBuilder();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            // The creation time is read as epoch milliseconds and formatted in the device's
            // default time zone and locale. Every appended part ends with two spaces.
            Date createDate = new Date(ttLockFaceBean.getCreateDate());
            desc.append(dateFormat.format(createDate)).append("  ");
            // Types other than 1 and 4 show only the creation time, with the expiry label hidden.
            if (ttLockFaceBean.getFaceType() == 1) {
                // 标识是否为永久密码，true代表永久密码，false代表期限密码
                if (ttLockFaceBean.getStartDate() == 0 && ttLockFaceBean.getEndDate() == 0) {
                    desc.append(getContext().getString(R.string.lock_password_permanent)).append("  ");
                    baseViewHolder.setGone(R.id.tv_invalid, true);
                } else {
                    desc.append(getContext().getString(R.string.lock_password_limited_time)).append("  ");
                    //判断当前时间和结束时间之间的大小来判断是否过期
                    Date endDate = new Date(ttLockFaceBean.getEndDate());
                    // The label stays gone while now is at or before the end. With an end of 1000
                    // ms and now at 1500 ms, it is shown.
                    baseViewHolder.setGone(R.id.tv_invalid, System.currentTimeMillis() <= endDate.getTime());
                }
            } else if (ttLockFaceBean.getFaceType() == 4) {
                desc.append(getContext().getString(R.string.lock_password_loop)).append("  ");
                //判断当前时间和结束时间之间的大小来判断是否过期
                Date endDate = new Date(ttLockFaceBean.getEndDate());
                baseViewHolder.setGone(R.id.tv_invalid, System.currentTimeMillis() <= endDate.getTime());
            } else {
                baseViewHolder.setGone(R.id.tv_invalid, true);
            }
            baseViewHolder.setText(R.id.tv_describe, desc.toString());
        } catch (Exception e) {
            // On failure tv_describe is not set for this row, while the name set above stays.
            e.printStackTrace();
        }
    }
}
