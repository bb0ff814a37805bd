/*
 * Handles the permission request made before adding a time-limited card. When every permission is
 * granted, the fragment moves on to its Bluetooth check; a partial grant only shows a toast. A
 * denial offers a dialog leading to the app's system settings page, and the fragment catches the
 * return from that page under REQUEST_APP_SETTINGS.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.card.add.type;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class PermissionResultCallback implements OnPermissionCallback {

    private final TTLockAddCardByLimitedTimeFragment fragment;

    public PermissionResultCallback(TTLockAddCardByLimitedTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        // allGranted is false when some permissions were granted and others were not, so the flow
        // stops here with a toast.
        if (allGranted) {
            fragment.checkBluetoothEnabled();
        } else {
            fragment.showToastShort(fragment.getString(R.string.some_permissions_not_granted));
        }
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean never) {
        CommonDialog dialog = new CommonDialog(fragment.context);
        dialog.setTitle(fragment.getString(R.string.reminder));
        dialog.setContent(fragment.getString(R.string.door_lock_equipment_requires_location_permission));
        dialog.setConfirmStr(fragment.getString(R.string.set_up));
        // The package: URI opens this app's own details page. Starting it for a result lets the
        // fragment's onActivityResult ask for the permissions again on return.
        dialog.setConfirmListener(() -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + fragment.context.getPackageName()));
            fragment.startActivityForResult(intent, TTLockAddCardByLimitedTimeFragment.REQUEST_APP_SETTINGS);
        });
        new XPopup.Builder(fragment.context).asCustom(dialog).show();
    }
}
