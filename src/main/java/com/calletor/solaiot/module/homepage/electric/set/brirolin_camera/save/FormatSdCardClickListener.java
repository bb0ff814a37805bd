/*
 * Handles taps on the format-card row. It asks for confirmation in a CommonDeleteDialog shown
 * through XPopup, and only on confirm shows a loading indicator and asks the activity's
 * StorageInstruction to format. It then reports the outcome by toast, reloads the card state on
 * success and sends a camera log entry in both cases.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.save;

import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.lxj.xpopup.XPopup;

public class FormatSdCardClickListener implements View.OnClickListener {
    private final BriroLinCameraSaveSetActivity activity;

    public FormatSdCardClickListener(BriroLinCameraSaveSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing reaches the device until the user confirms; dismissing the dialog leaves the
        // card untouched.
        CommonDeleteDialog dialog = new CommonDeleteDialog(activity);
        dialog.setTitle(activity.getString(R.string.reminder));
        dialog.setContent(activity.getString(R.string.format_warning));
        dialog.setConfirmListener(() -> {
            activity.showLoading(activity.getString(R.string.in_formatting));
            // getStorageInstruction is non-null only after a connection has succeeded and the card
            // state was queried. 30000L is passed to format unchanged.
            activity.getStorageInstruction().format(30000L, ret -> {
                // Hidden before branching so the loading indicator is cleared on success and on
                // failure alike.
                activity.hideLoading();
                if (ret.getSuccess()) {
                    activity.showToastShort(activity.getString(R.string.sd_card_formatted_successfully));
                    activity.refreshSdCardStatus();
                    // The fifth argument is 0 for success, and the failure branch sends 1 with the
                    // fail text.
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(activity.electricBean.getElectricId(),
                            activity.electricBean.getElectricType(),
                            activity.getString(R.string.operator_22),
                            activity.getString(R.string.sd_card_formatting),
                            0,
                            activity.getString(R.string.operator_success));
                } else {
                    // The device message is appended after a comma, e.g. the failure text followed
                    // by ",timeout" when the reply message is "timeout".
                    activity.showToastShort(activity.getString(R.string.sd_card_formatting_failed)+ ","+ ret.getMessage());
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(activity.electricBean.getElectricId(),
                            activity.electricBean.getElectricType(),
                            activity.getString(R.string.operator_22),
                            activity.getString(R.string.sd_card_formatting),
                            1,
                            activity.getString(R.string.operator_fail));
                }
            });
        });
        new XPopup.Builder(activity).isLightStatusBar(true).asCustom(dialog).show();
    }
}
