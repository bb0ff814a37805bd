/*
 * Handles the result of the permission request that TTLockPalmVeinActivity makes before any palm
 * vein operation on the lock. When every requested permission is granted, it hands control back to
 * the activity, which runs whichever operation its operationMode names. A partial grant only shows
 * a toast. A denial opens a reminder dialog whose confirm button sends the user to the app's
 * system settings page. The activity asks for the permissions again when that page returns with
 * REQUEST_SETTINGS.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class PalmVeinPermissionCallback implements OnPermissionCallback {
    public final TTLockPalmVeinActivity owner;

    public PalmVeinPermissionCallback(TTLockPalmVeinActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        CommonDialog commonDialog = new CommonDialog(owner);
        commonDialog.setTitle(owner.getString(R.string.reminder));
        commonDialog.setContent(owner.getString(R.string.door_lock_equipment_requires_location_permission));
        commonDialog.setConfirmStr(owner.getString(R.string.set_up));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + owner.getPackageName()));
                owner.startActivityForResult(intent, TTLockPalmVeinActivity.REQUEST_SETTINGS);
            }
        });
        new XPopup.Builder(owner)
                .asCustom(commonDialog)
                .show();
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        // allGranted is false when only some permissions were given. The pending operation is not
        // started then, and operationMode keeps its value for a later attempt.
        if (allGranted) {
            TTLockPalmVeinActivity.invokeDispatchPendingOperation(owner);
            return;
        }
        owner.showToastShort(owner.getString(R.string.some_permissions_not_granted));
    }
}
