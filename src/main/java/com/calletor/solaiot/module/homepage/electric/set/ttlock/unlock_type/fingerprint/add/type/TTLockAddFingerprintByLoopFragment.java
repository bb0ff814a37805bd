/*
 * Handles adding a fingerprint with a recurring validity period to a lock. getInstance packs four
 * beans into the arguments, initData unpacks them, and openAddFingerprintStep passes them
 * unchanged to the step activity, together with the entered name, the add type and the last
 * validity event. The validity row opens a selection activity, and each TTLockUnlockValidityEvent
 * received over EventBus while registered is stored and shown. The next button runs a fixed chain:
 * input checks, a location and Bluetooth permission request, a Bluetooth adapter check, then the
 * step activity. The two activity results resume that chain where it stopped.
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
import com.calletor.solaiot.databinding.FragmentTtlockAddFingerprintByLoopBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.ttlock.TTLockUnlockValidityEvent;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.TTLockUnlockTypeSelectValidityActivity;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.step.TTLockAddFingerprintStepActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 循环时效添加指纹
 *
 */
public class TTLockAddFingerprintByLoopFragment extends BaseFragment {

    /**
     * Created in setLayoutView; the listeners and validityEvent all read views through it, so they
     * must run only after inflation.
     */
    public FragmentTtlockAddFingerprintByLoopBinding binding;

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
     * 添加循环指纹的标记
     */
    public static final int LOCK_ADD_FINGERPRINT_LOOP = 0x0003;

    /**
     * 指纹时效信息
     */
    public TTLockUnlockValidityEvent unlockValidityEvent;

    /**
     * Stores the beans as fragment arguments under the same keys that initData and
     * openAddFingerprintStep use, so they survive fragment recreation.
     */
    public static TTLockAddFingerprintByLoopFragment getInstance(AccountFamilyBean accountFamilyBean,
                                                                 RoomBean roomBean,
                                                                 ElectricBean electricBean,
                                                                 TTLockDetailBean ttlockDetailBean) {
        TTLockAddFingerprintByLoopFragment fragment = new TTLockAddFingerprintByLoopFragment();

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
        binding = FragmentTtlockAddFingerprintByLoopBinding.inflate(getLayoutInflater());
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
        // Paired with the unregister in onDestroyView. Without this registration validityEvent
        // never receives the chosen period, and the next button always stops at the validity
        // check.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {

        setValidityClickListener();

        setNextButtonListener();
    }

    @Override
    public void loadData() {
    }

    /**
     * 时效列表
     */
    @SuppressLint("CheckResult")
    private void setValidityClickListener() {
        // throttleFirst passes the first click and drops any further clicks within one second, so
        // a double tap opens the selection screen only once.
        RxView.clicks(binding.layoutTermOfValidity)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(context, TTLockUnlockTypeSelectValidityActivity.class);
                    startActivity(intent);
                });
    }

    /**
     * 事件处理
     *
     * @param event 事件内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void validityEvent(TTLockUnlockValidityEvent event) {
        // Kept for the validity check in the next-button handler and sent on as the
        // "validityEvent" extra; a later event replaces the earlier one.
        this.unlockValidityEvent = event;

        // 显示生效日期
        binding.layoutEffectiveDate.setVisibility(View.VISIBLE);

        // 显示生效时间
        binding.layoutEffectiveTime.setVisibility(View.VISIBLE);

        // 时效范围
        binding.tvTermOfValidity.setText(event.getTakeEffectDate() + " 至 " + event.getInvalidDate());

        // 生效日期
        StringBuilder effectiveDateBuilder = new StringBuilder();
        // Appends the day values in the map's iteration order, each followed by a comma. For
        // values "Mon" and "Wed" the builder holds "Mon,Wed,", and the substring below drops the
        // last character to give "Mon,Wed".
        for (Map.Entry<Integer, String> entry : event.getEffectiveDate().entrySet()) {
            effectiveDateBuilder.append(entry.getValue()).append(",");
        }
        String dataStr = effectiveDateBuilder.toString().substring(
                0, effectiveDateBuilder.toString().length() - 1);
        binding.tvEffectiveDate.setText(dataStr);

        // 生效时间
        binding.tvEffectiveTime.setText(event.getTakeEffectTime() + "-" + event.getInvalidTime());
    }

    /**
     * 下一步
     */
    @SuppressLint("CheckResult")
    private void setNextButtonListener() {
        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    // Checks run in the order name, validity period, context, so the first missing
                    // item is the one reported and no permission is requested until all pass.
                    @Override
                    public void accept(Object o) throws Exception {
                        // 名称
                        if (TextUtils.isEmpty(binding.editPleaseEnterName.getText().toString())) {
                            showToastShort(getString(R.string.fingerprint_name_cannot_be_empty));
                            return;
                        }

                        // 时效
                        if (unlockValidityEvent == null) {
                            showToastShort(getString(R.string.validity_period_cannot_be_empty));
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
                        // comes back under REQUEST_OPEN_APP_SETTINGS.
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
        // the system enable prompt, whose answer arrives in onActivityResult. Only an already
        // enabled adapter goes straight to the next step.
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
        // The step activity receives addType LOCK_ADD_FINGERPRINT_LOOP (3), the name as it reads
        // at this moment, and the stored validity event, which the next-button check ensured was
        // set.
        Intent intent = new Intent(context, TTLockAddFingerprintStepActivity.class);
        // The casts select the Parcelable overload of putExtra; the keys match the argument keys.
        intent.putExtra("account_family_bean", (Parcelable) accountFamilyBean);
        intent.putExtra("room_bean", (Parcelable) roomBean);
        intent.putExtra("electric_bean", (Parcelable) electricBean);
        intent.putExtra("ttlock_detail_bean", (Parcelable) ttlockDetailBean);

        // 添加类型
        intent.putExtra("addType", LOCK_ADD_FINGERPRINT_LOOP);
        // 指纹名称
        intent.putExtra("fingerprintName",
                binding.editPleaseEnterName.getText().toString());

        // 时效信息
        intent.putExtra("validityEvent", unlockValidityEvent);
        context.startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Matches the register in initView; leaving the fragment registered would let events reach
        // validityEvent after its view is gone.
        EventBus.getDefault().unregister(this);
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
