/*
 * Shows the air-conditioner remotes that belong to one central air-conditioning controller, and
 * lets the user rename, delete, select and control them one at a time, together, or on a timer.
 * The presenter loads the list using the family, floor, room and controller ids taken from the
 * three beans in the launching intent. When the controller is flagged offline, its repair action
 * runs a chain of steps: permission check, location-service check, Bluetooth-enabled check, then a
 * 4-second BLE scan. Each step that leaves the app resumes in onActivityResult, keyed by request
 * code. If the scan finds the device named after the controller id, the network-setup screen
 * opens. EventBus events keep this list, the title and other screens in step after deletes and
 * renames.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller;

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
import android.os.Build;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.air_condition_controller.AirConditionControllerListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionControllerBinding;
import com.calletor.solaiot.dialog.base.AirConditionControllerOffLineDialog;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerEvent;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.air_condition_controller.ModifyAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.air_condition_controller.RefreshAirConditionControllerEvent;
import com.calletor.solaiot.module.homepage.electric.add.air_condition_controller.AirConditionControllerSetNetworkActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.single_control.AirConditionSingleControlActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.timing.AirConditionTimingListActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.total_control.AirConditionTotalControlActivity;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_controller.AirConditionControllerSetActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 中央空调控制器
 */
