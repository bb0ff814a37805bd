/*
 * Finds nearby Bluetooth LE devices whose name starts with "SLV1" and lets the user pick one to
 * set up its network. loadData starts a chain: the permission request goes to
 * SelectDevicePermissionCallback, which calls checkGpsEnabled, then checkBluetoothEnabled, whose
 * autoRefresh fires the refresh listener and so startBluetoothScan. Each scan fills foundDevices
 * from scanCallback for four seconds, then a timer copies it into scanResults and the adapter.
 * onActivityResult re-enters the chain after the user returns from app settings, location settings
 * or the Bluetooth prompt. AutoFindDeviceService is stopped in initView and restarted in onDestroy
 * if its permission check passes.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_controller;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.air_condition_controller.AirConditionControllerBluetoothListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.BluetoothScanResultBean;
import com.calletor.solaiot.databinding.ActivityAirConditionControllerSelectDeviceBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.service.AutoFindDeviceService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

public class AirConditionControllerSelectDeviceActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult, told apart in onActivityResult; the app-settings
     * code is also used by SelectDevicePermissionCallback.
     */
    public static final int REQUEST_CODE_LOCATION_SETTINGS = 16;
    public static final int REQUEST_CODE_BLUETOOTH_ENABLE = 48;
    public static final int REQUEST_CODE_UNUSED = 4;
    public static final int REQUEST_CODE_APP_SETTINGS = 32;

    public AirConditionControllerBluetoothListAdapter bluetoothListAdapter;
    /**
     * Holds the scan timer subscriptions; onDestroy clears it so a pending timer cannot touch the
     * views afterwards.
     */
    public CompositeDisposable disposables;
    /**
     * Public so the permission callback can dismiss it; stays null if permissions were already
     * granted when first checked.
     */
    public PermissionDescriptionDialog permissionDialog;
    /**
     * Keyed by device address, so repeated reports from one device collapse into a single entry
     * per scan.
     */
    public Map<String, ScanResult> foundDevices;
    /**
     * Rebuilt at the end of each scan; the item click indexes into it by row position.
     */
    public List<BluetoothScanResultBean> scanResults;

    @Override
    public void initData() {
        Intent intent = getIntent();

    }

    @Override
    public void initListener() {
        // Both a pull-down and autoRefresh end up here, so every scan starts through this
        // listener.
        binding.refresh.setOnRefreshListener(refreshLayout -> startBluetoothScan());
        bluetoothListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the set-network step with the incoming extras plus the chosen
                // BluetoothDevice and the flag value 1.
                Intent intent = new Intent(AirConditionControllerSelectDeviceActivity.this, AirConditionControllerSetNetworkActivity.class);
                intent.putExtras(getIntent());
                intent.putExtra("BluetoothDevice", scanResults.get(position).getScanResult().getDevice());
                intent.putExtra("airConditionControllerConnectNetwork", 1);
                startActivity(intent);
            }
        });
        bluetoothListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A child-view click only flips the row's selected flag and passes the payload
                // "hide", which lets the adapter rebind the row partially.
                BluetoothScanResultBean scanResultBean = bluetoothListAdapter.getData().get(position);
                bluetoothListAdapter.getData().get(position).setSelected(!scanResultBean.isSelected());
                bluetoothListAdapter.notifyItemChanged(position, "hide");
            }
        });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_bluetooth_device));
    }

    @Override
    public void initView() {
        // Paused while this screen scans; onDestroy starts it again.
        AutoFindDeviceService.INSTANCE.stopService();
        disposables = new CompositeDisposable();
        scanResults = new ArrayList<>();
        foundDevices = new HashMap<>();
        bluetoothListAdapter = new AirConditionControllerBluetoothListAdapter(R.layout.adapter_air_condition_controller_bluetooth_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirConditionControllerBluetoothList.setAdapter(bluetoothListAdapter);
        binding.recyclerViewAirConditionControllerBluetoothList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void loadData() {
        // Entry point of the permission, location, Bluetooth and scan chain.
        requestPermissionsWithDescription();
    }

    // 权限未授予时先显示权限说明，再请求权限
    private void requestPermissionsWithDescription() {
        // Fine location is always needed; from Android 12 (S) the runtime permissions
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are added.
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }

        // The description dialog appears only when at least one permission is missing; the request
        // itself is made on both branches.
        if (!XXPermissions.isGranted(this, permissions)) {

            permissionDialog = new PermissionDescriptionDialog(this);
            String permissionDescription = getString(R.string.permission_description_1);
            permissionDialog.setContent(permissionDescription);

            // The explanation shows alongside the system prompt and is dismissed by the callback
            // once the user answers.
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();

            requestBluetoothPermissions();
        } else {

            requestBluetoothPermissions();
        }
    }

    /**
     * Builds the same list as requestPermissionsWithDescription; the two must be kept in step.
     */
    private void requestBluetoothPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }

        // The answer goes to SelectDevicePermissionCallback, which continues with checkGpsEnabled
        // only when every permission is granted.
        XXPermissions.with(this)
                .permission(permissions)
                .request(new SelectDevicePermissionCallback(this));
    }

    void checkGpsEnabled() {
        // Checked from Android 6 (M), where LE scans need location services; older versions go
        // straight to the Bluetooth check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider is checked, so a phone with just network location enabled is
            // treated as having location off.
            boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (!isGpsEnabled) {
                //弹框提示用户打开手机 设置 --> 定位服务
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setTitle(getString(R.string.reminder));
                commonDialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                commonDialog.setConfirmStr(getString(R.string.set_up));
                // Declining location closes the screen.
                commonDialog.setCancelListener(() -> {
                    finish();
                });
                // On return, onActivityResult calls checkGpsEnabled again, so this dialog keeps
                // reappearing until GPS is on or the user cancels.
                commonDialog.setConfirmListener(() -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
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

    @SuppressLint("MissingPermission")
    private void checkBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // No default adapter means the phone has no Bluetooth hardware, so the screen closes.
        if (bluetoothAdapter == null) {

            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            finish();
        } else if (!bluetoothAdapter.isEnabled()) {

            // The user's answer comes back in onActivityResult under
            // REQUEST_CODE_BLUETOOTH_ENABLE.
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_CODE_BLUETOOTH_ENABLE);
        } else {

            // Shows the refresh indicator and fires the refresh listener, which starts the scan.
            binding.refresh.autoRefresh();
        }
    }


    // 添加ScanCallback回调
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Called once per advertisement received, so one device usually reports many times in
            // four seconds.
            super.onScanResult(callbackType, result);
            // 只添加以SLV1开头的设备


            String name = result.getDevice().getName();
            // getName returns null when the name is not known, so unnamed devices are dropped
            // together with names lacking the "SLV1" prefix.
            if (name != null && name.startsWith("SLV1")) {
                // A later report from the same address replaces the earlier one; three reports
                // from one device leave one entry holding the newest result.
                foundDevices.put(result.getDevice().getAddress(), result);
            }
        }
    };


    @SuppressLint("MissingPermission")
    private void startBluetoothScan() {
        // Results from the previous scan are dropped, while the list on screen keeps showing them
        // until the timer replaces it.
        foundDevices.clear();
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        // The scanner is null when Bluetooth is off; the refresh indicator is stopped and no scan
        // starts.
        if (scanner == null) {
            binding.refresh.finishRefresh();
            return;
        }
        // Low-latency mode suits a short scan that should find devices quickly.
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        // No filters are passed, so every device is reported and name filtering happens in
        // scanCallback.
        scanner.startScan(null, settings, scanCallback);

        // 4秒后停止扫描并处理结果
        Disposable disposable = Observable.timer(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The timer ticks on an io thread but is observed on the main thread, so views
                    // can be updated here; stopping first keeps new reports out while the map is
                    // copied.
                    stopBluetoothScan();
                    binding.refresh.finishRefresh();
                    // Entries follow HashMap iteration order, not the order of discovery, and each
                    // one starts unselected.
                    scanResults.clear();
                    for (Map.Entry<String, ScanResult> entry : foundDevices.entrySet()) {
                        ScanResult sr = entry.getValue();
                        scanResults.add(new BluetoothScanResultBean(sr, false));
                    }
                    bluetoothListAdapter.setList(scanResults);

                    // A fresh empty view with the "no device found" tip is set after every scan
                    // and is shown when the list is empty.
                    View emptyView = getLayoutInflater().inflate(R.layout.view_adapter_empty_data, binding.recyclerViewAirConditionControllerBluetoothList, false);
                    TextView tipTv = emptyView.findViewById(R.id.tv_empty_tip);
                    tipTv.setText(getString(R.string.air_condition_controller_no_find_device));

                    bluetoothListAdapter.setEmptyView(emptyView);
                });
        // Registered so onDestroy can cancel a timer that has not fired yet.
        disposables.add(disposable);
    }

    @SuppressLint("MissingPermission")
    private void stopBluetoothScan() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Unlike startBluetoothScan, this checks the adapter for null before asking for the
        // scanner.
        BluetoothLeScanner scanner = bluetoothAdapter == null ? null : bluetoothAdapter.getBluetoothLeScanner();
        // The scanner is null when Bluetooth is off or absent, and stopping is then skipped.
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Back from the app details page: the whole permission chain starts again.
        if (requestCode == REQUEST_CODE_APP_SETTINGS) {
            // 从应用设置返回，重新检查权限
            requestPermissionsWithDescription();
        } else if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            // Back from location settings: GPS is checked again, and the chain continues if it is
            // now on.
            checkGpsEnabled();
        } else if (requestCode == REQUEST_CODE_BLUETOOTH_ENABLE) {
            // Any result other than a cancel counts as Bluetooth turned on and starts a scan; a
            // cancel shows a toast and closes the screen.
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
        // Stops a scan still running if the screen closes within the four seconds.
        stopBluetoothScan();
        if (disposables != null) disposables.clear();
        // The auto-find service is restarted only when its own permission check passes.
        if (AutoFindDeviceService.INSTANCE.checkPermission(this)) {
            AutoFindDeviceService.INSTANCE.startService();
        }
    }

    @Override
    public View setLayoutView() {
        // Binding is inflated here, and the other init methods read it, so this must run before
        // them.
        binding = ActivityAirConditionControllerSelectDeviceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public ActivityAirConditionControllerSelectDeviceBinding binding;
}
