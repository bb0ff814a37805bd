/*
 * Takes the hour and minute chosen in the take-effect time picker and writes them into the
 * activity's tvTakeEffectTime as zero-padded HH:mm.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;

/**
 * description: 生效时间 时间选择器的 监听器
 */
public class TakeEffectTimePickListener implements OnTimePickedListener {

    public final TTLockUnlockTypeSelectValidityActivity activity;

    public TakeEffectTimePickListener(TTLockUnlockTypeSelectValidityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimePicked(int hour, int minute, int second) {
        // Seconds are dropped, so 7, 0, 45 becomes 07:00, which is the pattern bindConfirmClick
        // parses.
        TTLockUnlockTypeSelectValidityActivity.getBinding(activity).tvTakeEffectTime
                .setText(String.format("%02d:%02d", hour, minute));
    }
}
