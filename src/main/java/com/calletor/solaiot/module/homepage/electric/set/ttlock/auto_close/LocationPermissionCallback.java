/*
 * Handles the outcome of the location and Bluetooth permission request for the auto-close screen:
 * full approval continues to the Bluetooth check, partial approval only shows a toast, and denial
 * offers a dialog that opens this app's system settings page.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.auto_close;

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
 * 权限回调
 */
public class LocationPermissionCallback implements OnPermissionCallback {

    public final TTLockAutoCloseLockActivity activity;

    public LocationPermissionCallback(TTLockAutoCloseLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // all is true only when every requested permission was granted; otherwise nothing is
        // submitted and the user must press save again.
        if (all) {
            TTLockAutoCloseLockActivity.startBluetoothCheck(activity);
        } else {
            // 部分权限被授予，但未全部授予
            activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle(activity.getString(R.string.reminder));
        dialog.setContent(activity.getString(R.string.door_lock_equipment_requires_location_permission));
        dialog.setConfirmStr(activity.getString(R.string.set_up));
        dialog.setConfirmListener(() -> {
            // 打开应用设置页面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            // Started for a result with REQUEST_APP_SETTINGS so that returning from the settings
            // page makes the activity request the permissions again.
            activity.startActivityForResult(intent, TTLockAutoCloseLockActivity.REQUEST_APP_SETTINGS);
        });
        new XPopup.Builder(activity).asCustom(dialog).show();
    }
}
