package com.calletor.solaiot.module.homepage.electric.set.ttlock.normally_open;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * Handles the result of the location and Bluetooth permission request made before writing to the
 * lock.
 */
public class TTLockNormallyOpenActivity$PermissionCallback implements OnPermissionCallback {
    public final TTLockNormallyOpenActivity activity;

    public TTLockNormallyOpenActivity$PermissionCallback(TTLockNormallyOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // The lock is written only when every requested permission is granted. A partial grant
        // shows a toast and stops.
        if (all) {
            TTLockNormallyOpenActivity.startBluetoothCheck(activity);
        } else {
            activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        CommonDialog commonDialog = new CommonDialog(activity);
        commonDialog.setTitle(activity.getString(R.string.reminder));
        commonDialog.setContent(activity.getString(R.string.door_lock_equipment_requires_location_permission));
        commonDialog.setConfirmStr(activity.getString(R.string.set_up));
        commonDialog.setConfirmListener(() -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            intent.setData(uri);
            activity.startActivityForResult(intent, TTLockNormallyOpenActivity.REQUEST_CODE_SETTINGS);
        });
        new XPopup.Builder(activity).asCustom(commonDialog).show();
    }
}
