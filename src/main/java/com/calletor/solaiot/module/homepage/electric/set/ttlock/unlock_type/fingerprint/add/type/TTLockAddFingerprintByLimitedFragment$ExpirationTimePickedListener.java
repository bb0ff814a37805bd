package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.type;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes the picked time into the expiration field; the conversion matches the take-effect
 * listener.
 */
public class TTLockAddFingerprintByLimitedFragment$ExpirationTimePickedListener implements OnDatimePickedListener {
    public final TTLockAddFingerprintByLimitedFragment fragment;

    public TTLockAddFingerprintByLimitedFragment$ExpirationTimePickedListener(TTLockAddFingerprintByLimitedFragment
                                                   fragment) {
        this.fragment = fragment;
    }

    @Override // com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener
    public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // Month is shifted from 1-based to Calendar's 0-based count, as in the take-effect
        // listener.
        calendar.set(year, month - 1, day, hour, minute, second);
        // Same pattern as the fields and the Next parser; seconds are dropped here too.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String takeEffectTimeStr = simpleDateFormat.format(calendar.getTime());
        TTLockAddFingerprintByLimitedFragment.getBinding(this.fragment).tvExpirationTime.setText(takeEffectTimeStr);
    }
}
