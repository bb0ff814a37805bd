/*
 * Turns the date and time picked in the dialog into epoch seconds and sends them as a time update
 * for the activity's device. The reply goes through the activity's handler tagged MSG_UPDATE_TIME.
 */
package com.calletor.solaiot.module.homepage.electric.set.compound_switch;

import android.os.Message;

import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatimePickedListener implements OnDatimePickedListener {
    public final CompoundSwitchSetActivity activity;

    public DatimePickedListener(CompoundSwitchSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
        try {
            // Each field after the year is zero-padded to two digits, so month 3 and day 7 become
            // "03" and "07", which the pattern below can read.
            String result = year + "/" + String.format(Locale.getDefault(), "%02d", month) +
                    "/" + String.format(Locale.getDefault(), "%02d", day) +
                    " " + String.format(Locale.getDefault(), "%02d", hour) +
                    ":" + String.format(Locale.getDefault(), "%02d", minute) +
                    ":" + String.format(Locale.getDefault(), "%02d", second);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // Parsed in the device's default time zone, so the same wheel values give different
            // instants in different zones.
            Date date = simpleDateFormat.parse(result);
            // getTime is in milliseconds; dividing by 1000 sends whole seconds, for example 90500
            // ms becomes 90.
            long time = date.getTime() / 1000;
            Message message = CompoundSwitchSetActivity.getHandler(activity).obtainMessage();
            message.what = CompoundSwitchSetActivity.MSG_UPDATE_TIME;
            SendCmdToCloudUtil.getInstance().updateTimeCos(
                    CompoundSwitchSetActivity.getElectric(activity).getDevid(), message, CompoundSwitchSetActivity.getElectric(activity).getElectricId(), time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
