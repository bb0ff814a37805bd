/*
 * Sends the microphone on/off switch to the device when the user toggles it. The change is applied
 * optimistically on the switch itself. After the device replies, a success updates the sensitivity
 * controls' visibility through the activity, and a failure flips the switch back. Both outcomes
 * are toasted and logged.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.sound;

import android.widget.CompoundButton;

import com.calletor.solaiot.R;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.brirolin.core.universal.instructions.MicrophoneInstruction;

public class MicrophoneSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final BriroLinCameraSoundSetActivity activity;

    public MicrophoneSwitchListener(BriroLinCameraSoundSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only react to changes made by the user, not to programmatic updates
        if (!buttonView.isPressed()) {
            return;
        }
        MicrophoneInstruction microphoneInstruction = new MicrophoneInstruction(activity.getDeviceFacade());
        // The checked state maps to the device state: checked means ON, unchecked means OFF.
        MicrophoneInstruction.SwitchStatus newStatus = isChecked ? MicrophoneInstruction.SwitchStatus.ON : MicrophoneInstruction.SwitchStatus.OFF;
        microphoneInstruction.updateSwitch(newStatus, ret -> {
            if (ret.getSuccess()) {
                activity.showToastShort(activity.getString(R.string.setting_successful));
                // Visibility changes only after the device confirms, so a failed request never
                // hides or shows the sensitivity controls.
                activity.updateMicrophoneViews(isChecked);
                CameraLogUtil.getInstance().sendBriroLinCameraLog(activity.electricBean.getElectricId(),
                        activity.electricBean.getElectricType(),
                        activity.getString(R.string.operator_37),
                        isChecked?activity.getString(R.string.user_opens_microphone):activity.getString(R.string.user_turns_off_microphone),
                        0,
                        activity.getString(R.string.operator_success));
            } else {
                activity.showToastShort(activity.getString(R.string.setting_failed));
                // This setChecked re-enters onCheckedChanged. It sends no second request only if
                // the button is no longer pressed when the reply arrives.
                buttonView.setChecked(!isChecked);
                CameraLogUtil.getInstance().sendBriroLinCameraLog(activity.electricBean.getElectricId(),
                        activity.electricBean.getElectricType(),
                        activity.getString(R.string.operator_37),
                        isChecked?activity.getString(R.string.user_opens_microphone):activity.getString(R.string.user_turns_off_microphone),
                        1,
                        activity.getString(R.string.operator_fail));
            }
        });
    }
}
