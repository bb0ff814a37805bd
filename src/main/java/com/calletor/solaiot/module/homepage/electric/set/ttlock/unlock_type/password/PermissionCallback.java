/*
 * Handles the result of the Bluetooth and location permission request made by
 * TTLockPasswordActivity. On a denial it shows a reminder dialog, and its confirm button opens
 * this app's system settings page. On a full grant it hands control back to the activity's
 * Bluetooth check, which then runs the pending lock operation.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class PermissionCallback implements OnPermissionCallback {

    private final TTLockPasswordActivity activity;

    public PermissionCallback(TTLockPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        CommonDialog commonDialog = new CommonDialog(activity);
        commonDialog.setTitle(activity.getString(R.string.reminder));
        commonDialog.setContent(activity.getString(R.string.door_lock_equipment_requires_location_permission));
        commonDialog.setConfirmStr(activity.getString(R.string.set_up));
        commonDialog.setConfirmListener(() -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            intent.setData(uri);
            // The result returns to TTLockPasswordActivity.onActivityResult, which requests the
            // permissions again whatever the user changed in settings.
            activity.startActivityForResult(intent, TTLockPasswordActivity.REQUEST_CODE_SETTINGS);
        });
        new XPopup.Builder(activity).asCustom(commonDialog).show();
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        // A partial grant ends the chain here with a toast, and the pending operation does not
        // run.
        if (allGranted) {
            activity.dispatchBluetoothCheck();
        } else {
            activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
        }
    }
}
