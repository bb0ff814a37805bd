package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.type;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes the picked time into the take-effect field.
 */
public class TTLockAddFingerprintByLimitedFragment$TakeEffectTimePickedListener implements OnDatimePickedListener {
    public final TTLockAddFingerprintByLimitedFragment fragment;

    public TTLockAddFingerprintByLimitedFragment$TakeEffectTimePickedListener(TTLockAddFingerprintByLimitedFragment
                                                   fragment) {
        this.fragment = fragment;
    }

    @Override // com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener
    public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // The picker gives a 1-based month while Calendar counts from 0; March arrives as 3 and is
        // stored as 2.
        calendar.set(year, month - 1, day, hour, minute, second);
        // Seconds are dropped, so 10:30:45 shows as 10:30 and the Next check compares whole
        // minutes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String takeEffectTimeStr = simpleDateFormat.format(calendar.getTime());
        TTLockAddFingerprintByLimitedFragment.getBinding(this.fragment).tvTakeEffectTime.setText(takeEffectTimeStr);
    }
}
