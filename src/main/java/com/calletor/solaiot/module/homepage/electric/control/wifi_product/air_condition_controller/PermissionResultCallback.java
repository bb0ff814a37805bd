/*
 * Receives the result of the BLE permission request started in AirConditionControllerActivity.
 * Full grant moves the repair chain on to the location-service check; a partial grant only shows a
 * toast, and the chain stops there. Denial shows a reminder: its confirm opens this app's system
 * details page for a result, so the activity re-runs checkPermissions on return, and its cancel
 * closes the activity. In every case the explanation dialog the activity may have opened before
 * the request is dismissed afterwards.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller;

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
 * 权限申请回调函数
 */
public class PermissionResultCallback implements OnPermissionCallback {
    // Activity
    private final AirConditionControllerActivity activity;

    /**
     * 带参构造函数
     */
    public PermissionResultCallback(AirConditionControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle(activity.getString(R.string.reminder));
        dialog.setContent(activity.getString(R.string.network_need_position_jurisdiction));
        dialog.setConfirmStr(activity.getString(R.string.set_up));
        // Cancelling the reminder closes the air-conditioning screen itself, ending the repair
        // attempt.
        dialog.setCancelListener(activity::finish);
        dialog.setConfirmListener(() -> {
            // 跳转应用设置页面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);  // 打开系统设置中指定应用的详情页面
            // The package: scheme makes the details page open for this app instead of a settings
            // list.
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            intent.setData(uri);
            activity.startActivityForResult(intent, AirConditionControllerActivity.REQUEST_CODE_APP_SETTINGS);  // 跳转应用设置页面，等待返回结果
        });
        new XPopup.Builder(activity).asCustom(dialog).show();
        // The field stays null until checkPermissions has created the explanation dialog at least
        // once, hence the check.
        if (AirConditionControllerActivity.getPermissionDialog(activity) != null) {
            AirConditionControllerActivity.getPermissionDialog(activity).dismiss();
        }
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        // allGranted is true only when every requested permission was granted; otherwise the chain
        // stops after a toast.
        if (allGranted) {
            // 检测定位服务是否打开
            AirConditionControllerActivity.runLocationCheck(activity);
        } else {
            activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
        }
        // Dismissed after the result on both the grant and partial-grant paths, just as in
        // onDenied.
        if (AirConditionControllerActivity.getPermissionDialog(activity) != null) {
            AirConditionControllerActivity.getPermissionDialog(activity).dismiss();
        }
    }

}
