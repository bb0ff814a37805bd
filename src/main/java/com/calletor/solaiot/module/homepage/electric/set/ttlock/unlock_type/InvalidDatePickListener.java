/*
 * Turns the year, month and day picked for the invalid (end) date into a yyyy-MM-dd string and
 * shows it in the activity's tvInvalidDate, where bindConfirmClick reads it back.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * description: 失效日期 日期选择器的 监听器
 */
public class InvalidDatePickListener implements OnDatePickedListener {

    public final TTLockUnlockTypeSelectValidityActivity activity;

    public InvalidDatePickListener(TTLockUnlockTypeSelectValidityActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDatePicked(int year, int month, int day) {
        // 更新 tvInvalidDate 的文本
        var calendar = Calendar.getInstance();
        // Calendar months are zero-based, so the picker's month is shifted down by one: month 3
        // becomes index 2 and formats back as 03.
        calendar.set(year, month - 1, day);

        var dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        TTLockUnlockTypeSelectValidityActivity.getBinding(activity).tvInvalidDate.setText(dateFormat.format(calendar.getTime()));
    }
}
