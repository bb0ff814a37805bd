/*
 * Takes the hour and minute chosen in the expiration time picker and writes them into the
 * activity's tvExpirationTime as zero-padded HH:mm.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;

/**
 * description: 失效时间 时间选择器的 监听器
 */
public class ExpirationTimePickListener implements OnTimePickedListener {

    public final TTLockUnlockTypeSelectValidityActivity activity;

    public ExpirationTimePickListener(TTLockUnlockTypeSelectValidityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimePicked(int hour, int minute, int second) {
        // Seconds are dropped, so 9, 5, 30 becomes 09:05, which is the pattern bindConfirmClick
        // parses.
        TTLockUnlockTypeSelectValidityActivity.getBinding(activity).tvExpirationTime
                .setText(String.format("%02d:%02d", hour, minute));
    }
}
