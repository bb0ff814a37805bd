/*
 * Collects a name and a start and end time for a time-limited fingerprint, checks location and
 * Bluetooth permissions and the Bluetooth adapter, then opens the fingerprint step activity with
 * those values and four beans. getInstance packs the beans into the arguments, initData reads them
 * back, and initView puts the current minute into both time fields. The two picker listeners
 * overwrite those fields, and the Next click handler checks the name and the time order before it
 * requests permissions. On full grant, PermissionCallback calls checkBluetoothAndProceed, which
 * either launches the step directly or continues in onActivityResult after the system Bluetooth
 * prompt. The two time TextViews are the shared state: they are validated and forwarded as
 * "yyyy-MM-dd HH:mm" strings.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.type;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.FragmentTtlockAddFingerprintByLimitedBinding;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.step.TTLockAddFingerprintStepActivity;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import android.net.Uri;
import android.provider.Settings;
import androidx.annotation.NonNull;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.XPopup;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;

/**
 * TTLock门锁限时可用指纹
 */
public class TTLockAddFingerprintByLimitedFragment extends BaseFragment {

    /**
     * Assigned in setLayoutView; initView, the listeners and startAddFingerprintStep all read the
     * views through it, so it is null until setLayoutView has run.
     */
    public FragmentTtlockAddFingerprintByLimitedBinding binding;

    /**
     * Read from the arguments under the same keys getInstance writes, and passed unchanged into
     * the step activity intent under those keys again.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttlockDetailBean;

    /**
     * 限时指纹
     */
    public final static int LOCK_ADD_FINGERPRINT_LIMITED = 0x02;


    /**
     * Request code for the app details settings screen; onActivityResult matches it to run the
     * permission request again when the user comes back.
     */
    public final static int REQUEST_CODE_PERMISSION_SETTINGS = 0x20;

    /**
     * 打开蓝牙
     */
    public static final int REQUEST_CODE_BLUETOOTH_ENABLE = 0x30;

    /**
     * Static accessor that the nested static picker listeners use to reach the views through the
     * fragment they hold.
     */
    public static FragmentTtlockAddFingerprintByLimitedBinding getBinding(TTLockAddFingerprintByLimitedFragment fragment) {
        return fragment.binding;
    }

    /**
     * Gives PermissionCallback a way to start the private Bluetooth check once every permission is
     * granted.
     */
    public static void invokeBluetoothCheck(TTLockAddFingerprintByLimitedFragment fragment) {
        fragment.checkBluetoothAndProceed();
    }

    @Override
    public void initData() {
        // With no arguments, all four beans stay null and are later put into the step intent as
        // null extras.
        Bundle arguments = getArguments();
        if (arguments != null) {
            accountFamilyBean = arguments.getParcelable("account_family_bean");
            roomBean = arguments.getParcelable("room_bean");
            electricBean = arguments.getParcelable("electric_bean");
            ttlockDetailBean = arguments.getParcelable("ttlock_detail_bean");
        }
    }

    @Override
    public void initListener() {
        setListener();
    }


