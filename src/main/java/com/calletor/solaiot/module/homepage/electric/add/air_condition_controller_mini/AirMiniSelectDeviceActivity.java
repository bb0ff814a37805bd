/*
 * Scans for nearby Mini controllers over Bluetooth LE and lets the user pick one to configure.
 * Loading runs a chain: checkPermissions and requestScanPermissions ask for scan rights, then
 * PermissionCallback moves on to checkLocationService. After that, enableBluetoothAndRefresh makes
 * sure Bluetooth is on and pulls the refresh layout. Each refresh runs startBluetoothScan, whose
 * scanCallback fills scanResults by device address, and four seconds later the list is rebuilt
 * from that map. onActivityResult resumes the chain after a settings or Bluetooth prompt.
 * onDestroy stops scanning, cancels pending timers and may restart AutoFindDeviceService, which
 * initView stopped.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_controller_mini;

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

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.air_condition_controller.AirConditionControllerBluetoothListAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.BluetoothScanResultBean;
import com.calletor.solaiot.databinding.ActivityAirMiniSelectDeviceBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.service.AutoFindDeviceService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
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

/**
 * <P>@file : AirMiniSelectDeviceActivity</P>
 *
 * <P>@Description : 空调控制器(Mini)选择附近蓝牙设备界面 </p>
 */
public class AirMiniSelectDeviceActivity extends BaseActivity {

    private ActivityAirMiniSelectDeviceBinding binding;

    /**
     * Holds the four-second scan timers so onDestroy can cancel any that are still pending.
     */
    private CompositeDisposable disposables;

    /**
     * Rows currently shown, rebuilt from scanResults at the end of each scan; item clicks index
     * into it by position.
     */
    private List<BluetoothScanResultBean> devices;


    private AirConditionControllerBluetoothListAdapter deviceAdapter;

    /**
     * Keyed by device address, so repeated advertisements from one device overwrite each other: a
     * controller seen ten times in four seconds yields one row holding its latest result.
     */
    private Map<String, ScanResult> scanResults;

    /**
     * Set only when a permission was missing; PermissionCallback dismisses it once the request is
     * answered.
     */
    private PermissionDescriptionDialog permissionDialog;//权限说明弹窗

    //跳转APP设置
    private static final int REQUEST_CODE_APP_SETTINGS = 0x20;
    //跳转系统蓝牙
    private static final int REQUEST_CODE_ENABLE_BLUETOOTH = 0x30;
    //扫描
    private static final int REQUEST_CODE_SCAN = 0x04;

