/*
 * Settings screen for one air-conditioner controller: it reads family, room and electric beans
 * from the launching intent, shows the device name, and wires throttled click handlers that open
 * sub-screens or confirm dialogs that call the presenter. Network change and debugging first need
 * the device over Bluetooth LE, found by the chain checkPermissions, requestPermissions,
 * PermissionCallback, checkLocationService, checkBluetoothEnabled, startBluetoothScan;
 * onActivityResult resumes that chain when each system settings screen returns. pendingAction
 * records which screen to open once the scan ends, and bluetoothDevice keeps the match so later
 * clicks skip scanning. Presenter success callbacks post EventBus events so other screens can
 * update.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionControllerSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerEvent;
import com.calletor.solaiot.event.air_condition_controller.RefreshAirConditionControllerEvent;
import com.calletor.solaiot.module.homepage.electric.add.air_condition_controller.AirConditionControllerSetNetworkActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AirConditionControllerSetActivity extends BaseMvpActivity<AirConditionControllerSetContract.View, AirConditionControllerSetContract.Presenter> implements AirConditionControllerSetContract.View {

    /**
     * Set in initData from intent extras and not null-checked; their ids feed every presenter call
     * and they are forwarded to the sub-screens.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public ActivityAirConditionControllerSetBinding binding;

    /**
     * Holds the 4-second scan timer subscription; onDestroy clears it so the timer cannot fire
     * into a destroyed screen.
     */
    public CompositeDisposable disposables;
    /**
     * Keyed by device address, so repeated advertisements from one device overwrite instead of
     * piling up; scanResults is a snapshot copied from the map values when the timer fires.
     */
    public Map<String, ScanResult> scanResultMap;
    public List<ScanResult> scanResults;

    // 请求码常量
    public static final int REQUEST_CODE_LOCATION = 0x10;
    /**
     * Each of these request codes is handled in onActivityResult to resume the Bluetooth chain
     * after a system screen returns.
     */
    public static final int REQUEST_CODE_PERMISSION_SETTINGS = 0x20;
    public static final int REQUEST_CODE_BLUETOOTH = 0x30;
    public static final int REQUEST_CODE_RESERVED = 0x4; // 保留的未使用常量

    /**
     * 1 opens network setup and 2 opens debugging after a scan; the value is set by the click
     * before scanning, and 0 (the default) opens nothing.
     */
    public int pendingAction;
    /**
     * Shown while permissions are still missing; PermissionCallback dismisses it on both grant and
     * denial.
     */
    public PermissionDescriptionDialog permissionDialog;
    /**
     * Null until a scan finds a device named "SLV1_" plus the electric id; nothing shown here
     * resets it, so once found, later clicks go straight to their screens.
     */
    public BluetoothDevice bluetoothDevice;

    @Override
    public View setLayoutView() {
        // The other init methods read binding, so it has to be assigned before they run.
        binding = ActivityAirConditionControllerSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirConditionControllerSetContract.Presenter createPresenter() {
        return new AirConditionControllerSetPresenter();
    }

    @Override
    public AirConditionControllerSetContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These keys must match what the launching screen put; the same keys are reused when
        // forwarding to sub-screens.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        // The toolbar arrow simply closes this screen.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void initView() {
        // 初始化电器名称
        binding.tvElectricName.setText(electricBean.getElectricName());

        // startBluetoothScan and scanCallback use these collections, so they must exist before any
        // scan starts.
        disposables = new CompositeDisposable();
        scanResults = new ArrayList<>();
        scanResultMap = new HashMap<>();
    }

    /**
     * Nothing is loaded here; all shown data comes from the intent.
     */
    @Override
    public void loadData() {

    }

    /**
     * Each bind method subscribes once to its row's clicks.
     */
    @Override
    public void initListener() {
        //电器名称
        bindElectricNameClick();

        //运行日志
        bindJournalClick();

        //网络信息
        bindNetInfoClick();

        //修改配网
        bindModifyWifiClick();

        //设备信息
        bindDeviceInfoClick();

        //找回空调
        bindRetrieveAirConditionClick();

        //固件升级
        bindFirmwareUpdateClick();

        //设备调试
        bindDebugClick();

        //删除设备
        bindDeleteClick();
    }

    /**
     * 删除设备
     */
    private void bindDeleteClick() {
        // throttleFirst lets the first click through and drops the rest for one second, so a
        // double tap opens only one dialog.
        RxView.clicks(binding.layoutDeleteDevice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(AirConditionControllerSetActivity.this);
                        commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                            @Override
                            public void confirm() {
                                // On success the presenter calls deleteAirElectricSuccess, which
                                // notifies listeners and closes this screen.
                                presenter.deleteAirElectric(accountFamilyBean.getAppFamilyId(),
                                        accountFamilyBean.getAppFloorId(),
                                        roomBean.getAppRoomId(),
                                        electricBean.getAppElectricId(),
                                        electricBean.getElectricId());
                            }
                        });
                        new XPopup.Builder(AirConditionControllerSetActivity.this)
                                .asCustom(commonDeleteDialog)
                                .show();
                    }
                });
    }

    /**
     * 设备调试
     */
    public final void bindDebugClick() {
        RxView.clicks(binding.layoutEquipmentDebugging)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Without a cached device, mark the debug action and start the permission
                        // chain; the scan's timer callback then opens the debug screen.
                        if (bluetoothDevice == null) {
                            pendingAction = 2;
                            checkPermissions();
                        } else {
                            Intent intent = new Intent(AirConditionControllerSetActivity.this, AirConditionControllerDebugActivity.class);
                            intent.putExtra("account_family_bean", accountFamilyBean);
                            intent.putExtra("room_bean", roomBean);
                            intent.putExtra("BluetoothDevice", bluetoothDevice);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 固件升级
     */
    public final void bindFirmwareUpdateClick() {
        RxView.clicks(binding.layoutFirmwareUpdate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opened directly: firmware update needs only the three beans, not a
                        // Bluetooth device.
                        Intent intent = new Intent(AirConditionControllerSetActivity.this, AirConditionControllerFirmwareUpdateActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 找回空调
     */
    public final void bindRetrieveAirConditionClick() {
        RxView.clicks(binding.layoutRetrieveAirCondition)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDialog commonDialog = new CommonDialog(AirConditionControllerSetActivity.this);
                        commonDialog.setTitle(getString(R.string.reminder));
                        commonDialog.setContent(getString(R.string.retrieve_the_air_conditioning_list_again));
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                // On success airRefreshSubSuccess posts a refresh event; this
                                // screen itself shows nothing new.
                                presenter.airRefreshSub(accountFamilyBean.getAppFamilyId(),
                                        electricBean.getElectricId(),
                                        electricBean.getAppElectricId());
                            }
                        });
                        new XPopup.Builder(AirConditionControllerSetActivity.this)
                                .asCustom(commonDialog)
                                .show();
                    }
                });
    }

    /**
     * 设备信息
     */
    private void bindDeviceInfoClick() {
        RxView.clicks(binding.layoutDeviceInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionControllerSetActivity.this, AirConditionControllerDeviceInfoActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 修改配网
     */
    public final void bindModifyWifiClick() {
        RxView.clicks(binding.layoutModifyWifiSet)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same pattern as debugging but with action 1, leading to the network
                        // setup screen after the scan.
                        if (bluetoothDevice == null) {
                            pendingAction = 1;  // 标记为修改wifi
                            checkPermissions();
                        } else {
                            // These extras duplicate the post-scan branch in startBluetoothScan;
                            // keep both in step so both routes open the screen the same way.
                            Intent intent = new Intent(AirConditionControllerSetActivity.this, AirConditionControllerSetNetworkActivity.class);
                            intent.putExtra("account_family_bean", accountFamilyBean);
                            intent.putExtra("room_bean", roomBean);
                            intent.putExtra("BluetoothDevice", bluetoothDevice);
                            intent.putExtra("airConditionControllerConnectNetwork", 2);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 网络信息
     */
    public final void bindNetInfoClick() {
        RxView.clicks(binding.layoutNetInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionControllerSetActivity.this, AirConditionControllerNetInfoActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 运行日志
     */
    private void bindJournalClick() {
        RxView.clicks(binding.layoutJournal)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionControllerSetActivity.this, AirConditionControllerLogActivity.class);
                        // Copies every extra of this screen's own intent, so the log screen gets
                        // the three beans under the original keys.
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    /**
     * 电器名称
     */
    private void bindElectricNameClick() {
        RxView.clicks(binding.layoutElectricName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonEditDialog commonEditDialog = new CommonEditDialog(AirConditionControllerSetActivity.this);
                        commonEditDialog.setTitle(getString(R.string.modify_electric_name));
                        // Prefilled with the current name; the label and bean change only in
                        // modifyAirElectricSuccess, so a failed request leaves them as they were.
                        commonEditDialog.setEditContent(electricBean.getElectricName());
                        commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                            @Override
                            public void confirm(String content) {
                                presenter.modifyAirElectric(accountFamilyBean.getAppFamilyId(),
                                        accountFamilyBean.getAppFloorId(),
                                        roomBean.getAppRoomId(),
                                        electricBean.getAppElectricId(),
                                        content,
                                        electricBean.getElectricId());
                            }
                        });
                        // autoOpenSoftInput raises the keyboard as the dialog opens.
                        new XPopup.Builder(AirConditionControllerSetActivity.this)
                                .autoOpenSoftInput(true)
                                .asCustom(commonEditDialog)
                                .show();
                    }
                });
    }

    @SuppressLint("MissingPermission")
    private void checkBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the phone has no Bluetooth, so the chain stops here with a
        // toast.
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }

        // When Bluetooth is off, the system prompt is shown and the chain continues in
        // onActivityResult under REQUEST_CODE_BLUETOOTH.
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_CODE_BLUETOOTH);
            return;
        }

        // 蓝牙已开启，可以执行蓝牙操作
        startBluetoothScan();
    }

    private void checkLocationService() {
        // SDK_INT above 28 means API 29 and up; only there is the GPS provider required, while
        // older versions go straight to the Bluetooth check.
        if (Build.VERSION.SDK_INT > 28) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (!isGpsProvider) {
                //GPS未开启时弹出提示弹框，引导用户打开定位
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setTitle(getString(R.string.reminder));
                commonDialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                commonDialog.setConfirmStr(getString(R.string.set_up));
                // Declining location closes the whole settings screen, not just the dialog.
                commonDialog.setCancelListener(() -> finish());
                commonDialog.setConfirmListener(() -> {
                    // 打开位置设置
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // On return, onActivityResult calls checkLocationService again, which shows
                    // this dialog again if GPS is still off.
                    startActivityForResult(intent, REQUEST_CODE_LOCATION);
                });
                new XPopup.Builder(this)
                        .asCustom(commonDialog)
                        .show();

            } else {
                checkBluetoothEnabled();
            }
        } else {
            checkBluetoothEnabled();
        }
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {

        // 根据Android版本请求不同的权限
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.ACCESS_FINE_LOCATION); // 定位权限（蓝牙扫描需要）

        // 针对Android 12+（API 31+）添加新的蓝牙权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }

        //如果未获取所有权限，需要显示权限描述弹窗
        if (!XXPermissions.isGranted(this, permissions)) {
            // Replaces any earlier dialog reference, so the callback dismisses the most recent
            // one.
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_1));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();

            requestPermissions();
        } else {
            //已经授权，直接申请权限
            requestPermissions();
        }
    }

    /**
     * Builds the same list as checkPermissions, so the two lists must be kept identical; the
     * callback holds this activity to continue the chain.
     */
    private void requestPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.ACCESS_FINE_LOCATION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }
        // The result arrives in PermissionCallback, either onGranted or onDenied.
        XXPermissions.with(AirConditionControllerSetActivity.this)
                .permission(permissions)
                .request(new PermissionCallback(AirConditionControllerSetActivity.this));
    }

    /**
     * 获取数据成功
     */
    @Override
    public void airRefreshSubSuccess() {
        // Only broadcasts; listeners elsewhere reload the air-conditioner list.
        RefreshAirConditionControllerEvent refreshAirConditionControllerEvent = new RefreshAirConditionControllerEvent();
        EventBus.getDefault().post(refreshAirConditionControllerEvent);
    }

    /**
     * 删除设备返回
     */
    @Override
    public void deleteAirElectricSuccess() {
        DeleteAirConditionControllerEvent deleteAirConditionControllerEvent = new DeleteAirConditionControllerEvent();
        // Carries the electric id as the master device id so listeners can tell which controller
        // was removed, and the screen closes because the device no longer exists.
        deleteAirConditionControllerEvent.setMasterDeviceId(electricBean.getElectricId());
        EventBus.getDefault().post(deleteAirConditionControllerEvent);
        finish();
    }

    @Override
    public void modifyAirElectricSuccess(String content) {
        // Keeps bean, label and listeners consistent: the bean is updated, shown, and posted
        // itself as the event.
        electricBean.setElectricName(content);
        binding.tvElectricName.setText(content);
        EventBus.getDefault().post(electricBean);
    }

    @SuppressLint("MissingPermission")
    private void startBluetoothScan() {
        // The loading view is hidden only at the end of the timer callback.
        showLoading(getString(R.string.search_bluetooth));
        // Clears results from an earlier scan so they cannot be matched again.
        scanResultMap.clear();
        // The adapter is known to be non-null here, since every caller is reached only after
        // checkBluetoothEnabled passed its null check.
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        // No filters are given, so every advertiser is reported and scanCallback does the name
        // filtering.
        scanner.startScan(null, settings, scanCallback);

        // 4秒后自动停止扫描
        Disposable disposable = Observable.timer(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        stopBluetoothScan();
                        List<ScanResult> results = new ArrayList<>(scanResultMap.values());
                        scanResults.clear();
                        scanResults.addAll(results);
                        // Exact name match, e.g. electric id "A1B2" gives "SLV1_A1B2"; results in
                        // the map had a non-null name starting with "SLV1" when they were stored.
                        String findName = "SLV1_" + electricBean.getElectricId();
                        for (ScanResult scanResult : scanResults) {
                            BluetoothDevice device = scanResult.getDevice();
                            String deviceName = device.getName();
                            if (deviceName.equals(findName)) {
                                // The first match wins; HashMap order is unspecified, which
                                // matters only if two devices share the name.
                                bluetoothDevice = device;
                                break;
                            }
                        }

                        // With no match a toast is shown and pendingAction is kept, so the next
                        // click starts over.
                        if (bluetoothDevice == null) {
                            showToastShort(getString(R.string.no_bluetooth_match_found_on_the_current_device));
                        } else {
                            // Values other than 1 or 2 leave the device cached but open nothing.
                            if (pendingAction == 1) {
                                // 跳转到设置配网
                                Intent intent = new Intent(AirConditionControllerSetActivity.this, AirConditionControllerSetNetworkActivity.class);
                                intent.putExtra("account_family_bean", accountFamilyBean);
                                intent.putExtra("room_bean", roomBean);
                                intent.putExtra("BluetoothDevice", bluetoothDevice);
                                intent.putExtra("airConditionControllerConnectNetwork", 2);
                                startActivity(intent);
                            } else if (pendingAction == 2) {
                                // 跳转到设备调试
                                Intent intent = new Intent(AirConditionControllerSetActivity.this, AirConditionControllerDebugActivity.class);
                                intent.putExtra("account_family_bean", accountFamilyBean);
                                intent.putExtra("room_bean", roomBean);
                                intent.putExtra("BluetoothDevice", bluetoothDevice);
                                startActivity(intent);
                            }
                        }

                        // Runs on both outcomes, closing the loading view opened at scan start.
                        hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    /**
     * The same instance is passed to startScan and stopScan; the scanner stops only the callback
     * it was given.
     */
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // 处理扫描结果
            String deviceName = result.getDevice().getName();
            // Devices without a name are skipped; the stricter full-name match happens when the
            // timer fires.
            if (deviceName != null) {
                if (deviceName.startsWith("SLV1")) {
                    scanResultMap.put(result.getDevice().getAddress(), result);
                }
            }
        }
    };

    @SuppressLint("MissingPermission")
    private void stopBluetoothScan() {
        // Null checks are needed because this also runs from onDestroy, where no scan may have
        // started or Bluetooth may be off.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the scan and clearing the timer keeps neither running after the screen is gone.
        stopBluetoothScan();
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each code resumes the step that launched its screen: app settings restart the permission
        // check, location settings re-check GPS, the Bluetooth prompt scans unless the user
        // cancelled. Other codes are ignored.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_SETTINGS:
                checkPermissions();
                break;
            case REQUEST_CODE_LOCATION:
                checkLocationService();
                break;
            case REQUEST_CODE_BLUETOOTH:
                if (resultCode == RESULT_CANCELED) {
                    // 用户拒绝开启蓝牙
                    showToastShort(getString(R.string.failed_to_open_bluetooth));
                } else {
                    startBluetoothScan();
                }
                break;
        }
    }

    /**
     * Static nested class that reaches the activity only through the reference passed in.
     */
    private static class PermissionCallback implements OnPermissionCallback {
        private final AirConditionControllerSetActivity activity;

        public PermissionCallback(AirConditionControllerSetActivity airConditionControllerSetActivity) {
            activity = airConditionControllerSetActivity;
        }
        @Override
        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
            // Only a full grant continues to the location check; a partial grant shows a toast and
            // the chain stops.
            if (allGranted) {
                activity.checkLocationService();
            } else {
                activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
            }

            // Dismissed in both branches so the description dialog never outlives the request.
            if (activity.permissionDialog != null) {
                activity.permissionDialog.dismiss();
            }
        }

        @Override
        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
            //权限被拒绝时提示用户前往应用权限系统设置页面
            CommonDialog commonDialog = new CommonDialog(activity);
            commonDialog.setTitle(activity.getString(R.string.reminder));
            commonDialog.setContent(activity.getString(R.string.network_need_position_jurisdiction));
            commonDialog.setConfirmStr(activity.getString(R.string.set_up));
            // Refusing to go to settings closes the whole screen.
            commonDialog.setCancelListener(() -> activity.finish());
            commonDialog.setConfirmListener(() -> {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI opens this app's own details page; on return,
                // REQUEST_CODE_PERMISSION_SETTINGS makes onActivityResult run checkPermissions
                // again.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, REQUEST_CODE_PERMISSION_SETTINGS);
            });
            new XPopup.Builder(activity)
                    .asCustom(commonDialog)
                    .show();

            if (activity.permissionDialog != null) {
                activity.permissionDialog.dismiss();
            }
        }
    }

}
