/*
 * Binds one keyboard-password row: a title, a description of send time, password kind and a custom
 * mark, and an expiry label. convert builds the description inside a try block and sets the expiry
 * label after it. It uses getPasswordTypeName to turn the numeric kind into text.
 */
package com.calletor.solaiot.adapter.ttlock;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.ttlock.TTLockPasswordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TTLockPasswordListAdapter extends BaseQuickAdapter<TTLockPasswordBean, BaseViewHolder> {

    public TTLockPasswordListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, TTLockPasswordBean ttLockPasswordBean) {
        // TextUtils.isEmpty treats null and empty alike, so a password with no name is listed by
        // its digits instead.
        if (TextUtils.isEmpty(ttLockPasswordBean.getKeyboardPwdName()))
            baseViewHolder.setText(R.id.tv_password_name, ttLockPasswordBean.getKeyboardPwd());
        else
            baseViewHolder.setText(R.id.tv_password_name, ttLockPasswordBean.getKeyboardPwdName());
        try {
            StringBuilder desc = new StringBuilder();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            Date sendDate = new Date(ttLockPasswordBean.getSendDate());
            desc.append(dateFormat.format(sendDate)).append("  ");
            // An unknown kind yields an empty string, leaving only the two-space separator after
            // the send time.
            desc.append(getPasswordTypeName(ttLockPasswordBean.getKeyboardPwdType())).append("  ");
            // Only an isCustom value of 1 adds the custom text. Any other value adds nothing.
            if (ttLockPasswordBean.getIsCustom() == 1) {
                desc.append(getContext().getString(R.string.custom)).append("  ");
            }
            baseViewHolder.setText(R.id.tv_describe, desc.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kinds 1, 3 and 4 get the end-time check, which hides the label until now passes the end
        // time. For example, an end of 1000 ms with now at 999 ms keeps it hidden. All other kinds
        // hide it outright. This step sits outside the try block, so it runs even if building the
        // description failed.
        if (ttLockPasswordBean.getKeyboardPwdType() == 1 || ttLockPasswordBean.getKeyboardPwdType() == 3 || ttLockPasswordBean.getKeyboardPwdType() == 4) {
            //判断当前时间和结束时间之间的大小来判断是否过期
            Date endDate = new Date(ttLockPasswordBean.getEndDate());
            baseViewHolder.setGone(R.id.tv_invalid, System.currentTimeMillis() <= endDate.getTime());
        } else {
            baseViewHolder.setGone(R.id.tv_invalid, true);
        }
    }

    /**
     * Covers kinds 1 to 14. Kind 4 is shown with the clear_code string, and kinds 5 to 14 name
     * single days or groups of days.
     */
    public final String getPasswordTypeName(int type) {
        switch (type) {
            case 1:
                return getContext().getString(R.string.lock_password_single_time);
            case 2:
                return getContext().getString(R.string.lock_password_permanent);
            case 3:
                return getContext().getString(R.string.lock_password_limited_time);
            case 4:
                return getContext().getString(R.string.clear_code);
            case 5:
                return getContext().getString(R.string.weekend);
            case 6:
                return getContext().getString(R.string.everyday);
            case 7:
                return getContext().getString(R.string.lock_weekday);
            case 8:
                return getContext().getString(R.string.monday);
            case 9:
                return getContext().getString(R.string.tuesday);
            case 10:
                return getContext().getString(R.string.wednesday);
            case 11:
                return getContext().getString(R.string.thursday);
            case 12:
                return getContext().getString(R.string.friday);
            case 13:
                return getContext().getString(R.string.saturday);
            case 14:
                return getContext().getString(R.string.sunday);
            default:
                return "";
        }
    }
}
