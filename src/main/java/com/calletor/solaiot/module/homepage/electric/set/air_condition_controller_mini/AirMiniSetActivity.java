/*
 * Settings screen for one mini air-conditioner controller. It takes the family, room and electric
 * beans from the launching intent, shows the device name, and sets up throttled click handlers.
 * Those handlers either open sub-screens with the beans or ask the presenter to refresh, rename or
 * delete. The Wi-Fi-setup and debug entries need the controller's BLE device: until one is matched
 * they store pendingAction and run a chain of permissions, then location switch, then Bluetooth
 * switch, then a 4-second scan, and onActivityResult resumes the chain after each system screen.
 * Presenter success callbacks update the view and post EventBus events.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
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
import com.calletor.solaiot.databinding.ActivityAirMiniSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerEvent;
import com.calletor.solaiot.event.air_condition_controller.RefreshAirConditionControllerEvent;
import com.calletor.solaiot.module.homepage.electric.add.air_condition_controller_mini.AirMiniSetNetworkActivity;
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

/**
 * 空调控制器设置界面
 */
public class AirMiniSetActivity extends BaseMvpActivity<AirMiniSetContract.View, AirMiniSetContract.Presenter> implements AirMiniSetContract.View {

    /**
     * Inflated in setLayoutView; every view access in this class goes through it.
     */
    public ActivityAirMiniSetBinding binding;
    /**
     * Kept as a field so the permission callback can dismiss it after the request ends, whether it
     * was granted or denied.
     */
    public PermissionDescriptionDialog permissionDialog;//申请权限的说明弹窗

    /**
     * The three beans come from intent extras in initData and are forwarded to sub-screens and
     * presenter calls; initView reads electricBean at once, so the launching intent must carry
     * electric_bean.
     */
    public AccountFamilyBean accountFamilyBean;
    public ElectricBean electricBean;
    public RoomBean roomBean;

    /**
     * When this delay ends, the timer in startBluetoothScan stops the scan and looks for a match
     * among what was collected so far.
     */
    public static final int SCAN_TIMEOUT_SECONDS = 4; // 扫描超时时间（秒）
    /**
     * The three request codes tell onActivityResult which system screen has returned, so it
     * resumes the chain at the right step.
     */
    public static final int REQUEST_CODE_LOCATION = 16;
    public static final int REQUEST_CODE_APP_SETTINGS = 32;
    public static final int REQUEST_CODE_BLUETOOTH = 48;

    /**
     * scanResults is keyed by device address, so repeated advertisements from one device collapse
     * into one entry; scanResultList is the snapshot taken when the scan times out.
     */
    public List<ScanResult> scanResultList;
    public Map<String, ScanResult> scanResults;
    /**
     * Holds the scan timer subscription; onDestroy clears it so a pending timer does not fire
     * after the screen is gone.
     */
    public CompositeDisposable disposables;

    // 点击事件的标识符，用于区分用户点击的是"设置网络"还是"设备调试"
    public int pendingAction;
    /**
     * Set only by the scan timer callback and never reset, so once a device matches, later Wi-Fi
     * or debug taps skip permissions and scanning.
     */
    public BluetoothDevice matchedDevice; // 匹配到的设备

    @Override
    public void initData() {
        // getParcelableExtra returns null for a missing key, so an absent family or room bean
        // shows up only later, when a click handler dereferences it.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initView() {
        //显示设备名（电器名）
        binding.tvElectricName.setText(electricBean.getElectricName());
        // The scan containers are created here, so startBluetoothScan relies on initView having
        // run first.
        disposables = new CompositeDisposable();
        scanResultList = new ArrayList<>();
        scanResults = new HashMap<>();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        //电器名称修改
        bindElectricNameClick();
        //运行日志
        bindJournalClick();
        //网络信息
        bindNetInfoClick();
        //修改WiFi设置
        bindWifiSetClick();
        //设备信息
        bindDeviceInfoClick();
        //重新获取空调列表
        bindRetrieveClick();
        //固件更新
        bindFirmwareUpdateClick();
        //设备调试
        bindDebugClick();
        //删除设备
        bindDeleteClick();
    }