public class AirConditionControllerActivity extends BaseMvpActivity<AirConditionControllerContract.View,
        AirConditionControllerContract.Presenter> implements AirConditionControllerContract.View {

    // 页面跳转请求码
    public static final int REQUEST_CODE_ENABLE_BLUETOOTH = 48;
    /**
     * Returning from the app details page re-runs checkPermissions, so permissions the user
     * granted there are picked up without restarting the screen.
     */
    public static final int REQUEST_CODE_APP_SETTINGS = 32;
    /**
     * Returning from location-source settings runs checkLocationSettings again, so GPS is
     * re-checked; if it is still off, the reminder dialog appears again.
     */
    public static final int REQUEST_CODE_GPS_SETTINGS = 16;
    public static final int REQUEST_CODE_RESERVED = 4;
    // 视图绑定
    public ActivityAirConditionControllerBinding binding;
    // 账号家庭信息
    public AccountFamilyBean accountFamilyBean;
    // 房间信息
    public RoomBean roomBean;
    // 电器信息
    public ElectricBean electricBean;
    // 空调适配器
    public AirConditionControllerListAdapter adapter;
    // 订阅管理
    public CompositeDisposable disposables;
    // 蓝牙设备列表
    public List<ScanResult> scanResultList;
    // 目标蓝牙设备
    public BluetoothDevice selectedDevice;
    // 蓝牙扫描结果映射表
    public Map<String, ScanResult> scanResults;
    // 权限说明弹窗
    public PermissionDescriptionDialog permissionDialog;

    /**
     * 蓝牙扫描回调
     */
    public final ScanCallback scanCallback = new ScanCallback() {
        // Runs for each advertisement during the 4-second scan started in startBleScan; it only
        // collects results, and the timer callback decides which device to use.
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // BluetoothDevice.getName returns null for devices whose name is not known, hence the
            // null check below.
            String name = result.getDevice().getName();
            // 过滤设备名称
            if (name != null && name.startsWith("SLV1")) {
                // Keyed by MAC address, so repeated advertisements from one device overwrite a
                // single entry instead of adding duplicates.
                scanResults.put(result.getDevice().getAddress(), result);
            }
        }
    };

    /**
     * Static bridge methods that let ItemLongClickHandler and PermissionResultCallback reach this
     * activity's dialog field and private flow methods.
     */
    public static PermissionDescriptionDialog getPermissionDialog(AirConditionControllerActivity activity) {
        return activity.permissionDialog;
    }

    /**
     * Used by PermissionResultCallback after every permission is granted, to continue the repair
     * chain at the location step.
     */
    public static void runLocationCheck(AirConditionControllerActivity activity) {
        activity.checkLocationSettings();
    }

    /**
     * Called from the long-press dialog with the row position; the bean is looked up only when the
     * delete dialog opens.
     */
    public static void runDeleteDialog(AirConditionControllerActivity activity, int position) {
        activity.showDeleteDialog(position);
    }

    public static void runRenameDialog(AirConditionControllerActivity activity, int position) {
        activity.showRenameDialog(position);
    }

    /**
     * 展示离线弹窗
     */
    private void showOfflineDialog() {
        // 离线状态
        if (electricBean.getIsFailed() == Integer.parseInt("1")) {
            // Only a failed flag equal to 1 shows this dialog; any other value skips it, and the
            // list still loads either way.
            AirConditionControllerOffLineDialog builder = new AirConditionControllerOffLineDialog(this,
                    R.drawable.ic_air_condition_controller_big, electricBean.getElectricName());
            // The repair button starts the whole chain at checkPermissions, so every precondition
            // is verified again on each repair attempt.
            builder.setOnRepairListener(this::checkPermissions);
            new XPopup.Builder(this).asCustom(builder).show();
        }
    }

    /**
     * 检测位置服务
     */
    private void checkLocationSettings() {
        // Above API 28 the GPS provider must be on before scanning; at 28 or below the check goes
        // straight to Bluetooth.
        if (Build.VERSION.SDK_INT > 28) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // GPS未打开
            if (!gpsProvider) {
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                dialog.setConfirmStr(getString(R.string.set_up));
                // Cancelling closes the whole screen, not just the dialog.
                dialog.setCancelListener(this::finish);
                // Opened for a result, so onActivityResult calls checkLocationSettings again once
                // the user returns from settings.
                dialog.setConfirmListener(() -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_GPS_SETTINGS));
                new XPopup.Builder(this).asCustom(dialog).show();
            } else {
                checkBluetooth();
            }
        } else {
            checkBluetooth();
        }
    }

    /**
     * 申请蓝牙相关权限
     */
    private void requestBlePermissions() {
        // 权限列表
        List<String> permissionList = new ArrayList<>();
        // 定位权限
        permissionList.add("android.permission.ACCESS_FINE_LOCATION");
        // 蓝牙扫描权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 (S) on, BLE scanning and connecting need their own runtime
            // permissions; older versions request only fine location.
            permissionList.add("android.permission.BLUETOOTH_SCAN");
            permissionList.add("android.permission.BLUETOOTH_CONNECT");
        }
        // The outcome goes to PermissionResultCallback: full grant continues with
        // runLocationCheck, while denial offers the app settings page.
        XXPermissions.with(this)
                .permission(permissionList)
                .request(new PermissionResultCallback(this));
    }

    /**
     * 删除弹窗
     */
    private void showDeleteDialog(int position) {
        // The bean is captured now, so the confirm callback uses this row's ids even if it runs
        // later.
        AirConditionRemoteControlBean bean = adapter.getData().get(position);
        CommonDeleteDialog dialog = new CommonDeleteDialog(this);
        dialog.setContent(bean.getElectricName());
        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // Sends the remote's app id, the controller's device id and the row position;
                // deleteAirElectricSuccess takes that position to remove the row.
                presenter.deleteAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(),
                        roomBean.getAppRoomId(), bean.getAppElectricId(), electricBean.getElectricId(), position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * item长按点击
     */
    private void initItemLongClick() {
        // The handler shows an operate dialog whose delete and rename choices come back through
        // runDeleteDialog and runRenameDialog.
        adapter.setOnItemLongClickListener(new ItemLongClickHandler(this));
    }

    /**
     * 修改名称
     */
    private void showRenameDialog(int position) {
        // The edit field is prefilled with the current name, so confirming without typing
        // resubmits the same name.
        AirConditionRemoteControlBean bean = adapter.getData().get(position);
        CommonEditDialog dialog = new CommonEditDialog(this);
        dialog.setTitle(getString(R.string.modify_name));
        dialog.setEditContent(bean.getElectricName());
        dialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
            @Override
            public void confirm(String content) {
                // The position is passed along because modifyAirElectricSuccess needs it to update
                // that row and post the rename event.
                presenter.modifyAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(),
                        bean.getAppElectricId(), content, electricBean.getElectricId(), position);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 判断是否打开蓝牙
     */
    @SuppressLint("MissingPermission")
    private void checkBluetooth() {
        // getDefaultAdapter returns null on hardware without Bluetooth; a toast is shown and the
        // chain stops there.
        BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
        // 设备无法支持蓝牙
        if (mAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        // 蓝牙未打开
        if (!mAdapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Scanning resumes in onActivityResult under REQUEST_CODE_ENABLE_BLUETOOTH once the
            // user answers the system enable prompt.
            startActivityForResult(intent, REQUEST_CODE_ENABLE_BLUETOOTH);
            return;
        }
        // 蓝牙搜索
        startBleScan();
    }

    /**
     * 权限申请
     */
    private void checkPermissions() {
        // 权限列表
        List<String> permissionList = new ArrayList<>();
        // 定位权限
        permissionList.add("android.permission.ACCESS_FINE_LOCATION");
        // 蓝牙扫描权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add("android.permission.BLUETOOTH_SCAN");
            permissionList.add("android.permission.BLUETOOTH_CONNECT");
        }
        // 快速判断所有权限是否授予
        boolean b = XXPermissions.isGranted(this, permissionList);
        // 已授权
        if (b) {
            // The request is made even when everything is already granted, so both branches
            // continue through PermissionResultCallback and then runLocationCheck.
            requestBlePermissions();
        } else {
            // Kept in the field so PermissionResultCallback can dismiss this explanation once the
            // system prompt is answered, whether granted or denied.
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_1));
            new XPopup.Builder(this).isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();
            // The explanation dialog stays visible while the system permission prompt is shown on
            // top of it.
            requestBlePermissions();
        }
    }

    /**
     * 下拉刷新初始化
     */
    private void initRefresh() {
        // Pull-to-refresh repeats the same five-id query as loadData; getListAirElectricFinish
        // ends the refresh animation.
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getListAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(),
                        electricBean.getAppElectricId(), electricBean.getElectricId());
            }
        });
    }

    /**
     * 展示连接失败弹窗
     */
    private void showConnectFailedDialog() {
        // Shown when the 4-second scan ends without finding a device named after this controller.
        CommonDialog builder = new CommonDialog(this);
        builder.setTitle(getString(R.string.failed_to_connect_to_device));
        builder.setContent(getString(R.string.mobile_phone_near_central_air_conditioning_controller));
        builder.setConfirmStr(getString(R.string.retry));
        builder.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // Retry restarts from the permission check rather than the scan alone, so revoked
                // permissions, GPS or Bluetooth being off are caught again.
                checkPermissions();
            }
        });
        new XPopup.Builder(this).asCustom(builder).show();
    }

    /**
     * 蓝牙扫描
     */
    @SuppressLint("MissingPermission")
    private void startBleScan() {
        // The loading indicator covers the whole scan window and is hidden in the timer callback
        // whichever way the scan ends.
        showLoading(getString(R.string.search_bluetooth));
        // 清空扫描结果
        scanResults.clear();
        // 开启蓝牙扫描
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Reached only after checkBluetooth finds the adapter enabled, or after the enable request
        // returns a non-zero result.
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        // A null filter list scans every nearby device, and name filtering happens in
        // scanCallback. Low-latency mode suits the fixed 4-second window.
        scanner.startScan(null, new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build(), scanCallback);
        // 蓝牙搜索时间为4秒
        Disposable subscribe = Observable.timer(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Stopping before the copy ends updates to scanResults for this round.
                        stopBleScan();
                        // 获取扫描到的数据
                        List<ScanResult> resultList = new ArrayList<>(scanResults.values());
                        // 清空集合重新添加数据
                        scanResultList.clear();
                        scanResultList.addAll(resultList);
                        // Reset each round, so a device found by an earlier scan is not reused
                        // when this scan misses it.
                        selectedDevice = null;
                        // 获取名称
                        String deviceId = electricBean.getElectricId();
                        // Requires an exact name. For an electric id of 12345 the target is
                        // SLV1_12345; other SLV1 devices gathered by the callback are skipped.
                        String targetDeviceName = "SLV1_" + deviceId;
                        for (ScanResult result : scanResultList) {
                            BluetoothDevice device = result.getDevice();
                            // 蓝牙设备名称
                            String actualDeviceName = device.getName();
                            // 判断是否符合要求
                            if (actualDeviceName.equals(targetDeviceName)) {
                                // The first matching result wins, and the loop stops there.
                                selectedDevice = device;
                                break;
                            }
                        }
                        // 扫描蓝牙后仍旧没有找到目标设备
                        if (selectedDevice == null) {
                            showConnectFailedDialog();
                        } else {
                            // The setup screen gets the found device along with the family and
                            // room beans, plus the integer extra 2.
                            Intent intent = new Intent(AirConditionControllerActivity.this, AirConditionControllerSetNetworkActivity.class);
                            intent.putExtra("account_family_bean", accountFamilyBean);
                            intent.putExtra("room_bean", roomBean);
                            intent.putExtra("BluetoothDevice", selectedDevice);
                            intent.putExtra("airConditionControllerConnectNetwork", 2);
                            startActivity(intent);
                        }
                        // Runs on both the found and not-found paths, so the loading indicator
                        // never stays up after the timer fires.
                        hideLoading();
                    }
                });
        // Held in disposables so that clear() in onDestroy cancels a pending timer before its
        // callback touches the closed screen.
        disposables.add(subscribe);
    }

    /**
     * 停止蓝牙搜索
     */
    @SuppressLint("MissingPermission")
    private void stopBleScan() {
        // Guards against a missing adapter or scanner because onDestroy also calls this, even when
        // no scan was ever started.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
        }
    }

    /**
     * 设置按钮点击
     */
    private void initSettingsClick() {
        // Throttled to one click per second, so a double tap opens the settings screen only once.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionControllerActivity.this, AirConditionControllerSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    @NonNull
    @Override
    public AirConditionControllerContract.View createView() {
        return this;
    }

    /**
     * Closes this screen only when the deleted controller is the one shown here, compared by
     * device id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionController(DeleteAirConditionControllerEvent event) {
        if (electricBean.getElectricId().equals(event.getMasterDeviceId())) {
            finish();
        }
    }

    /**
     * Removes the first row whose electric id equals the deleted remote's id; other screens post
     * this event, and this activity receives its own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionControllerRemote(DeleteAirConditionControllerRemoteEvent event) {
        List<AirConditionRemoteControlBean> datas = adapter.getData();
        if (datas.size() != 0) {
            for (int i = 0; i < datas.size(); i++) {
                AirConditionRemoteControlBean bean = datas.get(i);
                if (event.getRemoteId().equals(bean.getElectricId())) {
                    adapter.removeAt(i);
                    break;
                }
            }
        }
    }

    @Override
    public void deleteAirElectricSuccess(int position) {
        DeleteAirConditionControllerRemoteEvent event = new DeleteAirConditionControllerRemoteEvent();
        event.setMasterDeviceId(electricBean.getElectricId());
        // The bean is read before removeAt, because afterwards the same position points to the
        // next row.
        AirConditionRemoteControlBean bean = adapter.getData().get(position);
        event.setRemoteId(bean.getElectricId());
        // The row is removed before posting, so when this activity receives its own event the row
        // is already gone and is not removed a second time.
        adapter.removeAt(position);
        EventBus.getDefault().post(event);
    }

    @Override
    public void getListAirElectricEmpty() {
        // setList(null) empties the adapter, so the empty-data layout shows in place of the old
        // rows.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
        adapter.setList(null);
    }

    @Override
    public void getListAirElectricFinish() {
        // Ends the pull-to-refresh animation started in initRefresh.
        binding.refresh.finishRefresh();
    }

    @Override
    public void getListAirElectricSuccess(List<AirConditionRemoteControlBean> datas) {
        // Replaces the whole list, which also discards any row selections made before the reload.
        adapter.setList(datas);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Parcelable extras from the launching screen; later presenter calls and child screens
        // read these three beans without null checks.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        // Every listener attaches to the adapter or binding, so initView must have created the
        // adapter and setLayoutView the binding before this runs.
        initSettingsClick();
        initRefresh();
        initItemClick();
        initItemChildClick();
        initItemLongClick();
        initOverallControl();
        initTotalControlClick();
        initTimingClick();
    }

    @Override
    public void initStatusView() {
        // Retry shows the loading view and repeats the list query with the same ids as loadData.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoadingView();
                    presenter.getListAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(),
                            electricBean.getAppElectricId(), electricBean.getElectricId());
                }
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // modifyElectricName updates this title when a matching ElectricBean event arrives.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    /**
     * 定时
     */
    public final void initTimingClick() {
        RxView.clicks(binding.layoutTiming)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionControllerActivity.this, AirConditionTimingListActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void initView() {
        // 注册事件总线
        EventBus.getDefault().register(this);
        // These three collections are created before any scan can start; startBleScan clears
        // scanResults and rewrites scanResultList on each run.
        disposables = new CompositeDisposable();
        scanResultList = new ArrayList<>();
        scanResults = new HashMap<>();
        adapter = new AirConditionControllerListAdapter(R.layout.adapter_air_condition_controller_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirConditionControllerList.setLayoutManager(layoutManager);
        binding.recyclerViewAirConditionControllerList.setAdapter(adapter);
    }

    /**
     * item点击事件
     */
    public final void initItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(AirConditionControllerActivity.this, AirConditionSingleControlActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                // The row bean is cast to Parcelable so it can travel as an intent extra to the
                // single-control screen.
                intent.putExtra("air_condition_remote_control_bean", (Parcelable) AirConditionControllerActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * item子类点击
     */
    public final void initItemChildClick() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                List<AirConditionRemoteControlBean> datas = AirConditionControllerActivity.this.adapter.getData();
                // 切换选中状态
                datas.get(position).setSelected(!(datas.get(position).isSelected()));
                // The "image_choice" payload is passed to notifyItemChanged along with the
                // position.
                AirConditionControllerActivity.this.adapter.notifyItemChanged(position, "image_choice");
            }
        });
    }

    /**
     * 全控
     */
    public final void initOverallControl() {
        RxView.clicks(binding.layoutOverallControl)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Which way to switch is decided by the label text: if it shows
                        // all_select, every row is selected and the label flips to cancel;
                        // otherwise every row is cleared.
                        if (binding.tvOverallControl.getText().toString().equals(getString(R.string.all_select))) {
                            binding.tvOverallControl.setText(getString(R.string.cancel_all_select));
                            binding.imageOverallControl.setImageResource(R.drawable.icon_check_circle);
                            List<AirConditionRemoteControlBean> datas = adapter.getData();
                            for (AirConditionRemoteControlBean data : datas) {
                                data.setSelected(true);
                            }
                        } else {
                            binding.tvOverallControl.setText(getString(R.string.all_select));
                            binding.imageOverallControl.setImageResource(R.drawable.icon_no_check_circle);
                            List<AirConditionRemoteControlBean> datas = adapter.getData();
                            for (AirConditionRemoteControlBean data : datas) {
                                data.setSelected(false);
                            }
                        }
                        // A full refresh, because every row's selection may have changed.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 点击全控制
     */
    public final void initTotalControlClick() {
        RxView.clicks(binding.layoutToOverallControl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Collects the rows whose selected flag is set, in list order.
                        List<AirConditionRemoteControlBean> allData = adapter.getData();
                        List<AirConditionRemoteControlBean> data = new ArrayList<>();
                        for (AirConditionRemoteControlBean datum : allData) {
                            if (datum.isSelected()) {
                                data.add(datum);
                            }
                        }
                        // With nothing selected only a toast is shown, and the total-control
                        // screen is not opened.
                        if (data.size() <= 0) {
                            showToastShort(getString(R.string.select_at_least_one_air_conditioner));
                        } else {
                            Intent intent = new Intent(AirConditionControllerActivity.this, AirConditionTotalControlActivity.class);
                            intent.putExtra("account_family_bean", accountFamilyBean);
                            intent.putExtra("room_bean", roomBean);
                            intent.putExtra("electric_bean", electricBean);
                            // The cast holds because data was created as an ArrayList just above,
                            // which the intent needs for a Serializable or Parcelable list extra.
                            intent.putExtra("air_condition_remote_control_bean_list", (ArrayList<AirConditionRemoteControlBean>) data);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void loadData() {
        // The offline dialog opens first, but the list request still goes out whether the
        // controller is offline or not.
        showOfflineDialog();
        showLoadingView();
        presenter.getListAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(),
                roomBean.getAppRoomId(), electricBean.getAppElectricId(), electricBean.getElectricId());
    }

    /**
     * Renames the first row whose electric id matches the event, then redraws only that row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyAirConditionControllerRemote(ModifyAirConditionControllerRemoteEvent event) {
        List<AirConditionRemoteControlBean> datas = adapter.getData();
        if (datas.size() != 0) {
            for (int i = 0; i < datas.size(); i++) {
                AirConditionRemoteControlBean bean = datas.get(i);
                if (event.getRemoteId().equals(bean.getElectricId())) {
                    // This also runs for this activity's own event posted in
                    // modifyAirElectricSuccess, and just sets the same name again.
                    adapter.getData().get(i).setElectricName(event.getRemoteName());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void modifyAirElectricSuccess(String content, int position) {
        // The local row is updated first, then the event is posted so other screens showing this
        // remote can follow.
        adapter.getData().get(position).setElectricName(content);
        adapter.notifyItemChanged(position);
        ModifyAirConditionControllerRemoteEvent event = new ModifyAirConditionControllerRemoteEvent();
        event.setMasterDeviceId(electricBean.getElectricId());
        AirConditionRemoteControlBean bean = adapter.getData().get(position);
        event.setRemoteId(bean.getElectricId());
        event.setRemoteName(content);
        EventBus.getDefault().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean bean) {
        // On a match the whole bean is replaced, so later presenter calls and child screens use
        // the updated copy, not only the new name.
        if (electricBean.getAppElectricId() == bean.getAppElectricId()) {
            electricBean = bean;
            binding.title.toolbarTitle.setText(bean.getElectricName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each request code resumes the step that left the app, as set by checkLocationSettings,
        // checkBluetooth and PermissionResultCallback.
        super.onActivityResult(requestCode, resultCode, data);
        // 应用设置页面回调
        if (requestCode == REQUEST_CODE_APP_SETTINGS) {
            checkPermissions();
        }
        // GPS设置
        else if (requestCode == REQUEST_CODE_GPS_SETTINGS) {
            checkLocationSettings();
        }
        else if (requestCode == REQUEST_CODE_ENABLE_BLUETOOTH) {
            // 0 is Activity.RESULT_CANCELED, meaning the user refused to turn Bluetooth on; any
            // other result goes on to the scan.
            if (resultCode == 0) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
                return;
            }
            startBleScan();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering, stopping a scan that may still be running, and clearing the timer
        // together make sure nothing calls back into this screen after it closes.
        super.onDestroy();
        // 注销事件总线
        EventBus.getDefault().unregister(this);
        // 停止蓝牙扫描
        stopBleScan();
        // 清除所有调度
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAirConditionController(RefreshAirConditionControllerEvent event) {
        // Raised by other screens after they change remotes; the same five ids reload the list
        // without the loading view.
        presenter.getListAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(),
                electricBean.getAppElectricId(), electricBean.getElectricId());
    }

    @NonNull
    @Override
    public View setLayoutView() {
        // The binding created here is used by initView and every listener setup, so this must run
        // before them.
        binding = ActivityAirConditionControllerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @NonNull
    @Override
    public AirConditionControllerContract.Presenter createPresenter() {
        // The presenter delivers its results through the View callbacks above, such as
        // getListAirElectricSuccess, getListAirElectricEmpty and deleteAirElectricSuccess.
        return new AirConditionControllerPresenter();
    }

}
