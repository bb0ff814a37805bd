/*
 * Handles a click on the camera settings page's reboot row. When the activity reports a
 * connection, it shows a confirm dialog; on confirm it sends a reboot instruction through the
 * activity's device facade. The result callback toasts the outcome and writes a camera log entry
 * with status 0 for success or 1 for failure; on success it also opens MainActivity. The
 * activity's connection flag, facade and electricBean are read when the click and callback happen,
 * not when the consumer is built.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera;

import android.content.Intent;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.lxj.xpopup.XPopup;
import com.brirolin.core.universal.instructions.BasicInstruction;

import io.reactivex.functions.Consumer;

/**
 * Reboot Consumer
 */
public class BriroLinCameraRebootConsumer implements Consumer<Object> {

    /**
     * Held for the consumer's whole lifetime; every string, toast, dialog, log and instruction in
     * accept goes through it.
     */
    public final BriroLinCameraSetActivity activity;

    public BriroLinCameraRebootConsumer(BriroLinCameraSetActivity activity) {
        this.activity = activity;
    }

    /**
     *   Restart equipment
     */
    @Override
    public void accept(Object o) throws Exception {  //Device restarts
        // If the device is not connected now, only a toast is shown and no confirm dialog opens.
        if (!BriroLinCameraSetActivity.isConnected(activity)) {
            activity.showToastShort(activity.getString(R.string.device_not_connected));   //Device not connected
            return;
        }
        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(activity);
        commonDeleteDialog.setTitle(activity.getString(R.string.reminder));
        commonDeleteDialog.setContent(activity.getString(R.string.restarting_will_cause_the_device_to_disconnect));
        commonDeleteDialog.setConfirmListener(() -> {
            // A new BasicInstruction is built on each confirmation from whatever facade the
            // activity holds at that moment.
            new BasicInstruction(BriroLinCameraSetActivity.getDeviceFacade(activity)).reboot(ret -> {
                if (ret.getSuccess()) {
                    //Restart successfully
                    activity.showToastShort(activity.getString(R.string.restart_successful));
                    // The success log uses status 0, and the same operator string serves as both
                    // the action name and the content.
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(activity.electricBean.getElectricId(),
                            activity.electricBean.getElectricType(), activity.getString(R.string.operator_45), activity.getString(R.string.operator_45), 0, activity.getString(R.string.operator_success));
                    // Only the success branch leaves this page for MainActivity; on failure the
                    // user stays on the settings page.
                    activity.startActivity(new Intent(activity, MainActivity.class));
                } else {
                    //restart failed
                    activity.showToastShort(activity.getString(R.string.restart_failed));
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(activity.electricBean.getElectricId(),
                            activity.electricBean.getElectricType(), activity.getString(R.string.operator_45), activity.getString(R.string.operator_45), 1, activity.getString(R.string.operator_fail));
                }
            });
        });
        // Nothing is sent to the device until the dialog's confirm listener runs.
        new XPopup.Builder(activity).asCustom(commonDeleteDialog).show();
    }
}
