/*
 * Handles taps on the alarm recording duration text. With an SD card, it shows a bottom list of
 * one, two and three minutes; without one, it only shows a toast.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.video;

import android.view.View;

import com.calletor.solaiot.R;
import com.lxj.xpopup.XPopup;
import com.p2p.core.P2PHandler;

import io.reactivex.functions.Consumer;

public class RecordTimeClickConsumer implements Consumer<Object> {

    private final CameraVideoSettingActivity activity;

    public RecordTimeClickConsumer(CameraVideoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (activity.isHasSdCard()) {
            new XPopup.Builder(activity).isLightStatusBar(true).asBottomList(activity.getString(R.string.please_select_the_recording_duration), new String[]{activity.getString(R.string.one_minute), activity.getString(R.string.two_minute), activity.getString(R.string.three_minute)},
                    (position, text) -> {
                        activity.getBinding().progressBar.setVisibility(View.VISIBLE);
                        activity.setAlarmTime(text);
                        // Sends the list position rather than the label. The label is kept through
                        // setAlarmTime and shown by retSetRecordTimeResult only when the device
                        // returns 0. For example, choosing three minutes sends 2.
                        P2PHandler.getInstance().setRecordTime(activity.getElectricId(),activity.getEncryptedPassword(),position,0);
                    }).show();
        } else {
            activity.showToastShort(activity.getString(R.string.this_camera_does_not_have_a_memory_card));
        }
    }
}
