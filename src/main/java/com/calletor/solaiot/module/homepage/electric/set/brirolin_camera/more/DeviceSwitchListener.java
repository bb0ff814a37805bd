/*
 * Handles user toggles of the camera's power switch. It sends the new state through a
 * BasicInstruction on the activity's facade and, when the device answers, records the outcome in
 * the camera log. On failure it also flips the switch back and shows a toast, so the switch
 * matches the state the device kept.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.more;

import android.widget.CompoundButton;

import com.calletor.solaiot.R;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.brirolin.core.universal.instructions.BasicInstruction;

public class DeviceSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final BriroLinCameraMoreSetActivity activity;

    public DeviceSwitchListener(BriroLinCameraMoreSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changes made from code, such as the query result or the revert below, arrive with the
        // button not pressed and are ignored, so they never send a command.
        if (!buttonView.isPressed()) {
            return;
        }
        new BasicInstruction(BriroLinCameraMoreSetActivity.getDeviceFacade(activity)).setDeviceSwitch(isChecked, ret -> {
            if (!ret.getSuccess()) {
                // This revert passes through the isPressed check above and is dropped, so it does
                // not trigger a second command.
                BriroLinCameraMoreSetActivity.getBinding(activity).switchCompatDeviceSwitch.setChecked(!isChecked);
                activity.showToastShort(activity.getString(R.string.setting_failed));
                // Logged with status 1 and the failure text; the detail is the operation name,
                // then ":", then open or close for the state that was requested.
                CameraLogUtil.getInstance().sendBriroLinCameraLog(
                        activity.electricBean.getElectricId(),
                        activity.electricBean.getElectricType(),
                        activity.getString(R.string.operator_46),
                        activity.getString(R.string.operator_46) + ":" + activity.getString(isChecked ? R.string.open : R.string.close),
                        1,
                        activity.getString(R.string.operator_fail)
                );
            } else {
                // Same entry as the failure branch but with status 0 and the success text.
                CameraLogUtil.getInstance().sendBriroLinCameraLog(
                        activity.electricBean.getElectricId(),
                        activity.electricBean.getElectricType(),
                        activity.getString(R.string.operator_46),
                        activity.getString(R.string.operator_46) + ":" + activity.getString(isChecked ? R.string.open : R.string.close),
                        0,
                        activity.getString(R.string.operator_success)
                );
            }
        });
    }
}
