/*
 * Handles the outcome of the location and Bluetooth permission request made by the custom-password
 * fragment. A full grant continues into the fragment's Bluetooth check, and a partial grant only
 * shows a toast. A denial opens a dialog that leads to this app's system settings page; when the
 * user returns, the fragment asks for permissions again.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.password.add.type;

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
 * 部件名称 门锁密码添加模块--自定义密码方式模块--权限回调事件
 */
public class PermissionCallback implements OnPermissionCallback {
    public final TTLockGetPasswordByCustomFragment fragment;

    public PermissionCallback(TTLockGetPasswordByCustomFragment fragment) {
        this.fragment = fragment;
    }

    /*权限获得成功后操作*/
    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        /*全部获取成功*/
        if (all) {
            /*是否开启了蓝牙功能*/
            TTLockGetPasswordByCustomFragment.runBluetoothCheck(fragment);
        } else {
            // With only some permissions granted the flow stops here, and the user must tap the
            // get-password button again.
            fragment.showToastShort(fragment.getString(R.string.some_permissions_not_granted));
        }
    }

    /*权限获取失败后操作*/
    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        /*提示前往设置开启权限*/
        CommonDialog dialog = new CommonDialog(fragment.context);
        dialog.setTitle(fragment.getString(R.string.reminder));
        dialog.setContent(fragment.getString(R.string.door_lock_equipment_requires_location_permission));
        dialog.setConfirmStr(fragment.getString(R.string.set_up));
        dialog.setConfirmListener(() -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + fragment.context.getPackageName()));
            // This request code lets the fragment's onActivityResult recognize the return from
            // settings and run the permission request again.
            fragment.startActivityForResult(intent, TTLockGetPasswordByCustomFragment.requestCodePermissionSettings);
        });
        new XPopup.Builder(fragment.context).asCustom(dialog).show();
    }
}
