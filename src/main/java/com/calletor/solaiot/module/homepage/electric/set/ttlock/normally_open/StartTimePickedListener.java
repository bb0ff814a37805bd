/*
 * Writes the time picked in a wheel picker into the activity's start-time label as zero-padded
 * HH:mm and ignores seconds, so hour 18, minute 30, second 12 shows as 18:30.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.normally_open;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;

import java.util.Locale;

public class StartTimePickedListener implements OnTimePickedListener {

    public final TTLockSelectTimeSlotActivity activity;

    public StartTimePickedListener(TTLockSelectTimeSlotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimePicked(int hour, int minute, int second) {
        TTLockSelectTimeSlotActivity.getBinding(activity).tvStartTime.setText(String.format(Locale.getDefault(), "%02d:%02d", hour, minute));
    }
}
