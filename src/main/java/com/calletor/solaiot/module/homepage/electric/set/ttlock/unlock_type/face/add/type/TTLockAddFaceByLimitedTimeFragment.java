/*
 * Collects a name and a validity window for a time-limited face credential on a lock, then passes
 * the user through permission, Bluetooth and confirmation checks before handing everything to
 * TTLockAddFaceStepActivity. getInstance packs four beans into the arguments, and initData unpacks
 * them. initView seeds both time labels with the current minute, and the two time rows open
 * date-time pickers that write formatted text back into those labels. The Next button checks the
 * name and the time order, then runs requestLocationPermissions, checkBluetooth and
 * showConfirmDialog in turn. onActivityResult picks the chain back up after the settings or
 * Bluetooth-enable screens. The label texts are the shared state: validation parses them and the
 * intent sends them, so every writer must keep the "yyyy-MM-dd HH:mm" pattern.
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

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseFragment;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.FragmentTtlockAddFaceByLimitedTimeBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.add.step.TTLockAddFaceStepActivity;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * TTLock 新增短期人脸
 */
public class TTLockAddFaceByLimitedTimeFragment extends BaseFragment {

    /**
     * 请求跳转手机设置
     */
    public static final int REQUEST_APP_SETTINGS = 32;

    /**
     * 请求开启蓝牙
     */
    public static final int REQUEST_ENABLE_BLUETOOTH = 48;

    /**
     * 限时
     */
    public static final int LOCK_ADD_FACE_LIMITED = 2;

    /**
     * Set in setLayoutView; every listener, setDefaultTime and showConfirmDialog read views
     * through it, so it must be inflated before initView and initListener run.
     */
    public FragmentTtlockAddFaceByLimitedTimeBinding binding;

    //传入/获取的数据
    public AccountFamilyBean accountFamilyBean;
    /**
     * The beans are filled from the arguments in initData and forwarded unchanged as extras in
     * showConfirmDialog; if there is no arguments bundle they stay null and are sent as null.
     */
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public TTLockDetailBean ttlockDetailBean;

    /**
     * 获取实例
     */
    public static TTLockAddFaceByLimitedTimeFragment getInstance(AccountFamilyBean accountFamilyBean, RoomBean roomBean, ElectricBean electricBean, TTLockDetailBean ttlockDetailBean) {
        // The bundle keys here must match the keys read back in initData, and also the extra names
        // put on the step activity intent.
        TTLockAddFaceByLimitedTimeFragment ttlockAddFaceByLimitedTimeFragment = new TTLockAddFaceByLimitedTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_family_bean", accountFamilyBean);
        bundle.putParcelable("room_bean", roomBean);
        bundle.putParcelable("electric_bean", electricBean);
        bundle.putParcelable("ttlock_detail_bean", ttlockDetailBean);
        ttlockAddFaceByLimitedTimeFragment.setArguments(bundle);
        return ttlockAddFaceByLimitedTimeFragment;
    }

    @Override
    public View setLayoutView() {
        // The binding is inflated without a parent view; the returned root becomes the fragment's
        // content view.
        binding = FragmentTtlockAddFaceByLimitedTimeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // With no arguments, all four bean fields keep their previous values, which are null for a
        // fresh instance.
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
        //设置默认日期时间
        setDefaultTime();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        //生效时间的点击事件
        setupTakeEffectTimeClick();
        //失效时间的点击事件
        setupExpirationTimeClick();
        //下一步的点击事件
        setupNextButtonClick();
    }

