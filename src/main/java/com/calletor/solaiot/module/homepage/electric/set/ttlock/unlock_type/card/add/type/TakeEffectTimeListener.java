/*
 * Writes the date and time picked on the take-effect wheel into the fragment's start text, at
 * minute precision, which is the text the fragment's Next check later parses.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.add.type;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TakeEffectTimeListener implements OnDatimePickedListener {

    private final TTLockAddCardByLimitedTimeFragment fragment;

    public TakeEffectTimeListener(TTLockAddCardByLimitedTimeFragment limitedTimeFragment) {
        this.fragment = limitedTimeFragment;
    }

    @Override
    public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
        Calendar startCalendar = Calendar.getInstance();
        // Calendar months start at 0, so a month value of 3 becomes index 2 (March). The seconds
        // are set here but dropped by the format below, so a pick of 08:30:59 shows as 08:30.
        startCalendar.set(year, month - 1, day, hour, minute, second);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentTime = sdf.format(startCalendar.getTime());
        fragment.binding.tvTakeEffectTime.setText(currentTime);
    }
}
