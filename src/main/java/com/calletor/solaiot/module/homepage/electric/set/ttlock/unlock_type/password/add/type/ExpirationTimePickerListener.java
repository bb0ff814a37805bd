/*
 * Writes the end time picked in the date-time wheel into the fragment's expiration label; the
 * get-password click handler later reads that label back and parses it.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 部件名称 门锁密码添加模块--自定义密码方式模块--结束时间选择事件
 */
public class ExpirationTimePickerListener implements OnDatimePickedListener {
    public final TTLockGetPasswordByCustomFragment fragment;

    public ExpirationTimePickerListener(TTLockGetPasswordByCustomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
        /*设置日历时间*/
        Calendar calendar = Calendar.getInstance();
        // The picker's month is 1-based while Calendar's is 0-based, so a pick of 3 is stored as
        // index 2; minutes then print as a literal 00.
        calendar.set(year, month - 1, day, hour, minute, second);
        /*转换为字符串*/
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:00");
        TTLockGetPasswordByCustomFragment.getBinding(fragment).tvExpirationTime.setText(dateFormat.format(calendar.getTime()));
    }
}
