/*
 * Collects a name for a permanent face, then takes the user through location and Bluetooth
 * permission, Bluetooth power-on and a confirmation before opening the face add step page with
 * addType 1. There is no validity period here, so the Next button only checks the name before
 * calling requestBlePermissions. That call leads to checkBluetoothEnabled and then
 * showConfirmDialog. onActivityResult resumes the chain when the app settings screen or the
 * Bluetooth enable prompt returns, telling them apart by request code. The four beans passed to
 * getInstance go through the arguments Bundle and are forwarded to the step page.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.add.type;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.FragmentTtlockAddFaceByPermanentBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.add.step.TTLockAddFaceStepActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 长期有效添加人脸
 */
public class TTLockAddFaceByPermanentFragment extends BaseFragment {

    /**
     * Assigned in setLayoutView; the Next listener and showConfirmDialog read the name field
     * through it, so they need the layout inflated first.
     */
    public FragmentTtlockAddFaceByPermanentBinding binding;

    /**
     * Filled by initData; each stays null when no arguments were set and is then forwarded as
     * null.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttlockDetailBean;

    /**
     * 打开本app的设置界面
     */
    public static final int REQUEST_APP_SETTINGS = 32;

    /**
     * 打开蓝牙
     */
    public static final int REQUEST_ENABLE_BLUETOOTH = 48;

    /**
     * 作为 "addType" 传给添加步骤页面：1 长期，2 限时，3 循环
     */
    public static final int LOCK_ADD_FACE_PERMANENT = 1;

    @Override
    public View setLayoutView() {
        binding = FragmentTtlockAddFaceByPermanentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The keys written here must match those read in initData, and they reappear as extra names
     * for the step page.
     */
    public static TTLockAddFaceByPermanentFragment getInstance(AccountFamilyBean accountFamilyBean, RoomBean roomBean,
                                 ElectricBean electricBean, TTLockDetailBean ttlockDetailBean) {
        TTLockAddFaceByPermanentFragment fragment = new TTLockAddFaceByPermanentFragment();
        Bundle args = new Bundle();
        args.putParcelable("account_family_bean", accountFamilyBean);
        args.putParcelable("room_bean", roomBean);
        args.putParcelable("electric_bean", electricBean);
        args.putParcelable("ttlock_detail_bean", ttlockDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without an arguments Bundle the bean fields are left null instead of failing here.
     */
    @Override
    public void initData() {
        Bundle args = getArguments();
        if (args != null) {
            accountFamilyBean = args.getParcelable("account_family_bean");
            roomBean = args.getParcelable("room_bean");
            electricBean = args.getParcelable("electric_bean");
            ttlockDetailBean = args.getParcelable("ttlock_detail_bean");
        }
    }

    /**
     * Nothing to set up: unlike the recurring variant, this fragment subscribes to no events, so
     * there is no unregister in onDestroyView.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        setNextButtonListener();
    }

    @Override
    public void loadData() {

    }

    /**
     * 下一步：检查名称后申请权限
     */
    @SuppressLint("CheckResult")
    private void setNextButtonListener() {
        // throttleFirst lets the first click through and drops others within one second, so a
        // double tap starts one permission request.
        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // TextUtils.isEmpty only tests for zero length, so a name of spaces is
                    // accepted.
                    if (TextUtils.isEmpty(binding.editPleaseEnterName.getText().toString())) {
                        showToastShort(getString(R.string.face_name_cannot_be_empty));
                        return;
                    }
                    // Returns silently without a context, because every dialog further on is built
                    // from it.
                    if (context == null) {
                        return;
                    }
                    requestBlePermissions();
                });
    }

    /**
     * 请求定位和蓝牙权限
     */
    private void requestBlePermissions() {
        // Fine location is always requested; Android 12 and later also get the scan and connect
        // permissions, and the same list is rebuilt on each retry.
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        // Android 12 及以上扫描和连接需要蓝牙运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // Only a full grant continues; if any permission is still missing, a toast
                        // ends the chain.
                        if (all) {
                            checkBluetoothEnabled();
                        } else {
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // 引导到本app的设置界面，返回后重新申请
                        CommonDialog dialog = new CommonDialog(context);
                        dialog.setTitle(getString(R.string.reminder));
                        dialog.setContent(getString(R.string.door_lock_equipment_requires_location_permission));
                        dialog.setConfirmStr(getString(R.string.set_up));
                        dialog.setConfirmListener(() -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                            // The request code makes onActivityResult request the permissions
                            // again when the user returns from settings.
                            startActivityForResult(intent, REQUEST_APP_SETTINGS);
                        });
                        new XPopup.Builder(context).asCustom(dialog).show();
                    }
                });
    }

    /**
     * Reached only from onGranted after a full grant, hence the suppressed missing-permission
     * lint.
     */
    @SuppressLint("MissingPermission")
    private void checkBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means no Bluetooth hardware, and the flow stops with a toast.
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
        } else if (!bluetoothAdapter.isEnabled()) {
            // The system prompt's answer comes back in onActivityResult under
            // REQUEST_ENABLE_BLUETOOTH.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BLUETOOTH);
        } else {
            showConfirmDialog();
        }
    }

    /**
     * 确认后进入添加步骤页面
     */
    public final void showConfirmDialog() {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_add_a_permanent_face));
        // Navigation happens only inside this confirm listener.
        dialog.setConfirmListener(() -> {
            Intent intent = new Intent(context, TTLockAddFaceStepActivity.class);
            intent.putExtra("account_family_bean", accountFamilyBean);
            intent.putExtra("room_bean", roomBean);
            intent.putExtra("electric_bean", electricBean);
            intent.putExtra("ttlock_detail_bean", ttlockDetailBean);
            // Value 1 marks the permanent type for the step page; no validity extra is sent.
            intent.putExtra("addType", LOCK_ADD_FACE_PERMANENT);
            // Read at confirm time, so the name includes edits made after Next was pressed.
            intent.putExtra("faceName", binding.editPleaseEnterName.getText().toString());
            // Started without a request code, so no result returns here.
            context.startActivity(intent);
        });
        new XPopup.Builder(context).asCustom(dialog).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings retries whatever the result code; onDenied shows the settings
        // dialog again if permissions are still missing.
        if (requestCode == REQUEST_APP_SETTINGS) {
            requestBlePermissions();
        } else if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
            // Only RESULT_CANCELED counts as refusal; any other result code is taken as Bluetooth
            // on and leads to confirmation.
            if (resultCode == Activity.RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                showConfirmDialog();
            }
        }
    }
}