    /**
     * 选择生效时间
     */
    private void setupTakeEffectTimeClick() {
        // throttleFirst keeps the first tap and drops any further taps within one second, so a
        // quick double tap opens only one picker.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.layoutTakeEffectTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (context == null) return;
                    // The cast requires the host context to be an Activity, because the picker is
                    // built on an Activity.
                    DatimePicker datimePicker = new DatimePicker((Activity) context);
                    datimePicker.setTitle(getString(R.string.take_effect_time));
                    datimePicker.setOnDatimePickedListener(new OnDatimePickedListener() {
                        @Override
                        public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                            Calendar calendar = Calendar.getInstance();
                            // The picker gives a 1-based month and Calendar uses 0-based months,
                            // so picking month 3 sets Calendar.MARCH (value 2). Seconds are set
                            // but the pattern below drops them, so picking 14:05:30 shows 14:05.
                            calendar.set(year, month - 1, day, hour, minute, second);
                            // This pattern must stay identical to the one in setDefaultTime and
                            // the one used for parsing in setupNextButtonClick, or parsing the
                            // label fails.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            binding.tvTakeEffectTime.setText(format.format(calendar.getTime()));
                        }
                    });
                    DatimeWheelLayout wheelLayout = datimePicker.getWheelLayout();
                    wheelLayout.setDateMode(0);
                    wheelLayout.setTimeMode(0);
                    wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
                    wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                    wheelLayout.setDefaultValue(new DatimeEntity());
                    // SizeUtils.sp2px turns 16sp into pixels for the current screen, so wheel text
                    // scales with the user's font settings.
                    wheelLayout.getDateWheelLayout().setTextSize(SizeUtils.sp2px(16));
                    wheelLayout.getDateWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));
                    wheelLayout.getTimeWheelLayout().setTextSize(SizeUtils.sp2px(16));
                    wheelLayout.getTimeWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));
                    datimePicker.show();
                });
    }

    /**
     * 选择失效时间
     */
    private void setupExpirationTimeClick() {
        // This mirrors the effective-time picker, including the month shift and the minute-level
        // format, but writes its result to tvExpirationTime.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.layoutExpirationTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (context == null) return;
                    DatimePicker datimePicker = new DatimePicker((Activity) context);
                    datimePicker.setTitle(getString(R.string.expiration_time));
                    datimePicker.setOnDatimePickedListener(new OnDatimePickedListener() {
                        @Override
                        public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                            Calendar calendar = Calendar.getInstance();
                            // Same 1-based to 0-based month shift as the effective-time picker;
                            // seconds are lost when the value is formatted.
                            calendar.set(year, month - 1, day, hour, minute, second);
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            binding.tvExpirationTime.setText(format.format(calendar.getTime()));
                        }
                    });
                    DatimeWheelLayout wheelLayout = datimePicker.getWheelLayout();
                    wheelLayout.setDateMode(0);
                    wheelLayout.setTimeMode(0);
                    wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
                    wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                    wheelLayout.setDefaultValue(new DatimeEntity());
                    wheelLayout.getDateWheelLayout().setTextSize(SizeUtils.sp2px(16));
                    wheelLayout.getDateWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));
                    wheelLayout.getTimeWheelLayout().setTextSize(SizeUtils.sp2px(16));
                    wheelLayout.getTimeWheelLayout().setSelectedTextSize(SizeUtils.sp2px(16));
                    datimePicker.show();
                });
    }

    /**
     * 下一步点击事件
     */
    private void setupNextButtonClick() {
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //判断名称
                        if (TextUtils.isEmpty(binding.editPleaseEnterName.getText().toString())) {
                            showToastShort(getString(R.string.face_name_cannot_be_empty));
                            return;
                        }
                        //判断时间
                        String dateFormat = "yyyy-MM-dd HH:mm";
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
                        // Both labels are written only by setDefaultTime and the pickers, always
                        // with the same pattern, so they parse here; a mismatch would throw
                        // ParseException out of accept.
                        Date startDate = simpleDateFormat.parse(binding.tvTakeEffectTime.getText().toString());
                        Date endDate = simpleDateFormat.parse(binding.tvExpirationTime.getText().toString());
                        // Equal times are rejected too. Comparison is at minute precision, so a
                        // start of 10:00 with an end of 10:00 fails, while 10:00 with 10:01
                        // passes. Since both labels start at the same minute, the user must change
                        // at least one before continuing.
                        if (startDate.getTime() >= endDate.getTime()) {
                            showToastShort(getString(R.string.invalid_later_than_effective));
                            return;
                        }

                        // context is null once the fragment is detached; the permission request
                        // and the dialogs that follow need it.
                        if (context == null) return;
                        requestLocationPermissions();
                    }
                });
    }

    /**
     * 申请定位及蓝牙权限
     */
    private void requestLocationPermissions() {
        // Fine location is always requested. From Android 12 (API 31) Bluetooth scanning and
        // connecting are separate runtime permissions, so they are added only there.
        List<String> permissions = new ArrayList<>();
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
                        // all is false when only some permissions were granted; the chain stops
                        // after the toast and the user must tap Next again.
                        if (all) {
                            checkBluetooth();
                        } else {
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // On denial the dialog offers the app settings page. Returning from it
                        // lands in onActivityResult with REQUEST_APP_SETTINGS, which runs this
                        // request again.
                        CommonDialog commonDialog = new CommonDialog(context);
                        commonDialog.setTitle(getString(R.string.reminder));
                        commonDialog.setContent(getString(R.string.door_lock_equipment_requires_location_permission));
                        commonDialog.setConfirmStr(getString(R.string.set_up));
                        commonDialog.setConfirmListener(() -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The "package:" URI points the settings screen at this app's own
                            // details page.
                            Uri uri = Uri.parse("package:" + context.getPackageName());
                            intent.setData(uri);
                            startActivityForResult(intent, REQUEST_APP_SETTINGS);
                        });
                        new XPopup.Builder(context).asCustom(commonDialog).show();
                    }
                });
    }

    /**
     * 检查蓝牙是否可用
     */
    @SuppressLint("MissingPermission")
    private void checkBluetooth() {
        // getDefaultAdapter returns null on hardware without Bluetooth. The lint suppression
        // relies on this method being called only from onGranted, once all requested permissions
        // are held.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
        } else if (!bluetoothAdapter.isEnabled()) {
            // This opens the system prompt to turn Bluetooth on; its outcome arrives in
            // onActivityResult under REQUEST_ENABLE_BLUETOOTH.
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, REQUEST_ENABLE_BLUETOOTH);
        } else {
            showConfirmDialog();
        }
    }

    /**
     * 显示提示dialog
     */
    private void showConfirmDialog() {
        // Reached either directly from checkBluetooth with the adapter on, or from
        // onActivityResult after the enable prompt returned without cancelling.
        CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_add_a_timed_face));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // The intent forwards the four beans, addType 2 for a time-limited entry, the raw
                // name, and both label texts in "yyyy-MM-dd HH:mm" form. It is started with
                // startActivity, so no result comes back to this fragment.
                Intent intent = new Intent(context, TTLockAddFaceStepActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                intent.putExtra("electric_bean", electricBean);
                intent.putExtra("ttlock_detail_bean", ttlockDetailBean);
                intent.putExtra("addType", LOCK_ADD_FACE_LIMITED);
                intent.putExtra("faceName", binding.editPleaseEnterName.getText().toString());
                intent.putExtra("startTime", binding.tvTakeEffectTime.getText().toString());
                intent.putExtra("endTime", binding.tvExpirationTime.getText().toString());
                context.startActivity(intent);
            }
        });
        new XPopup.Builder(context)
                .asCustom(commonDialog)
                .show();
    }

    /**
     * 设置默认时间
     */
    private void setDefaultTime() {
        // Both labels come from the same instant, so start equals end at first and the Next check
        // rejects them until one is changed.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String takeEffectTime = format.format(calendar.getTime());
        String expirationTime = format.format(calendar.getTime());
        binding.tvTakeEffectTime.setText(takeEffectTime);
        binding.tvExpirationTime.setText(expirationTime);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The super call lets the base fragment and any child fragments still see results they
        // requested.
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen is launched for its side effect, so the result code is ignored and
        // permissions are simply requested again.
        if (requestCode == REQUEST_APP_SETTINGS) {
            requestLocationPermissions();
        } else if (requestCode == REQUEST_ENABLE_BLUETOOTH) {
            // Only RESULT_CANCELED counts as refusal; any other code goes straight to confirmation
            // without checking the adapter again.
            if (resultCode == Activity.RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                showConfirmDialog();
            }
        }
    }
}
