/*
 * Receives the outcome of the location and Bluetooth permission request made by
 * TTLockSelectDeviceActivity and moves that activity to its next step. A denial shows a dialog
 * that either closes the screen or opens the app's system settings page; the activity handles the
 * return from that page by asking again. A full grant continues to the Bluetooth check. Both
 * outcomes dismiss the activity's permission explanation dialog if there is one.
 */
package com.calletor.solaiot.module.homepage.electric.add.ttlock;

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

    private final TTLockSelectDeviceActivity activity;
    public PermissionCallback(TTLockSelectDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle(activity.getString(R.string.reminder));
        dialog.setContent(activity.getString(R.string.network_need_position_jurisdiction));
        dialog.setConfirmStr(activity.getString(R.string.set_up));
        // Cancelling closes the whole device selection screen.
        dialog.setCancelListener(() -> activity.finish());
        dialog.setConfirmListener(() -> {
            // 跳转到系统权限页
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI points the settings page at this app's own details.
            Uri data = Uri.parse("package:" + activity.getPackageName());
            intent.setData(data);
            // 使用startActivityForResult以便处理用户从系统设置返回的情况
            activity.startActivityForResult(intent, TTLockSelectDeviceActivity.REQUEST_CODE_SETTINGS);
        });

        XPopup.Builder builder = new XPopup.Builder(activity);
        builder.asCustom(dialog).show();
        
        // 隐藏权限说明对话框（如果正在显示）
        if (activity.permissionDialog != null) {
            activity.permissionDialog.dismiss();
        }
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        if (allGranted) {
            // 权限获取成功时再检查蓝牙是否启用
            activity.checkBluetoothEnabled();
        } else {
            // With only some of the permissions granted, the flow stops after the toast; nothing
            // goes on to the Bluetooth check or a scan.
            activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
        }
        
        // 隐藏权限说明对话框（如果正在显示）
        if (activity.permissionDialog != null) {
            activity.permissionDialog.dismiss();
        }
    }
}
