/*
 * Handles the result of the lock log page's request for location and Bluetooth permissions. When
 * every requested permission is granted, it hands control back to the activity's Bluetooth check,
 * which leads on to reading the lock log. A partial grant only shows a toast. On denial it shows a
 * dialog whose confirm button opens this app's system settings page.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.log;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * 定位权限请求回调
 * <p>
 * 定位权限请求回调
 */
public class LocationPermissionCallback implements OnPermissionCallback {

    // 发起请求的页面
    public final TTLockLogActivity activity;

    public LocationPermissionCallback(TTLockLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        CommonDialog deleteDialog = new CommonDialog(activity);
        deleteDialog.setTitle(activity.getString(R.string.reminder));
        deleteDialog.setContent(activity.getString(R.string.door_lock_equipment_requires_location_permission));
        deleteDialog.setConfirmStr(activity.getString(R.string.set_up));
        deleteDialog.setConfirmListener(() -> {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            intent.setData(uri);
            // Using REQUEST_APP_SETTINGS makes the activity's onActivityResult run
            // requestPermissions again on return, whatever the user changed in settings.
            activity.startActivityForResult(intent, TTLockLogActivity.REQUEST_APP_SETTINGS);
        });
        new XPopup.Builder(activity)
                .asCustom(deleteDialog)
                .show();
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        if (allGranted) {
            //定位权限申请成功
            TTLockLogActivity.checkBluetoothAfterPermission(activity);

        } else {
            //作为其中一部分许可未授予
            activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
        }
    }
}
