/*
 * Lists nearby Bluetooth LE devices whose name begins with the prefix for the chosen product type,
 * and opens Bluetooth network setup for the tapped one. loadData starts a chain: checkPermissions
 * requests location (plus Bluetooth scan and connect on Android 12+), PermissionCallback moves on
 * to checkLocationService, which calls enableBluetoothAndRefresh, which triggers the refresh
 * layout. Each refresh runs startBluetoothScan. Scan hits collect in scanResults keyed by address,
 * and a four-second timer turns them into the devices list shown by the adapter. Returns from the
 * system settings screens re-enter the chain through onActivityResult.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_switch;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.AppConstants;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric.WifiSwitchBluetoothListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.BluetoothScanResultBean;
import com.calletor.solaiot.databinding.ActivityAirConditionControllerSelectDeviceBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.service.AutoFindDeviceService;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * WiFi 产品(多路灯、茶台、沙发、床、窗帘、卷帘、宠物屋)添加：扫描附近的蓝牙设备，
 * 只列出名称以该类型蓝牙前缀开头的设备，点击后进入蓝牙配网。
 * 流程：权限 -> 定位服务 -> 打开蓝牙 -> 下拉刷新扫描 4 秒。
 */
public class WifiSwitchSelectDeviceActivity extends BaseActivity {

    //跳转App设置
    private static final int REQUEST_CODE_APP_SETTINGS = 0x20;
    //跳转系统蓝牙
    private static final int REQUEST_CODE_ENABLE_BLUETOOTH = 0x30;
    //跳转系统定位设置
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 0x10;

    public ActivityAirConditionControllerSelectDeviceBinding binding;

    public WifiSwitchBluetoothListAdapter deviceAdapter;
    public CompositeDisposable disposables;
    public PermissionDescriptionDialog permissionDialog;
    /**
     * 按蓝牙地址去重的扫描结果
     */
    public Map<String, ScanResult> scanResults;
    /**
     * Rebuilt from scanResults after each scan; item clicks index into this list by adapter
     * position.
     */
    public List<BluetoothScanResultBean> devices;

