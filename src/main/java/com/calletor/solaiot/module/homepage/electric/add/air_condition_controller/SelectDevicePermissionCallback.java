/*
 * Handles the answer to the select-device screen's permission request and moves its setup chain
 * on. Full grant continues to the location check, while a partial grant only shows a toast. Denial
 * shows a dialog that either opens this app's settings page or closes the screen. Both outcomes
 * dismiss the owner's permission description dialog if one was shown.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_controller;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class SelectDevicePermissionCallback implements OnPermissionCallback {

    /**
     * The screen that made the request; all dialogs, toasts and navigation go through it.
     */
    public final AirConditionControllerSelectDeviceActivity owner;

    public SelectDevicePermissionCallback(AirConditionControllerSelectDeviceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // all is true only when every requested permission was granted; a partial grant leaves the
        // screen open with no scan.
        if (all) {
            owner.checkGpsEnabled();
        } else {
            owner.showToastShort(owner.getString(R.string.some_permissions_not_granted));
        }
        // Null when permissions were already granted and no description dialog was shown.
        if (owner.permissionDialog != null) {
            owner.permissionDialog.dismiss();
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        // doNotAskAgain is not checked: the same dialog appears whether or not the system would
        // ask again.
        CommonDialog commonDialog = new CommonDialog(owner);
        commonDialog.setTitle(owner.getString(R.string.reminder));
        commonDialog.setContent(owner.getString(R.string.network_need_position_jurisdiction));
        commonDialog.setConfirmStr(owner.getString(R.string.set_up));
        commonDialog.setCancelListener(() -> {
            owner.finish();
        });
        commonDialog.setConfirmListener(() -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI opens this app's own details page in system settings.
            intent.setData(Uri.parse("package:" + owner.getPackageName()));
            // Returning from settings with this code makes the owner run its permission check
            // again.
            owner.startActivityForResult(intent, AirConditionControllerSelectDeviceActivity.REQUEST_CODE_APP_SETTINGS);
        });
        new XPopup.Builder(owner)
                .asCustom(commonDialog)
                .show();
        if (owner.permissionDialog != null) {
            owner.permissionDialog.dismiss();
        }
    }
}