    @Override
    public void initToolBar() {
        // The toolbar's back arrow simply finishes this screen.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirMiniSetContract.Presenter createPresenter() {
        return new AirMiniSetPresenter();
    }

    @Override
    public AirMiniSetContract.View createView() {
        return this;
    }

    private void bindRetrieveClick() {
        // throttleFirst keeps the first tap and drops any others within one second, so a double
        // tap does not open two dialogs; every handler below uses the same pattern.
        RxView.clicks(binding.layoutRetrieveAirCondition)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDialog dialog = new CommonDialog(AirMiniSetActivity.this);
                        dialog.setTitle(getString(R.string.reminder));
                        dialog.setContent(getString(R.string.retrieve_the_air_conditioning_list_again));
                        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                // Runs only after the user confirms; the presenter answers through
                                // airRefreshSubSuccess.
                                presenter.airRefreshSub(accountFamilyBean.getAppFamilyId(),
                                        electricBean.getElectricId(), electricBean.getAppElectricId());
                            }
                        });
                        new XPopup.Builder(AirMiniSetActivity.this)
                                .asCustom(dialog).show();
                    }
                });
    }

    private void bindFirmwareUpdateClick() {
        RxView.clicks(binding.layoutFirmwareUpdate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Firmware update, device info and network info each open their screen
                        // with the same three beans under the same keys that initData reads.
                        Intent intent = new Intent(AirMiniSetActivity.this, AirMiniFirmwareUpdateActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    private void bindDeviceInfoClick() {
        RxView.clicks(binding.layoutDeviceInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirMiniSetActivity.this, AirMiniDeviceInfoActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    private void bindWifiSetClick() {
        RxView.clicks(binding.layoutModifyWifiSet)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // pendingAction is stored before the permission chain starts, because the
                        // scan timer reads it asynchronously to decide which screen to open.
                        if (matchedDevice == null) {
                            pendingAction = 1; // "设置网络"操作
                            checkAndRequestPermissions(); // 检查并请求权限
                        } else {
                            // 如果设备已匹配，直接启动配网界面
                            Intent intent = new Intent(AirMiniSetActivity.this, AirMiniSetNetworkActivity.class);
                            intent.putExtra("account_family_bean", accountFamilyBean);
                            intent.putExtra("room_bean", roomBean);
                            intent.putExtra("BluetoothDevice", matchedDevice);
                            // Only the family bean, room bean and matched device are passed, along
                            // with the value 2 under this key; the electric bean is not sent to
                            // the network screen.
                            intent.putExtra("airConditionControllerConnectNetwork", 2);
                            startActivity(intent);
                        }
                    }
                });
    }

    //运行日志点击跳转
    @SuppressLint("CheckResult")
    private void bindJournalClick() {
        RxView.clicks(binding.layoutJournal)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirMiniSetActivity.this, AirMiniLogActivity.class);
                        //将接收到的intent中的所有对象传递意图，保证完整性
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    //修改电器名称
    private void bindElectricNameClick() {
        RxView.clicks(binding.layoutElectricName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonEditDialog dialog = new CommonEditDialog(AirMiniSetActivity.this);
                        dialog.setTitle(getString(R.string.modify_electric_name));
                        // The dialog starts with the current name. The label and bean change only
                        // in modifyAirElectricSuccess, not when the user confirms.
                        dialog.setEditContent(electricBean.getElectricName());
                        dialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                            @Override
                            public void confirm(String content) {
                                presenter.modifyAirElectric(accountFamilyBean.getAppFamilyId(),
                                        accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(),
                                        electricBean.getAppElectricId(), content,
                                        electricBean.getElectricId());
                            }
                        });
                        new XPopup.Builder(AirMiniSetActivity.this)
                                .autoOpenSoftInput(true)
                                .asCustom(dialog).show();
                    }
                });
    }

    //网络信息
    private void bindNetInfoClick() {
        RxView.clicks(binding.layoutNetInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirMiniSetActivity.this, AirMiniNetInfoActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    //设备调试点击跳转
    private void bindDebugClick() {
        RxView.clicks(binding.layoutEquipmentDebugging)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (matchedDevice == null) {
                            // Same flow as Wi-Fi setup, but value 2 sends a match to the debug
                            // screen instead.
                            pendingAction = 2;
                            checkAndRequestPermissions(); // 检查并请求权限，启动蓝牙扫描
                        } else {
                            // 如果设备已匹配，直接启动调试界面
                            Intent intent = new Intent(AirMiniSetActivity.this, AirMiniDebugActivity.class);
                            intent.putExtra("account_family_bean", accountFamilyBean);
                            intent.putExtra("room_bean", roomBean);
                            intent.putExtra("BluetoothDevice", matchedDevice);
                            startActivity(intent);
                        }
                    }
                });
    }

    //删除设备
    private void bindDeleteClick() {
        RxView.clicks(binding.layoutDeleteDevice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDeleteDialog dialog = new CommonDeleteDialog(AirMiniSetActivity.this);
                        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                            @Override
                            public void confirm() {
                                // Deletion is requested only after confirmation; on success
                                // deleteAirElectricSuccess posts an event and closes this screen.
                                presenter.deleteAirElectric(accountFamilyBean.getAppFamilyId(),
                                        accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(),
                                        electricBean.getAppElectricId(), electricBean.getElectricId());
                            }
                        });
                        new XPopup.Builder(AirMiniSetActivity.this).asCustom(dialog).show();
                    }
                });
    }

    // 检查并请求权限
    private void checkAndRequestPermissions() {
        // Fine location is requested on every version. BLUETOOTH_SCAN and BLUETOOTH_CONNECT are
        // added from Android 12 (S), where they became runtime permissions.
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add(Permission.BLUETOOTH_SCAN);
            permissionList.add(Permission.BLUETOOTH_CONNECT);
        }

        // 检查蓝牙权限
        if (!XXPermissions.isGranted(this, permissionList)) {
            // 申请权限
            // 权限没有申请弹窗这里要进行提示
            permissionDialog = new PermissionDescriptionDialog(AirMiniSetActivity.this);
            // Both branches call requestPermissions. The only difference is that the description
            // dialog is shown first when some permission is still missing, and the callback
            // dismisses it later.
            permissionDialog.setContent(getString(R.string.permission_description_1));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();
            requestPermissions();
        } else {
            requestPermissions();
        }
    }

    // 申请权限
    private void requestPermissions() {
        // Builds the same list as checkAndRequestPermissions; the two must stay in step, or the
        // check and the request would cover different permissions.
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add(Permission.BLUETOOTH_SCAN);
            permissionList.add(Permission.BLUETOOTH_CONNECT);
        }
        XXPermissions.with(this)
                .permission(permissionList)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // allGranted is false when only some permissions were granted. The flow
                        // then stops with a toast, and the user has to tap the entry again.
                        if (allGranted) {
                            // 权限申请完成再检查定位开关
                            checkLocationEnabled();
                        } else {
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        // 关闭权限说明弹窗
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // 权限被拒绝，引导用户到设置界面
                        CommonDialog dialog = new CommonDialog(AirMiniSetActivity.this);
                        dialog.setTitle(getString(R.string.reminder));
                        dialog.setContent(getString(R.string.network_need_position_jurisdiction));
                        dialog.setConfirmStr(getString(R.string.set_up));
                        // Cancelling this guidance dialog closes the whole settings screen, not
                        // just the dialog.
                        dialog.setCancelListener(() -> finish());
                        dialog.setConfirmListener(() -> {
                            //打开应用详情设置界面
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            // The package: URI points the app-details screen at this app.
                            // REQUEST_CODE_APP_SETTINGS makes onActivityResult rerun the
                            // permission check when the user returns.
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
                        });
                        new XPopup.Builder(AirMiniSetActivity.this)
                                .asCustom(dialog).show();
                        //权限全拒绝了，也关闭弹窗
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 检查定位功能是否开启
     */
    private void checkLocationEnabled() {
        // The GPS switch is checked only above Android 9 (P); on older versions the flow goes
        // straight to the Bluetooth check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // 检查GPS是否开启
            boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!gpsEnabled) {
                //地理位置没有打开
                CommonDialog dialog = new CommonDialog(AirMiniSetActivity.this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                dialog.setConfirmStr(getString(R.string.set_up));
                // Cancel finishes the screen. Confirm opens location settings, and returning there
                // goes through REQUEST_CODE_LOCATION, which calls this method again.
                dialog.setCancelListener(() -> finish());
                dialog.setConfirmListener(() -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQUEST_CODE_LOCATION);
                });
                new XPopup.Builder(this)
                        .asCustom(dialog).show();
            } else {
                // 检查蓝牙开关状态
                checkBluetoothAdapter();
            }
        } else {
            // 检查蓝牙开关状态
            checkBluetoothAdapter();
        }
    }

    // 检查设备是否支持 BLE 蓝牙及是否开启
    @SuppressLint("MissingPermission")
    private void checkBluetoothAdapter() {
        // getDefaultAdapter returns null on hardware without Bluetooth, which ends the flow with a
        // toast.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            //设备不支持蓝牙
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
        } else if (!bluetoothAdapter.isEnabled()) {
            //开启蓝牙
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // onActivityResult treats RESULT_CANCELED as a refusal and shows a toast; any other
            // result starts the scan.
            startActivityForResult(intent, REQUEST_CODE_BLUETOOTH);
        } else {
            // 蓝牙权限通过并已开启，开始扫描设备
            startBluetoothScan();
        }
    }

    // 开始蓝牙扫描
    @SuppressLint("MissingPermission")
    private void startBluetoothScan() {
        // The loading indicator stays up for the whole scan and is hidden at the end of the timer
        // callback. Old results are cleared so that devices from an earlier scan cannot match.
        showLoading(getString(R.string.search_bluetooth));
        scanResults.clear();

        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        // A null filter list scans every device; narrowing to the SLV1 prefix happens in
        // scanCallback. Low-latency mode suits the short four-second window.
        BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner().startScan(null, scanSettings, scanCallback);

        // The timer emits once after SCAN_TIMEOUT_SECONDS. Its result is delivered on the main
        // thread, so the dialogs, toasts and startActivity calls inside are made from the UI
        // thread.
        Disposable subscribe = Observable.timer(SCAN_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The scan is stopped before the snapshot, so no further callbacks add to
                        // scanResults while it is being copied.
                        stopBluetoothScan();

                        // 更新扫描结果列表
                        ArrayList<ScanResult> arrayList = new ArrayList<>(scanResults.values());
                        scanResultList.clear();
                        scanResultList.addAll(arrayList);

                        // 生成期望的设备名称
                        String device_name = "SLV1_" + electricBean.getElectricId();

                        // 查找匹配的设备
                        for (ScanResult scanResult : scanResultList) {
                            BluetoothDevice device = scanResult.getDevice();
                            if (device.getName().equals(device_name)) {
                                matchedDevice = device;
                                break;
                            }
                        }

                        // 处理扫描结果
                        if (matchedDevice == null) {
                            // On no match, pendingAction keeps its value and matchedDevice stays
                            // null, so the next tap starts the whole chain again.
                            showToastShort(getString(R.string.no_bluetooth_match_found_on_the_current_device));
                        } else {
                            // 根据 pendingAction 启动相应的 Activity
                            if (pendingAction == 1) { // "设置网络"
                                Intent intent = new Intent(AirMiniSetActivity.this, AirMiniSetNetworkActivity.class);
                                intent.putExtra("account_family_bean", accountFamilyBean);
                                intent.putExtra("room_bean", roomBean);
                                intent.putExtra("BluetoothDevice", matchedDevice);
                                intent.putExtra("airConditionControllerConnectNetwork", 2);
                                startActivity(intent);
                            } else if (pendingAction == 2) { // "设备调试"
                                Intent intent = new Intent(AirMiniSetActivity.this, AirMiniDebugActivity.class);
                                intent.putExtra("account_family_bean", accountFamilyBean);
                                intent.putExtra("room_bean", roomBean);
                                intent.putExtra("BluetoothDevice", matchedDevice);
                                startActivity(intent);
                            }
                        }

                        // Runs in both outcomes, after any new screen has been started.
                        hideLoading(); // 隐藏加载动画
                    }
                });
        // Registered so onDestroy cancels a timer still pending.
        disposables.add(subscribe);
    }

    // 停止蓝牙扫描
    @SuppressLint("MissingPermission")
    private void stopBluetoothScan() {
        // Both null checks matter because onDestroy calls this even if no scan ever started. The
        // adapter is null without Bluetooth hardware, and the scanner can be null when Bluetooth
        // is off.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            if (bluetoothLeScanner != null) {
                bluetoothLeScanner.stopScan(scanCallback);
            }
        }
    }

    // 蓝牙扫描回调
    public final ScanCallback scanCallback = new ScanCallback() {
        // Keeps only devices whose name is non-null and starts with SLV1. A later report for the
        // same address replaces the earlier one in scanResults.
        @SuppressLint("MissingPermission")
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            String deviceName = result.getDevice().getName();
            // 过滤特定前缀的设备
            if (deviceName != null && deviceName.startsWith("SLV1")) {
                scanResults.put(result.getDevice().getAddress(), result);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each request code resumes the chain at the step that opened a system screen: app
        // settings reruns the permission check, location reruns the GPS check, and Bluetooth
        // either reports a refusal or starts the scan.
        super.onActivityResult(requestCode, resultCode, data);
        // 从应用设置返回后重新检查权限
        if (requestCode == REQUEST_CODE_APP_SETTINGS) {
            checkAndRequestPermissions(); // 重新检查权限
        }
        // 从地理位置返回后重新检查定位
        if (requestCode == REQUEST_CODE_LOCATION) {
            checkLocationEnabled(); // 重新检查定位状态
        }
        // 从蓝牙开关页面返回后重新检查蓝牙状态
        if (requestCode == REQUEST_CODE_BLUETOOTH) {
            if (resultCode == RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                startBluetoothScan(); // 蓝牙已开启，开始扫描
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops any running scan and drops the pending timer, so neither touches this screen after
        // it is destroyed.
        super.onDestroy();
        // 停止蓝牙扫描
        stopBluetoothScan();
        // 释放资源
        if (disposables != null) {
            disposables.clear();
        }
    }

    //重新获取空调列表成功
    @Override
    public void airRefreshSubSuccess() {
        RefreshAirConditionControllerEvent event = new RefreshAirConditionControllerEvent();
        // The event carries no data; receivers decide what to refresh.
        EventBus.getDefault().post(event);
    }

    //删除设备成功
    @Override
    public void deleteAirElectricSuccess() {
        DeleteAirConditionControllerEvent event = new DeleteAirConditionControllerEvent();
        // The event carries this controller's electric id as the master device id, so receivers
        // know which device to drop; the screen then closes.
        event.setMasterDeviceId(electricBean.getElectricId());
        EventBus.getDefault().post(event);
        finish();
    }

    //修改电器名称成功
    @Override
    public void modifyAirElectricSuccess(String name) {
        // The shared bean and the label are updated first, then the bean itself is posted so other
        // subscribers get the new name.
        electricBean.setElectricName(name);
        binding.tvElectricName.setText(name);
        EventBus.getDefault().post(electricBean);
    }
}
