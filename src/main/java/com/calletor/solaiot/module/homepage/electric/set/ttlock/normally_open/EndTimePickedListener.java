/*
 * Writes the time picked in a wheel picker into the activity's end-time label as zero-padded HH:mm
 * and drops the seconds value, so hour 9, minute 5, second 0 shows as 09:05.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.normally_open;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;

import java.util.Locale;

public class EndTimePickedListener implements OnTimePickedListener {

    public final TTLockSelectTimeSlotActivity activity;

    public EndTimePickedListener(TTLockSelectTimeSlotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimePicked(int hour, int minute, int second) {
        TTLockSelectTimeSlotActivity.getBinding(activity).tvEndTime.setText(String.format(Locale.getDefault(), "%02d:%02d", hour, minute));
    }
}
