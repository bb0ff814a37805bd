/*
 * Shows the delay picked in the wheel picker on the auto-close screen and reveals its save action,
 * since the choice is a change still to be submitted.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.auto_close;

import android.view.View;

import com.calletor.solaiot.bean.ttlock.TTLockDelayTimeBean;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

/**
 * 延迟时间选择监听器
 */
public class DelayTimeOptionListener implements OnOptionPickedListener {

    public final TTLockAutoCloseLockActivity activity;

    public DelayTimeOptionListener(TTLockAutoCloseLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionPicked(int position, Object item) {
        activity.binding.title.toolbarSubtitle.setVisibility(View.VISIBLE);
        TTLockDelayTimeBean delayTimeBean = activity.delayTimes.get(position);
        // The position indexes the activity's delay list, so picking index 2 shows "15s".
        activity.binding.tvDelayTime.setText(String.format("%ss", delayTimeBean.getSecond()));
    }
}
