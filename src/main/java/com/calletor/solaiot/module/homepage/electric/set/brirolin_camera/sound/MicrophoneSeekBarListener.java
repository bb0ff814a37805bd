/*
 * Tracks the microphone-sensitivity seek bar for BriroLinCameraSoundSetActivity. It mirrors
 * HornSeekBarListener: every change updates the label, and only the end of a user drag sends
 * MicrophoneInstruction.updateSensitivity. The result is reported by toast and camera log entry.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.sound;

import android.widget.SeekBar;

import com.calletor.solaiot.R;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.brirolin.core.universal.instructions.MicrophoneInstruction;

import java.util.Locale;

public class MicrophoneSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    private final BriroLinCameraSoundSetActivity activity;

    public MicrophoneSeekBarListener(BriroLinCameraSoundSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also runs when the activity sets progress from a loaded value, keeping label and bar in
        // step.
        activity.getBinding().tvMicrophoneValue.setText(String.format(Locale.getDefault(), "%d", progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only a finished user drag sends the value, so loading settings does not trigger a write.
        // On failure the bar keeps the rejected position, since nothing here resets it.
        MicrophoneInstruction microphoneInstruction = new MicrophoneInstruction(activity.getDeviceFacade());
        microphoneInstruction.updateSensitivity(seekBar.getProgress(), ret -> {
            if (ret.getSuccess()) {
                activity.showToastShort(activity.getString(R.string.setting_successful));
                    // Logged under the same operator text as the microphone switch. The
                    // description has the value appended after ":", e.g. ":45", with status 0 here
                    // and 1 on failure.
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(activity.electricBean.getElectricId(),
                            activity.electricBean.getElectricType(),
                            activity.getString(R.string.operator_37),
                            activity.getString(R.string.operator_37)+":"+seekBar.getProgress(),
                            0,
                            activity.getString(R.string.operator_success));
            } else {
                activity.showToastShort(activity.getString(R.string.setting_failed));
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(activity.electricBean.getElectricId(),
                            activity.electricBean.getElectricType(),
                            activity.getString(R.string.operator_37),
                            activity.getString(R.string.operator_37)+":"+seekBar.getProgress(),
                            1,
                            activity.getString(R.string.operator_fail));
            }
        });
    }
}