    /**
     * Read from the "electric_type" extra and may be null; the adapter then gets "" instead.
     */
    public String electricType;
    /**
     * 该类型设备蓝牙名称的前缀
     */
    public String bleNamePrefix;

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionControllerSelectDeviceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        electricType = getIntent().getStringExtra("electric_type");
        bleNamePrefix = getBleNamePrefix(electricType);
    }

    /**
     * 设备类型对应的蓝牙名称前缀，未知类型返回空字符串(不过滤)
     */
    public static String getBleNamePrefix(String electricType) {
        // Example: "WifiCareBed" falls into the bed case and yields AppConstants.Electric.SL_70.
        // Null and any unlisted type yield "", and since every string starts with "", the scan
        // then keeps every device that reports a name.
        if (electricType == null) {
            return "";
        }
        switch (electricType) {
            case "WifiMultilamp":
                return AppConstants.Electric.SL_30;
            case "SmartPetHouse":
            case "SmartPetHouseDog":
                return AppConstants.Electric.SL_01;
            case "WifiTeaService":
                return AppConstants.Electric.SL_60;
            case "WifiSofa":
                return AppConstants.Electric.SL_50;
            case "WifiBed":
            case "WifiCareBed":
                return AppConstants.Electric.SL_70;
            case "WifiRollerShutter":
                return AppConstants.Electric.SL_36;
            case "WifiCurtain2g":
                return AppConstants.Electric.SL_35;
            default:
                return "";
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_bluetooth_device));
    }

    @Override
    public void initView() {
        // 本页扫描期间停止自动发现，onDestroy 时再恢复
        AutoFindDeviceService.INSTANCE.stopService();
        // The collections and adapter are created here rather than at declaration, so the
        // listeners and scan code depend on initView having run first.
        disposables = new CompositeDisposable();
        devices = new ArrayList<>();
        scanResults = new HashMap<>();
        deviceAdapter = new WifiSwitchBluetoothListAdapter(R.layout.adapter_air_condition_controller_bluetooth_list,
                electricType == null ? "" : electricType);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirConditionControllerBluetoothList.setAdapter(deviceAdapter);
        binding.recyclerViewAirConditionControllerBluetoothList.setLayoutManager(layoutManager);
    }

    @Override
    public void initListener() {
        // Every pull-to-refresh, including the autoRefresh calls made in code, starts a new
        // four-second scan.
        binding.refresh.setOnRefreshListener(refreshLayout -> startBluetoothScan());
        //跳转蓝牙配网
        deviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(WifiSwitchSelectDeviceActivity.this, WifiSwitchSetNetworkActivity.class);
            // 家庭、房间、设备名称和类型原样传递
            intent.putExtras(getIntent());
            // The device comes from devices at the clicked position, and all of this page's extras
            // are forwarded alongside it.
            intent.putExtra("BluetoothDevice", devices.get(position).getScanResult().getDevice());
            // This page passes 1; the bed control page's repair path passes 2 to the same setup
            // screen.
            intent.putExtra("airConditionControllerConnectNetwork", 1);
            startActivity(intent);
        });
        //显示或隐藏 MAC 和信号强度
        deviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            BluetoothScanResultBean bean = deviceAdapter.getData().get(position);
            // Flipping selected and notifying with the "hide" payload rebinds just this row.
            bean.setSelected(!bean.isSelected());
            deviceAdapter.notifyItemChanged(position, "hide");
        });
    }

    @Override
    public void loadData() {
        checkPermissions();
    }

    /**
     * Built fresh on each call; fine location is always included, and Bluetooth scan and connect
     * are added only from API level S.
     */
    private List<String> scanPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        // Android 12 及以上扫描和连接需要蓝牙运行时权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }
        return permissions;
    }

    /**
     * 检查权限，缺少权限时先显示权限说明弹窗
     */
    private void checkPermissions() {
        // The explanation dialog appears only when something is missing, but the request below
        // runs either way, so PermissionCallback decides whether the chain continues.
        if (!XXPermissions.isGranted(this, scanPermissions())) {
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_1));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();
        }
        XXPermissions.with(this)
                .permission(scanPermissions())
                .request(new PermissionCallback(this));
    }

    /**
     * 检查定位服务
     */
    private void checkLocationService() {
        // From API level M upward a GPS provider that is off stops the flow at a dialog; below M
        // the location check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                dialog.setConfirmStr(getString(R.string.set_up));
                // Cancelling closes the page; confirming opens location settings, and the return
                // comes back through onActivityResult, which runs this check again.
                dialog.setCancelListener(this::finish);
                dialog.setConfirmListener(() -> startActivityForResult(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_LOCATION_SETTINGS));
                new XPopup.Builder(this)
                        .asCustom(dialog)
                        .show();
            } else {
                enableBluetoothAndRefresh();
            }
        } else {
            enableBluetoothAndRefresh();
        }
    }

    /**
     * 开启蓝牙并刷新
     */
    @SuppressLint("MissingPermission")
    private void enableBluetoothAndRefresh() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the phone has no Bluetooth, so a toast is shown and the
        // page closes.
        if (adapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            finish();
            return;
        }
        if (!adapter.isEnabled()) {
            // The system enable prompt answers in onActivityResult with
            // REQUEST_CODE_ENABLE_BLUETOOTH.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_CODE_ENABLE_BLUETOOTH);
        } else {
            // 自动刷新会触发扫描
            binding.refresh.autoRefresh();
        }
    }

    /**
     * 扫描 4 秒后停止并刷新列表
     */
    @SuppressLint("MissingPermission")
    private void startBluetoothScan() {
        // Clearing first means each round lists only devices heard during this scan.
        scanResults.clear();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no scanner, for example while Bluetooth is off, the spinner is stopped and no scan
        // or timer is started.
        BluetoothLeScanner bluetoothLeScanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (bluetoothLeScanner == null) {
            binding.refresh.finishRefresh();
            return;
        }
        // No filter list is passed, so all devices are reported and scanCallback applies the name
        // prefix.
        bluetoothLeScanner.startScan(null, new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build(), scanCallback);

        // The timer result is delivered on the main thread so views can be updated directly;
        // adding it to disposables lets onDestroy cancel a pending one.
        Disposable disposable = Observable.timer(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Stopping before reading scanResults keeps late hits out of this round's
                    // list.
                    stopBluetoothScan();
                    binding.refresh.finishRefresh();
                    // devices is refilled from the address-keyed map, so a device heard many times
                    // appears once; HashMap iteration gives no particular order.
                    devices.clear();
                    for (Map.Entry<String, ScanResult> entry : scanResults.entrySet()) {
                        devices.add(new BluetoothScanResultBean(entry.getValue(), false));
                    }
                    deviceAdapter.setList(devices);
                    // The empty view is attached after every round, so it shows whenever no device
                    // passed the filter.
                    View emptyView = getLayoutInflater().inflate(R.layout.view_adapter_empty_data,
                            binding.recyclerViewAirConditionControllerBluetoothList, false);
                    TextView tipTv = emptyView.findViewById(R.id.tv_empty_tip);
                    tipTv.setText(getString(R.string.air_condition_controller_no_find_device));
                    deviceAdapter.setEmptyView(emptyView);
                });
        disposables.add(disposable);
    }

    @SuppressLint("MissingPermission")
    private void stopBluetoothScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        BluetoothLeScanner bluetoothLeScanner = adapter.getBluetoothLeScanner();
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stopScan(scanCallback);
        }
    }

    /**
     * The same instance goes to startScan and stopScan; stopScan needs it to identify the scan it
     * ends.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // 只保留名称以该类型前缀开头的设备
            String deviceName = result.getDevice().getName();
            // Devices with no name are dropped; keying by address makes a later result for the
            // same device replace the earlier one.
            if (deviceName != null && deviceName.startsWith(bleNamePrefix)) {
                scanResults.put(result.getDevice().getAddress(), result);
            }
        }
    };

    /**
     * 全部授权后检查定位服务；被拒绝时引导到App设置页，取消则关闭页面
     */
    static class PermissionCallback implements OnPermissionCallback {

        /**
         * Kept to show dialogs and toasts on the page and to continue its permission chain.
         */
        private final WifiSwitchSelectDeviceActivity activity;

        PermissionCallback(WifiSwitchSelectDeviceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
            // A partial grant shows a toast and ends the chain here.
            if (allGranted) {
                activity.checkLocationService();
            } else {
                activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
            }
            // permissionDialog is set only by checkPermissions when a permission was missing,
            // hence the null check.
            if (activity.permissionDialog != null) {
                activity.permissionDialog.dismiss();
            }
        }

        @Override
        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
            // Any denial, whether or not the system will ask again, leads to this dialog;
            // confirming opens this app's details page in system settings.
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setTitle(activity.getString(R.string.reminder));
            dialog.setContent(activity.getString(R.string.network_need_position_jurisdiction));
            dialog.setConfirmStr(activity.getString(R.string.set_up));
            dialog.setCancelListener(activity::finish);
            dialog.setConfirmListener(() -> {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
            });
            new XPopup.Builder(activity)
                    .asCustom(dialog)
                    .show();
            if (activity.permissionDialog != null) {
                activity.permissionDialog.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from app settings re-runs the whole permission check, since the user may or
        // may not have granted access there.
        if (requestCode == REQUEST_CODE_APP_SETTINGS) {
            checkPermissions();
        } else if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            checkLocationService();
        } else if (requestCode == REQUEST_CODE_ENABLE_BLUETOOTH) {
            // Any result other than RESULT_CANCELED is taken as Bluetooth on, and the refresh
            // starts a scan.
            if (resultCode != RESULT_CANCELED) {
                binding.refresh.autoRefresh();
            } else {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a scan still running if the page closes within the four seconds; clearing
        // disposables drops the pending timer so it never touches the destroyed views.
        stopBluetoothScan();
        if (disposables != null) {
            disposables.clear();
        }
        // Restarts the auto-discovery service stopped in initView, but only when its own
        // permission check passes.
        if (AutoFindDeviceService.INSTANCE.checkPermission(this)) {
            AutoFindDeviceService.INSTANCE.startService();
        }
    }
}
