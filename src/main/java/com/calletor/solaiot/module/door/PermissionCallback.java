/*
 * Receives the outcome of DoorFragment's location and Bluetooth permission request and decides how
 * the open flow goes on. A full grant moves on to the GPS check, and a partial grant only shows a
 * toast. A denial offers the app settings screen, whose return makes DoorFragment check
 * permissions again. Each outcome also dismisses the explanation popup if one was created.
 */
package com.calletor.solaiot.module.door;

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

    /**
     * The fragment that made the request; its context, strings and request codes are used for
     * dialogs and navigation.
     */
    public final DoorFragment fragment;

    public PermissionCallback(DoorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        // Shown whether or not the denial is permanent; confirming opens this app's system details
        // page with REQUEST_APP_SETTINGS, so the return lands in DoorFragment.onActivityResult.
        CommonDialog commonDialog = new CommonDialog(fragment.context);
        commonDialog.setTitle(fragment.getString(R.string.reminder));
        commonDialog.setContent(fragment.getString(R.string.network_need_position_jurisdiction));
        commonDialog.setConfirmStr(fragment.getString(R.string.set_up));
        commonDialog.setCancelListener(commonDialog::dismiss);
        commonDialog.setConfirmListener(() -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + fragment.context.getPackageName());
            intent.setData(uri);
            fragment.startActivityForResult(intent, DoorFragment.REQUEST_APP_SETTINGS);
        });
        new XPopup.Builder(fragment.context).asCustom(commonDialog).show();
        if (DoorFragment.getPermissionDialog(fragment) != null) DoorFragment.getPermissionDialog(fragment).dismiss();
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        // Only a full grant continues; after a partial grant the flow stops and pendingOpenMode
        // stays set until the next tap.
        if (allGranted ) {
            DoorFragment.proceedAfterPermission(fragment);
        } else {
            fragment.showToastShort(fragment.getString(R.string.some_permissions_not_granted));
        }
        if (DoorFragment.getPermissionDialog(fragment) != null) DoorFragment.getPermissionDialog(fragment).dismiss();
    }
}