    /**
     * 设置监听
     */
    private void setListener() {
        // throttleFirst passes the first click and drops any further clicks for one second, so a
        // quick double tap opens only one picker.
        RxView.clicks(binding.layoutTakeEffectTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // The picker needs an Activity, so clicks are ignored while detached; the cast assumes
            // the host context is an Activity.
            if (context == null)
                return;
            DatimePicker picker = new DatimePicker((Activity) context);
            picker.setTitle(getString(R.string.take_effect_time));
            // The chosen value is not returned here; the listener writes it into tvTakeEffectTime.
            picker.setOnDatimePickedListener(new TTLockAddFingerprintByLimitedFragment.TakeEffectTimePickedListener(this));
            DatimeWheelLayout wheelLayout = picker.getWheelLayout();
            //设置滚动类似型
            wheelLayout.setDateMode(0);
            wheelLayout.setTimeMode(0);
            //设置分割符
            wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
            wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
            //设置默认当前时间
            wheelLayout.setDefaultValue(new DatimeEntity());
            wheelLayout.getDateWheelLayout().setTextSize(SizeUtils.sp2px(16));
            wheelLayout.getDateWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));
            //时间对象也是一样操作
            wheelLayout.getTimeWheelLayout().setTextSize(SizeUtils.sp2px(16));
            wheelLayout.getTimeWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));
            picker.show();
        });

        // Same picker setup as the start time, but its listener writes into tvExpirationTime.
        RxView.clicks(binding.layoutExpirationTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (context == null)
                return;
            DatimePicker picker = new DatimePicker((Activity) context);
            picker.setTitle(getString(R.string.expiration_time));
            picker.setOnDatimePickedListener(new TTLockAddFingerprintByLimitedFragment.ExpirationTimePickedListener(this));
            DatimeWheelLayout wheelLayout = picker.getWheelLayout();
            //设置滚动类似型
            wheelLayout.setDateMode(0);
            wheelLayout.setTimeMode(0);
            //设置分割符
            wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
            wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
            //设置默认当前时间
            wheelLayout.setDefaultValue(new DatimeEntity());
            wheelLayout.getDateWheelLayout().setTextSize(SizeUtils.sp2px(16));
            wheelLayout.getDateWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));
            //时间对象也是一样操作
            wheelLayout.getTimeWheelLayout().setTextSize(SizeUtils.sp2px(16));
            wheelLayout.getTimeWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));
            picker.show();
        });

        RxView.clicks(binding.btnNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object value) throws Exception {
                // A blank name stops the flow with a toast before any date parsing or permission
                // request.
                boolean empty = TextUtils.isEmpty(binding.editPleaseEnterName.getText().toString());
                if (empty) {
                    showToastShort(getString(R.string.fingerprint_name_cannot_be_empty));
                    return;
                }
                // The same pattern is used by initView and both picker listeners, so parse reads
                // back exactly what they wrote, at minute precision.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

                Date dStart = simpleDateFormat.parse(binding.tvTakeEffectTime.getText().toString());

                Date dEnd = simpleDateFormat.parse(binding.tvExpirationTime.getText().toString());

                long start = dStart.getTime();

                long end = dEnd.getTime();

                // The check is strict. Right after initView both fields hold the same minute, for
                // example 10:30, so start equals end and Next is rejected until the expiration is
                // moved at least one minute later.
                boolean endAfterStart = (start < end);

                if (!endAfterStart) {
                    showToastShort(getString(R.string.invalid_later_than_effective));
                    return;
                }
                if (context == null) {
                    return;
                }
                // The flow continues asynchronously in PermissionCallback, not in this method.
                requestPermissions();
            }
        });
    }

    private void requestPermissions() {
        List<String> permissionList = new ArrayList<>();
        // Location is always requested; from Android 12 (API level S) the Bluetooth scan and
        // connect runtime permissions are added as well.
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add(Manifest.permission.BLUETOOTH_SCAN);
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        //判断权限
        XXPermissions.with(this)
                .permission(permissionList)
                .request(new TTLockAddFingerprintByLimitedFragment.PermissionCallback(this));
    }

    @SuppressLint("MissingPermission")
    private void checkBluetoothAndProceed() {
        // A null default adapter means the device has no Bluetooth, so the flow ends with a toast.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }

        // If Bluetooth is off, the system enable prompt is shown and the flow resumes in
        // onActivityResult under REQUEST_CODE_BLUETOOTH_ENABLE.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent,
                    REQUEST_CODE_BLUETOOTH_ENABLE);
            return;
        }

        startAddFingerprintStep();
    }

    private void startAddFingerprintStep() {
        // The step activity gets both times as the displayed "yyyy-MM-dd HH:mm" strings, not as
        // milliseconds, and receives addType 0x02 to mark the limited mode.
        Intent intent = new Intent(context, TTLockAddFingerprintStepActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        intent.putExtra("ttlock_detail_bean", ttlockDetailBean);
        intent.putExtra("addType", LOCK_ADD_FINGERPRINT_LIMITED);
        // The name and times are read from the views again at launch time, so they are whatever
        // the fields hold when this method runs.
        intent.putExtra("fingerprintName", binding.editPleaseEnterName.getText().toString());
        intent.putExtra("startTime", binding.tvTakeEffectTime.getText().toString());
        intent.putExtra("endTime", binding.tvExpirationTime.getText().toString());
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // One Calendar snapshot is formatted twice, so both fields start with an identical value.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String takeEffectTimeStr = simpleDateFormat.format(calendar.getTime());
        String expirationTimeStr = simpleDateFormat.format(calendar.getTime());
        binding.tvTakeEffectTime.setText(takeEffectTimeStr);
        binding.tvExpirationTime.setText(expirationTimeStr);
    }

    @Override
    public void loadData() {

    }


    /**
     * Handles the return from the two screens this fragment opens: app settings and the Bluetooth
     * enable prompt.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PERMISSION_SETTINGS) {
            // On return from settings, the permissions are requested again and the result comes
            // back through PermissionCallback, whether or not the user changed anything.
            requestPermissions();
            return;
        }
        if (requestCode == REQUEST_CODE_BLUETOOTH_ENABLE) {
            // Only RESULT_CANCELED counts as refusal; any other result code proceeds to the step
            // activity.
            if (resultCode == Activity.RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                startAddFingerprintStep();
            }
        }
    }

    @Override
    public View setLayoutView() {
        binding = FragmentTtlockAddFingerprintByLimitedBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Factory that stores the beans under the keys initData reads; a fragment made any other way
     * has no arguments.
     */
    public static TTLockAddFingerprintByLimitedFragment getInstance(AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, TTLockDetailBean ttlockDetailBean) {
        TTLockAddFingerprintByLimitedFragment ttLockAddFingerprintByLimitedFragment = new TTLockAddFingerprintByLimitedFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_family_bean", accountFamilyBean);
        bundle.putParcelable("room_bean", roomBean);
        bundle.putParcelable("electric_bean", electricBean);
        bundle.putParcelable("ttlock_detail_bean", ttlockDetailBean);
        ttLockAddFingerprintByLimitedFragment.setArguments(bundle);
        return ttLockAddFingerprintByLimitedFragment;
    }

    /**
     * Bridges the XXPermissions result to the fragment. Full grant starts the Bluetooth check,
     * partial grant shows a toast, and denial offers the app settings page.
     */
    public static class PermissionCallback implements OnPermissionCallback {
        public final TTLockAddFingerprintByLimitedFragment fragment;

        public PermissionCallback(TTLockAddFingerprintByLimitedFragment
                                                       fragment) {
            this.fragment = fragment;
        }

        public static void openAppDetailsSettings(TTLockAddFingerprintByLimitedFragment.PermissionCallback callback) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI makes the settings action open this app's own details page; the
            // result returns to the fragment under REQUEST_CODE_PERMISSION_SETTINGS.
            Uri uri = Uri.parse("package:" + callback.fragment.context.getPackageName());
            intent.setData(uri);
            callback.fragment.startActivityForResult(intent, TTLockAddFingerprintByLimitedFragment.REQUEST_CODE_PERMISSION_SETTINGS);
        }

        /**
         * When only some permissions are granted, the flow stops with a toast, and the user has to
         * press Next again to retry.
         */
        @Override // com.hjq.permissions.OnPermissionCallback
        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
            if (allGranted) {
                TTLockAddFingerprintByLimitedFragment.invokeBluetoothCheck(fragment);
            } else {
                fragment.showToastShort(fragment.getString(R.string.some_permissions_not_granted));
            }
        }

        /**
         * The dialog's confirm button opens the app details settings; doNotAskAgain is not
         * consulted, so the same dialog appears for either kind of denial.
         */
        @Override // com.hjq.permissions.OnPermissionCallback
        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
            //没有权限，请求
            CommonDialog commonDialog = new CommonDialog(fragment.context);
            commonDialog.setTitle(fragment.getString(R.string.reminder));
            commonDialog.setContent(fragment.getString(R.string.door_lock_equipment_requires_location_permission));
            commonDialog.setConfirmStr(fragment.getString(R.string.set_up));
            commonDialog.setConfirmListener(() -> TTLockAddFingerprintByLimitedFragment.PermissionCallback.openAppDetailsSettings(TTLockAddFingerprintByLimitedFragment.PermissionCallback.this));
            new XPopup.Builder(fragment.context)
                    .asCustom(commonDialog)
                    .show();
        }
    }

    /**
     * Writes the picked start time into tvTakeEffectTime in the form the Next handler parses.
     */
    public static class TakeEffectTimePickedListener implements OnDatimePickedListener {
        public final TTLockAddFingerprintByLimitedFragment fragment;

        public TakeEffectTimePickedListener(TTLockAddFingerprintByLimitedFragment
                                                       fragment) {
            this.fragment = fragment;
        }

        @Override // com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener
        public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
            Calendar calendar = Calendar.getInstance();
            // The code takes the picker's month as 1-based and Calendar's as 0-based, so a picked
            // month of 3 becomes index 2, which is March.
            calendar.set(year, month - 1, day, hour, minute, second);
            // The pattern has no seconds field, so the picked second is set on the Calendar but
            // dropped from the text.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String takeEffectTimeStr = simpleDateFormat.format(calendar.getTime());
            TTLockAddFingerprintByLimitedFragment.getBinding(this.fragment).tvTakeEffectTime.setText(takeEffectTimeStr);
        }
    }

    /**
     * Same conversion as TakeEffectTimePickedListener, but the result goes into tvExpirationTime,
     * which the Next handler requires to be later than the start.
     */
    public static class ExpirationTimePickedListener implements OnDatimePickedListener {
        public final TTLockAddFingerprintByLimitedFragment fragment;

        public ExpirationTimePickedListener(TTLockAddFingerprintByLimitedFragment
                                                       fragment) {
            this.fragment = fragment;
        }

        @Override // com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener
        public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month - 1, day, hour, minute, second);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String takeEffectTimeStr = simpleDateFormat.format(calendar.getTime());
            TTLockAddFingerprintByLimitedFragment.getBinding(this.fragment).tvExpirationTime.setText(takeEffectTimeStr);
        }
    }
}
