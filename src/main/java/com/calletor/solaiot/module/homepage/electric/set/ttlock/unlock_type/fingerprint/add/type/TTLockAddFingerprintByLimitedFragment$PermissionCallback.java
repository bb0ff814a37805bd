package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.type;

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
 * Handles the result of the location and Bluetooth permission request started from the Next
 * button.
 */
public class TTLockAddFingerprintByLimitedFragment$PermissionCallback implements OnPermissionCallback {
    public final TTLockAddFingerprintByLimitedFragment fragment;

    public TTLockAddFingerprintByLimitedFragment$PermissionCallback(TTLockAddFingerprintByLimitedFragment
                                                   fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens this app's system details page for result, so returning lands in onActivityResult with
     * REQUEST_CODE_PERMISSION_SETTINGS and the request is run again.
     */
    public static void openAppDetailsSettings(TTLockAddFingerprintByLimitedFragment$PermissionCallback callback) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + callback.fragment.context.getPackageName());
        intent.setData(uri);
        callback.fragment.startActivityForResult(intent, TTLockAddFingerprintByLimitedFragment.REQUEST_CODE_PERMISSION_SETTINGS);
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        // Partial grants stop here with a toast; the Bluetooth check runs only when every
        // permission was granted.
        if (allGranted) {
            TTLockAddFingerprintByLimitedFragment.invokeBluetoothCheck(fragment);
        } else {
            fragment.showToastShort(fragment.getString(R.string.some_permissions_not_granted));
        }
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        //没有权限，请求
        CommonDialog commonDialog = new CommonDialog(fragment.context);
        commonDialog.setTitle(fragment.getString(R.string.reminder));
        commonDialog.setContent(fragment.getString(R.string.door_lock_equipment_requires_location_permission));
        commonDialog.setConfirmStr(fragment.getString(R.string.set_up));
        commonDialog.setConfirmListener(() -> TTLockAddFingerprintByLimitedFragment$PermissionCallback.openAppDetailsSettings(TTLockAddFingerprintByLimitedFragment$PermissionCallback.this));
        new XPopup.Builder(fragment.context)
                .asCustom(commonDialog)
                .show();
    }
}
