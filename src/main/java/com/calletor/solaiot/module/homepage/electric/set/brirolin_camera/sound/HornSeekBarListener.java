/*
 * Tracks the speaker-volume seek bar for BriroLinCameraSoundSetActivity. Every progress change
 * rewrites the volume label, but the device is updated only when the user lifts their finger. That
 * sends one SpeakerInstruction.updateVolume per drag, and the result is reported by toast and by a
 * camera log entry.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.sound;

import android.widget.SeekBar;

import com.calletor.solaiot.R;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.brirolin.core.universal.instructions.SpeakerInstruction;

import java.util.Locale;

public class HornSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final BriroLinCameraSoundSetActivity activity;

    public HornSeekBarListener(BriroLinCameraSoundSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for programmatic setProgress calls too, so the label also follows values loaded
        // from the device.
        activity.getBinding().tvHornValue.setText(String.format(Locale.getDefault(), "%d", progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Android calls this only at the end of a user touch, so values loaded from the device are
        // never echoed back. A new instruction object is built per release on the activity's
        // shared connection.
        SpeakerInstruction speakerInstruction = new SpeakerInstruction(activity.getDeviceFacade());
        speakerInstruction.updateVolume(seekBar.getProgress(), ret -> {
            if(ret.getSuccess()){
                activity.showToastShort(activity.getString(R.string.setting_successful));
                    // The description is the operator text plus ":" and the progress, e.g. a
                    // release at 60 logs the label followed by ":60". The status code is 0 here
                    // and 1 in the failure branch.
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(activity.electricBean.getElectricId(),
                            activity.electricBean.getElectricType(),
                            activity.getString(R.string.operator_36),
                            activity.getString(R.string.operator_36)+":"+seekBar.getProgress(),
                            0,
                            activity.getString(R.string.operator_success));
            }else{
                activity.showToastShort(activity.getString(R.string.setting_failed));
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(activity.electricBean.getElectricId(),
                            activity.electricBean.getElectricType(),
                            activity.getString(R.string.operator_36),
                            activity.getString(R.string.operator_36)+":"+seekBar.getProgress(),
                            1,
                            activity.getString(R.string.operator_fail));
            }
        });
    }
}
