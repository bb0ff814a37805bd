/*
 * Handles adding a fingerprint that stays valid with no time limit. getInstance stores four beans
 * as arguments, initData reads them back, and openAddFingerprintStep forwards them to the step
 * activity with the entered name and the add type LOCK_ADD_FINGERPRINT_PERMANENT. The next button
 * runs a chain: a name check, a location and Bluetooth permission request, a Bluetooth adapter
 * check, then the step activity. Returning from app settings and from the Bluetooth enable prompt
 * resumes the chain where it stopped. There is no validity selection and no EventBus subscription,
 * so no validity event is sent on.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.type;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.calletor.solaiot.databinding.FragmentTtlockAddFingerprintByPermanentBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.step.TTLockAddFingerprintStepActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 长期有效添加指纹
 *
 */
public class TTLockAddFingerprintByPermanentFragment extends BaseFragment {

    /**
     * Created in setLayoutView; the next-button handler and openAddFingerprintStep read the name
     * field through it, so they must run only after inflation.
     */
    public FragmentTtlockAddFingerprintByPermanentBinding binding;
    /**
     * 账户对应家庭
     */
    public AccountFamilyBean accountFamilyBean;

    /**
     * 房间
     */
    public RoomBean roomBean;

    /**
     * 设备
     */
    public ElectricBean electricBean;

    /**
     * Lock detail that this fragment never reads; it only passes it on to the step activity.
     */
    public TTLockDetailBean ttlockDetailBean;

    /**
     * 打开本app的设置界面
     */
    public static final int REQUEST_OPEN_APP_SETTINGS = 0b100000;

    /**
     * 打开蓝牙
     */
    public static final int REQUEST_ENABLE_BLUETOOTH = 0b110000;

    /**
     * 添加长期指纹的标记
     */
    public static final int LOCK_ADD_FINGERPRINT_PERMANENT = 0x0001;

    /**
     * Stores the beans as fragment arguments under the same keys that initData and
     * openAddFingerprintStep use, so they survive fragment recreation.
     */
    public static TTLockAddFingerprintByPermanentFragment getInstance(AccountFamilyBean accountFamilyBean,
                                                                      RoomBean roomBean,
                                                                      ElectricBean electricBean,
                                                                      TTLockDetailBean ttlockDetailBean) {
        TTLockAddFingerprintByPermanentFragment fragment = new TTLockAddFingerprintByPermanentFragment();

        Bundle bundle = new Bundle();

        bundle.putParcelable("account_family_bean", accountFamilyBean);

        bundle.putParcelable("room_bean", roomBean);

        bundle.putParcelable("electric_bean", electricBean);

        bundle.putParcelable("ttlock_detail_bean", ttlockDetailBean);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View setLayoutView() {
        binding = FragmentTtlockAddFingerprintByPermanentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            accountFamilyBean = bundle.getParcelable("account_family_bean");
            roomBean = bundle.getParcelable("room_bean");
            electricBean = bundle.getParcelable("electric_bean");
            ttlockDetailBean = bundle.getParcelable("ttlock_detail_bean");
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The next button is the only input wired here; nothing else starts the add chain.
        setNextButtonListener();
    }

    @Override
    public void loadData() {

    }

    /**
     * 下一步
     */
    @SuppressLint("CheckResult")
    private void setNextButtonListener() {
        // throttleFirst passes the first click and drops any further clicks within one second, so
        // a double tap starts the permission request only once.
        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 名称
                        if (TextUtils.isEmpty(binding.editPleaseEnterName.getText().toString())) {
                            showToastShort(getString(R.string.fingerprint_name_cannot_be_empty));
                            return;
                        }

                        // 未关联上下文时不处理
                        if (context == null) {
                            // Returns without a message; the dialog and intents further down the
                            // chain need the context.
                            return;
                        }

                        // 请求蓝牙权限
                        requestBlePermissions();
                    }
                });
    }

    /**
     * 请求蓝牙相关权限
     */
    private void requestBlePermissions() {
        // 先判断是否加上附近设备的权限
        List<String> permissions = new ArrayList<>();
        // Fine location is always requested. From Android 12 (API level S) BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT are added, which gives three permissions there and one below.
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // all is false when only part of the list was granted; the chain then
                        // stops with a toast instead of checking Bluetooth.
                        if (all) {
                            checkBluetoothEnabled();
                        } else {
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // The confirm action opens this app's system details page; its result
                        // returns under REQUEST_OPEN_APP_SETTINGS and re-runs the permission
                        // request.
                        CommonDialog dialog = new CommonDialog(context);

                        dialog.setTitle(getString(R.string.reminder));
                        dialog.setContent(getString(R.string.door_lock_equipment_requires_location_permission));
                        dialog.setConfirmStr(getString(R.string.set_up));
                        dialog.setConfirmListener(() -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + context.getPackageName()));
                            startActivityForResult(intent, REQUEST_OPEN_APP_SETTINGS);
                        });

                        new XPopup.Builder(context)
                                .asCustom(dialog)
                                .show();
                    }
                });
    }

    @SuppressLint("MissingPermission")
    private void checkBluetoothEnabled() {
        // 如果没有打开蓝牙
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth. A disabled adapter triggers
        // the system enable prompt, handled in onActivityResult. Only an already enabled adapter
        // goes straight to the step activity.
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
        } else if (!bluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    REQUEST_ENABLE_BLUETOOTH);
        } else {
            openAddFingerprintStep();
        }
    }

    /**
     * 打开添加指纹步骤界面
     */
    private void openAddFingerprintStep() {
        // The casts select the Parcelable overload of putExtra. addType is
        // LOCK_ADD_FINGERPRINT_PERMANENT (1), and the name is read from the field at this moment.
        Intent intent = new Intent(context, TTLockAddFingerprintStepActivity.class);
        intent.putExtra("account_family_bean", (Parcelable) accountFamilyBean);
        intent.putExtra("room_bean", (Parcelable) roomBean);
        intent.putExtra("electric_bean", (Parcelable) electricBean);
        intent.putExtra("ttlock_detail_bean", (Parcelable) ttlockDetailBean);

        // 添加类型
        intent.putExtra("addType", LOCK_ADD_FINGERPRINT_PERMANENT);
        // 指纹名称
        intent.putExtra("fingerprintName",
                binding.editPleaseEnterName.getText().toString());
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from app settings re-runs the permission request whatever the result code, so
        // the chain resumes if access was granted there.
        if (requestCode == REQUEST_OPEN_APP_SETTINGS) {
            requestBlePermissions();
        } else if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
            // Only RESULT_CANCELED counts as a refusal; any other result code continues to the
            // step activity.
            if (resultCode == Activity.RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                openAddFingerprintStep();
            }
        }
    }
}
