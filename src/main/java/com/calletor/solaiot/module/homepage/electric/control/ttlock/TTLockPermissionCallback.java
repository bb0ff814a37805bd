/*
 * Handles the result of TTLockActivity's permission request. A full grant continues into its
 * Bluetooth check and pending action, and a partial grant only shows a toast. A denial shows a
 * dialog that opens this app's system settings page; the activity asks for the permissions again
 * when the user returns.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class TTLockPermissionCallback implements OnPermissionCallback {

    private final TTLockActivity activity;

    public TTLockPermissionCallback(TTLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        // allGranted is false when only some permissions were granted; the pending action is then
        // not run.
        if (allGranted) {
            TTLockActivity.callCheckBluetoothAndLock(activity);
        } else {
            activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        CommonDialog hintDialog = new CommonDialog(activity);
        hintDialog.setTitle(activity.getString(R.string.reminder));
        hintDialog.setContent(activity.getString(R.string.bluetooth_door_lock_requires_location_permission));
        hintDialog.setConfirmStr(activity.getString(R.string.set_up));
        hintDialog.setConfirmListener(() -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI with this app's name opens its own details page.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, TTLockActivity.REQUEST_PERMISSION_SETTINGS);
        });
        new XPopup.Builder(activity).asCustom(hintDialog).show();
    }
}
