/*
 * Handles taps on the timed-recording time text. With an SD card, it opens
 * SelectRecordPlanTimeDialog seeded with the displayed plan, and on selection it shows the
 * progress bar and sends the time with setRecordPlanTime. Without a card, it only shows a toast.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.video;

import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.camera.SelectRecordPlanTimeDialog;
import com.lxj.xpopup.XPopup;
import com.p2p.core.P2PHandler;

import io.reactivex.functions.Consumer;

public class RecordPlanTimeClickConsumer implements Consumer<Object> {

    private final CameraVideoSettingActivity activity;

    public RecordPlanTimeClickConsumer(CameraVideoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        if (activity.isHasSdCard()) {
            SelectRecordPlanTimeDialog selectRecordPlanTimeDialog = new SelectRecordPlanTimeDialog(activity, activity.getBinding().tvTimedVideoRecordingTime.getText().toString());
            selectRecordPlanTimeDialog.setSelectRecordPlanTimeListener(time -> {
                activity.getBinding().progressBar.setVisibility(View.VISIBLE);
                // Stored before the request so the activity's result handler can show it once the
                // device reports result 0.
                activity.setPlanTime(time);
                P2PHandler.getInstance().setRecordPlanTime(activity.getElectricId(),activity.getEncryptedPassword(),time,0);
            });
            new XPopup.Builder(activity).isLightStatusBar(true).asCustom(selectRecordPlanTimeDialog).show();
        } else {
            activity.showToastShort(activity.getString(R.string.this_camera_does_not_have_a_memory_card));
        }
    }
}