    //跳转系统定位设置
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 0x10;

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniSelectDeviceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_bluetooth_device));
    }

    @Override
    public void initView() {
        // The auto-find service stays stopped for as long as this screen is alive; onDestroy
        // starts it again.
        AutoFindDeviceService.INSTANCE.stopService();
        disposables = new CompositeDisposable();
        devices = new ArrayList<>();
        scanResults = new HashMap<>();
        //适配器
        deviceAdapter = new AirConditionControllerBluetoothListAdapter(R.layout.adapter_air_condition_controller_bluetooth_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirMiniBluetoothList.setAdapter(deviceAdapter);
        binding.recyclerViewAirMiniBluetoothList.setLayoutManager(layoutManager);
    }

    @Override
    public void initListener() {
        // The autoRefresh calls made later in the permission chain also land here, so every scan,
        // whether pulled by hand or started in code, goes through startBluetoothScan.
        binding.refresh.setOnRefreshListener(refreshLayout -> startBluetoothScan());
        //item click
        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //跳转蓝牙配网
                Intent intent = new Intent(AirMiniSelectDeviceActivity.this, AirMiniSetNetworkActivity.class);
                intent.putExtras(getIntent());
                // The position is looked up in devices, the same list the scan timer handed to the
                // adapter, so the tapped row and the passed device match.
                intent.putExtra("BluetoothDevice", devices.get(position).getScanResult().getDevice());
                intent.putExtra("airConditionControllerConnectNetwork", 1);
                startActivity(intent);
            }
        });

        //item child click
        deviceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Reads the bean from the adapter's own data, flips its selected flag and rebinds
                // only that row with the payload "hide".
                BluetoothScanResultBean bean = deviceAdapter.getData().get(position);
                bean.setSelected(!bean.isSelected());
                deviceAdapter.notifyItemChanged(position,"hide");
            }
        });
    }

    @Override
    public void loadData() {
        //检查权限
        checkPermissions();
    }

    /**
     * 检查权限
     */
    private void checkPermissions() {
        // Location is always requested; on Android 12 (S) and later the Bluetooth scan and connect
        // permissions are added, so the list holds one or three entries.
        List<String> permissions = new ArrayList<>();
        // 添加位置权限
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }

        // Both branches request the same permissions; the only difference is that a missing
        // permission first shows the explanation popup, which PermissionCallback closes after the
        // user answers.
        if (!XXPermissions.isGranted(this, permissions)) {
            //显示权限说明弹窗
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_1));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();
            //请求权限
            requestScanPermissions();
        } else {
            //已获得权限
            requestScanPermissions();
        }
    }

    /**
     * 请求扫描权限
     */
    private void requestScanPermissions() {
        List<String> permissions = new ArrayList<>();
        // 添加位置权限
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }

        // The outcome goes to PermissionCallback, which either continues the chain or shows the
        // denial dialog.
        XXPermissions.with(this)
                .permission(permissions)
                .request(new PermissionCallback(this));
    }

    /**
     * 检查定位服务
     */
    private void checkLocationService() {
        // 检查定位服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Checked from Android 6 (M), where LE scans need location services. If the GPS
            // provider is off, the user must enable it or the screen closes.
            LocationManager mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider is checked; network-based location alone does not count as
            // enabled here.
            boolean isGpsProvider = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!isGpsProvider) {
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                dialog.setConfirmStr(getString(R.string.set_up));
                // Cancelling closes this screen rather than scanning with location off.
                dialog.setCancelListener(this::finish);
                // Returning from location settings calls checkLocationService again, so this
                // dialog reappears until GPS is on or the user cancels.
                dialog.setConfirmListener(() -> {
                    //跳转系统定位设置
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_LOCATION_SETTINGS);
                });
                new XPopup.Builder(this)
                        .asCustom(dialog)
                        .show();
            } else {
                //开启蓝牙并刷新
                enableBluetoothAndRefresh();
            }
        } else {
            //低版本直接开启蓝牙
            enableBluetoothAndRefresh();
        }
    }

    /**
     * 开启蓝牙并刷新
     */
    @SuppressLint("MissingPermission")
    private void enableBluetoothAndRefresh(){
        //获取蓝牙适配器
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        //设备不支持蓝牙
        if (adapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            finish();
            return;
        }

        if (!adapter.isEnabled()) {
            //打开蓝牙
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The answer comes back in onActivityResult under REQUEST_CODE_ENABLE_BLUETOOTH.
            startActivityForResult(intent, REQUEST_CODE_ENABLE_BLUETOOTH);
        } else {
            //刷新界面
            binding.refresh.autoRefresh();
        }
    }

    /**
     * 开始蓝牙扫描
     */
    @SuppressLint("MissingPermission")
    private void startBluetoothScan() {
        //清除之前的
        scanResults.clear();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The scanner is null when there is no adapter or Bluetooth is off; in that case the
        // spinner stops and the shown list is left as it was.
        BluetoothLeScanner bluetoothLeScanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        //蓝牙不可用时无法扫描
        if (bluetoothLeScanner == null) {
            binding.refresh.finishRefresh();
            return;
        }

        //开始扫描
        bluetoothLeScanner.startScan(null, new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build(), scanCallback);



        // scanResults was cleared above, so only devices seen in this scan count. The scan runs
        // unfiltered in low-latency mode and scanCallback does the name filtering. This timer ends
        // the scan after four seconds and delivers on the main thread because it touches views.
        Disposable disposable = Observable.timer(4, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //结束蓝牙扫描
                        stopBluetoothScan();
                        binding.refresh.finishRefresh();
                        //填充数据
                        devices.clear();
                        // Rows follow HashMap order rather than discovery order, and every row
                        // starts unselected.
                        for (Map.Entry<String, ScanResult> db : scanResults.entrySet()) {
                            ScanResult scanResult = db.getValue();
                            devices.add(new BluetoothScanResultBean(scanResult, false));
                        }

                        // The empty view is set after each scan, so an empty map shows the
                        // no-device message instead of a blank list.
                        deviceAdapter.setList(devices);
                        View emptyView = getLayoutInflater().inflate(R.layout.view_adapter_empty_data, binding.recyclerViewAirMiniBluetoothList, false);
                        TextView tv_tip = emptyView.findViewById(R.id.tv_empty_tip);
                        tv_tip.setText(AirMiniSelectDeviceActivity.this.getString(R.string.air_condition_controller_no_find_device));
                        deviceAdapter.setEmptyView(emptyView);
                    }
                });

        disposables.add(disposable);
    }

    /**
     * 结束蓝牙扫描
     */
    @SuppressLint("MissingPermission")
    private void stopBluetoothScan() {
        // Also called from onDestroy, so it returns quietly when there is no adapter or scanner.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return;
        }
        BluetoothLeScanner bluetoothLeScanner = adapter.getBluetoothLeScanner();
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stopScan(scanCallback);
        }
    }

    // 定义蓝牙扫描回调
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // 解析扫描结果
            String deviceName = result.getDevice().getName();
            // Keeps only named devices whose name starts with "SLV1"; devices with a null name are
            // skipped.
            if (deviceName != null && deviceName.startsWith("SLV1")) {
                scanResults.put(result.getDevice().getAddress(), result);
            }
        }
    };

    /**
     * Holds the activity so it can continue the chain on a full grant or react to a denial.
     */
    static class PermissionCallback implements OnPermissionCallback {

        private final AirMiniSelectDeviceActivity activity;
        public PermissionCallback(AirMiniSelectDeviceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
            // With only some permissions granted, the chain stops after a toast and no automatic
            // scan starts.
            if (allGranted) {
                activity.checkLocationService();
            }else {
                activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
            }
            if (activity.permissionDialog!=null){
                activity.permissionDialog.dismiss();
            }
        }

        @Override
        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
            // Cancel closes the screen. Confirm opens this app's system settings page, and on
            // return onActivityResult runs checkPermissions from the start.
            CommonDialog dialog = new CommonDialog(activity);
            dialog.setTitle(activity.getString(R.string.reminder));
            dialog.setContent(activity.getString(R.string.network_need_position_jurisdiction));
            dialog.setConfirmStr(activity.getString(R.string.set_up));
            dialog.setCancelListener(() -> {
                activity.finish();
            });
            dialog.setConfirmListener(() -> {
                //跳转APP设置
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
                activity.startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
            });
            new XPopup.Builder(activity)
                    .asCustom(dialog)
                    .show();

            if (activity.permissionDialog!=null){
                activity.permissionDialog.dismiss();
            }
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch resumes the chain at the step that sent the user away; the app-settings and
        // location branches ignore resultCode and simply check again.
        if (requestCode == REQUEST_CODE_APP_SETTINGS) {
            //从应用设置返回
            //检查权限
            checkPermissions();
        } else if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            //从定位设置返回
            //检查定位服务
            checkLocationService();
        } else if (requestCode == REQUEST_CODE_ENABLE_BLUETOOTH) {
            // Any other result counts as Bluetooth now on and starts a scan through the refresh
            // layout.
            if (resultCode == RESULT_CANCELED) {
                //用户拒绝开启蓝牙
                showToastShort(getString(R.string.failed_to_open_bluetooth));
                finish();
            } else {
                //开始蓝牙扫描
                binding.refresh.autoRefresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the scan keeps scanCallback from writing into this activity after it is gone.
        // Clearing disposables cancels a pending timer before it touches destroyed views. The null
        // check covers destruction before initView ran.
        super.onDestroy();
        //结束蓝牙扫描
        stopBluetoothScan();
        if (disposables != null) {
            disposables.clear();
        }

        //开启服务
        if (AutoFindDeviceService.INSTANCE.checkPermission(this)) {
            // The auto-find service comes back only if its own permission check passes; otherwise
            // it stays stopped, as initView left it.
            AutoFindDeviceService.INSTANCE.startService();
        }
    }
}
