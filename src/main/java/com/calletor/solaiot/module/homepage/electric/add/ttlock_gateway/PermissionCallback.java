/*
 * Handles the result of the location and Bluetooth permission request made by the gateway select
 * screen. A full grant moves on to that screen's Bluetooth check, and a partial grant only shows a
 * toast. A denial opens a dialog that either finishes the screen or opens this app's system
 * settings page; returning from settings re-runs the permission check through the screen's
 * onActivityResult. After either outcome, the permission description dialog is dismissed if the
 * screen created one.
 */
package com.calletor.solaiot.module.homepage.electric.add.ttlock_gateway;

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
    private final TTLockGatewaySelectActivity activity;

    public PermissionCallback(TTLockGatewaySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // all is true only when every requested permission was granted; otherwise the flow stops
        // here with a toast until the user retries.
        if (all) {
            TTLockGatewaySelectActivity.onLocationPermissionGranted(activity);

        } else {
            activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
        }
        if (TTLockGatewaySelectActivity.getPermissionDialog(activity) != null) {
            TTLockGatewaySelectActivity.getPermissionDialog(activity).dismiss();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        CommonDialog commonDialog = new CommonDialog(activity);
        commonDialog.setTitle(activity.getString(R.string.reminder));
        commonDialog.setContent(activity.getString(R.string.network_need_position_jurisdiction));
        commonDialog.setConfirmStr(activity.getString(R.string.set_up));
        // Cancelling leaves the screen entirely, because scanning cannot go on without these
        // permissions.
        commonDialog.setCancelListener(activity::finish);
        commonDialog.setConfirmListener(() -> {
            // 打开系统设置页面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            // The request code lets the screen's onActivityResult recognise the return from
            // settings and check permissions again.
            activity.startActivityForResult(intent, TTLockGatewaySelectActivity.REQUEST_CODE_PERMISSION_SETTINGS);
        });
        new XPopup.Builder(activity)
                .asCustom(commonDialog).show();
        // The explanation dialog is closed after the new reminder dialog is shown, so the two
        // never need to be open together.
        if (TTLockGatewaySelectActivity.getPermissionDialog(activity) != null) {
            TTLockGatewaySelectActivity.getPermissionDialog(activity).dismiss();
        }
    }
}
