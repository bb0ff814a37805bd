/*
 * Handles the result of the lock time screen's permission request. When every requested permission
 * is granted, it resumes the activity's Bluetooth check and the pending read or write. A partial
 * grant only shows a toast. On denial it shows a dialog whose confirm button opens this app's
 * system settings page. Returning from that page makes the activity request the permissions again.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.date;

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
 * 位置权限申请回调
 */
public class LocationPermissionCallback implements OnPermissionCallback {

    private final TTLockDateActivity activity;

    public LocationPermissionCallback(TTLockDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        // allGranted is false when only some entries were granted, for example location without
        // Bluetooth connect on Android 12 and above, and then no Bluetooth step runs.
        if (allGranted) {
            // 获取位置权限，判断设备是否开启蓝牙
            TTLockDateActivity.proceedAfterPermission(activity);
        } else {
            activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean quick) {
        CommonDialog commonDialog = new CommonDialog(activity);
        commonDialog.setTitle(activity.getString(R.string.reminder));
        commonDialog.setContent(activity.getString(R.string.door_lock_equipment_requires_location_permission));
        commonDialog.setConfirmStr(activity.getString(R.string.set_up));
        commonDialog.setConfirmListener(() -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI points the settings page at this app's own details, where the
            // user can grant the location permission by hand.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            // onActivityResult recognises the return from settings by settingsRequestCode.
            activity.startActivityForResult(intent, TTLockDateActivity.settingsRequestCode);
        });
        new XPopup.Builder(activity).asCustom(commonDialog).show();
    }
}
