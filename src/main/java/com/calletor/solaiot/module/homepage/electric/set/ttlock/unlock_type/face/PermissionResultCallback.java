/*
 * Handles the result of the location and Bluetooth permission request started by
 * TTLockFaceActivity. A full grant resumes the activity's Bluetooth step. A partial grant only
 * shows a toast. A denial opens a dialog whose confirm button leads to this app's page in the
 * system settings.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

/*
 * 1. 权限被拒绝时，给用户弹一个对话框，让他手动到系统设置页打开权限。
 * 2. 点“设置”后，跳转到当前 App 的系统设置页，返回后由 onActivityResult 重新申请权限。
 * 3. 全部授予后继续蓝牙流程；部分授予时用 Toast 提示。
 */
public class PermissionResultCallback implements OnPermissionCallback {

    private final TTLockFaceActivity activity;

    public PermissionResultCallback(TTLockFaceActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog is shown whether or not doNotAskAgain is set, so every denial ends at the
     * settings shortcut.
     */
    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        // 构建弹窗
        CommonDialog commonDialog = new CommonDialog(activity);
        commonDialog.setTitle(activity.getString(R.string.reminder));
        commonDialog.setContent(activity.getString(R.string.door_lock_equipment_requires_location_permission));
        commonDialog.setConfirmStr(activity.getString(R.string.set_up));
        commonDialog.setConfirmListener(() -> {
            // 动态获取包名
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            // On return, the activity's onActivityResult sees REQUEST_CODE_SETTINGS and requests
            // the permissions again, whatever the result code. A user who still refuses gets this
            // dialog again.
            activity.startActivityForResult(intent, TTLockFaceActivity.REQUEST_CODE_SETTINGS);
        });
        new XPopup.Builder(activity)
                .asCustom(commonDialog)
                .show();
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // When all is false nothing continues, and pendingAction stays as it was.
        if (all) {
            // 用户授予权限之后
            activity.ensureBluetoothThenRun();
        } else {
            activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
        }
    }

}
