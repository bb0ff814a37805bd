/*
 * Handles the result of the Bluetooth and location permission request made by
 * ElectricTemplateActivity. A full grant moves the discovery chain on to the GPS check. A denial
 * offers the app's system settings page, and returning from it restarts the chain through
 * onActivityResult. Both outcomes close the activity's explanation dialog.
 */
package com.calletor.solaiot.module.homepage.electric.add.template;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class LocationPermissionCallback implements OnPermissionCallback {
    private final ElectricTemplateActivity activity;

    public LocationPermissionCallback(ElectricTemplateActivity electricTemplateActivity) {
        this.activity = electricTemplateActivity;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean all) {
        // A partial grant only shows a toast and ends the chain, because scanning needs every
        // listed permission.
        if (all) {
            //检测gps是否打开
            activity.checkGpsEnabled();
        } else {
            activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
        }
        if (activity.permissionDescriptionDialog != null) {
            activity.permissionDescriptionDialog.dismiss();
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        // Every denial, permanent or not, gets the same dialog pointing to app settings.
        CommonDialog commonDialog = new CommonDialog(activity);
        commonDialog.setTitle(activity.getString(R.string.reminder));
        commonDialog.setContent(activity.getString(R.string.network_need_position_jurisdiction));
        commonDialog.setConfirmStr(activity.getString(R.string.set_up));
        commonDialog.setCancelListener(commonDialog::dismiss);
        commonDialog.setConfirmListener(() -> {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI opens the settings page for this app itself, and
            // REQUEST_APP_SETTINGS makes the activity restart the permission check on return.
            Uri uri = Uri.parse("package:" + activity.getPackageName());
            intent.setData(uri);
            //进入到应用设置界面
            activity.startActivityForResult(intent, ElectricTemplateActivity.REQUEST_APP_SETTINGS);
        });
        new XPopup.Builder(activity)
                .asCustom(commonDialog)
                .show();
        if (activity.permissionDescriptionDialog != null) {
            activity.permissionDescriptionDialog.dismiss();
        }
    }
}
