/*
 * Runs when the user confirms calibration. It calls the server update while lockDateUpdatable is
 * still true; once a server update has failed with error code 2, it writes the phone's time to the
 * lock over Bluetooth.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.date;

import com.calletor.solaiot.dialog.base.CommonDialog;

/**
 * 门锁日期确认回调
 */
public class TTLockConfirmListener implements CommonDialog.ConfirmListener {

    private final TTLockDateActivity activity;

    public TTLockConfirmListener(TTLockDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirmDialog() {
        if (TTLockDateActivity.isLockDateUpdatable(activity)) {
            activity.presenter.updateLockDate(activity.accountFamilyBean.getAppFamilyId(), activity.electricBean.getElectricId());
        } else {
            TTLockDateActivity.calibrateLockTimeOf(activity);
        }
    }
}
