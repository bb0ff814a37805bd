/*
 * Controls a WiFi bed. Each part has a rise, drop and stop trio that sends the "updown" command
 * through the presenter with that part's port, and the presenter's success callback highlights the
 * pressed button in the trio. Part names and icons come from the electric bean's status list and
 * are redrawn when an EventBus update for the same device arrives; a delete event for it closes
 * the page. When the device is marked failed, loadData shows an offline dialog whose repair action
 * runs permissions, location, Bluetooth and a four-second scan, and opens network setup if this
 * bed is found.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_bed;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.AppConstants;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityWifiBedBinding;
import com.calletor.solaiot.dialog.base.AirConditionControllerOffLineDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.event.electric.DeleteElectricCommonEvent;
import com.calletor.solaiot.module.homepage.electric.add.wifi_switch.WifiSwitchSetNetworkActivity;
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.WifiSwitchSetActivity;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * WiFi 床控制页。
 * 每个部位一组 上升/下降/停止 指令，命令为 "updown"，端口：1 背板，2 腿板，3 头部，4 尾部，
 * 5 整床，6 翻身(上升为翻身，下降为复位)。
 * 设备离线时弹出掉线弹窗，维修时扫描附近蓝牙找到本设备后重新配网。
 */
public class WifiBedActivity extends BaseMvpActivity<WifiBedContract.View, WifiBedContract.Presenter>
        implements WifiBedContract.View {

    /**
     * Sent for every button on this page; the part is picked by port and the direction by UP, DOWN
     * or STOP.
     */
    public static final String CMD_UP_DOWN = "updown";
    public static final String UP = "up";
    public static final String DOWN = "down";
    public static final String STOP = "stop";

    /**
     * Port numbers are compared with getZigBeePort in the status list and with the port passed
     * back to wifiCommandSuccess.
     */
    public static final int PORT_BACK = 1;
    public static final int PORT_FOOT = 2;
    public static final int PORT_HEAD = 3;
    public static final int PORT_TAIL = 4;
    public static final int PORT_WHOLE_BED = 5;
    /**
     * For this port UP is bound to the rotate button and DOWN to the restore button.
     */
    public static final int PORT_ROTATE = 6;

    //跳转到设备位置服务设置的请求码
    public static final int REQUEST_CODE_LOCATION_SETTINGS = 16;
    //跳转到App设置的请求码
    public static final int REQUEST_CODE_APP_SETTINGS = 32;
    //跳转到设备启用蓝牙的请求码
    public static final int REQUEST_CODE_BLUETOOTH_ENABLE = 48;

    public ActivityWifiBedBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    //权限申请说明弹窗
    public PermissionDescriptionDialog permissionDialog;
    /**
     * Holds the scan timer so onDestroy can cancel it before it fires.
     */
    public CompositeDisposable compositeDisposable;
    //搜索到的蓝牙设备，按地址去重
    public Map<String, ScanResult> deviceMap;
    //维修时找到的本设备
    public BluetoothDevice connectedDevice;

    @Override
    public WifiBedContract.Presenter createPresenter() {
        return new WifiBedPresenter();
    }

    @Override
    public WifiBedContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityWifiBedBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // electricBean and accountFamilyBean are required: the toolbar, command buttons and
        // dialogs read them directly.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> {
            // Posting the current bean on leaving lets subscribers pick up the latest state; the
            // back key does the same in onKeyDown.
            EventBus.getDefault().post(electricBean);
            finish();
        });
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; while registered, the two @Subscribe
        // methods receive bean updates and delete events.
        EventBus.getDefault().register(this);
        compositeDisposable = new CompositeDisposable();
        deviceMap = new HashMap<>();
        // Runs once at start; modifyElectricName runs it again after the bean is replaced.
        refreshPartViews();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        // 跳转到设置界面
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The settings screen gets the same three beans this page received.
                    Intent intent = new Intent(this, WifiSwitchSetActivity.class);
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    startActivity(intent);
                });

        // Buttons keep no state of their own; a button is highlighted only after the presenter
        // reports success for its port and direction.
        bindCommand(binding.tvWholeBedRise, PORT_WHOLE_BED, UP);
        bindCommand(binding.tvWholeBedDrop, PORT_WHOLE_BED, DOWN);
        bindCommand(binding.tvWholeBedStop, PORT_WHOLE_BED, STOP);

        bindCommand(binding.tvBedHeadRise, PORT_HEAD, UP);
        bindCommand(binding.tvBedHeadDrop, PORT_HEAD, DOWN);
        bindCommand(binding.tvBedHeadStop, PORT_HEAD, STOP);

        bindCommand(binding.tvBedBackRise, PORT_BACK, UP);
        bindCommand(binding.tvBedBackDrop, PORT_BACK, DOWN);
        bindCommand(binding.tvBedBackStop, PORT_BACK, STOP);

        bindCommand(binding.tvBedFootRise, PORT_FOOT, UP);
        bindCommand(binding.tvBedFootDrop, PORT_FOOT, DOWN);
        bindCommand(binding.tvBedFootStop, PORT_FOOT, STOP);

        bindCommand(binding.tvBedTailRise, PORT_TAIL, UP);
        bindCommand(binding.tvBedTailDrop, PORT_TAIL, DOWN);
        bindCommand(binding.tvBedTailStop, PORT_TAIL, STOP);

        bindCommand(binding.tvBedFrameRotate, PORT_ROTATE, UP);
        bindCommand(binding.tvBedFrameRestoration, PORT_ROTATE, DOWN);
        bindCommand(binding.tvBedFrameStop, PORT_ROTATE, STOP);
    }

    @Override
    public void loadData() {
        // Nothing is fetched here; loadData only shows the offline dialog when the device is
        // marked failed.
        showOffLineDialog();
    }

    private void bindCommand(View view, int port, String interfaceSwitch) {
        // The ids are read when the button is clicked, so after modifyElectricName replaces the
        // bean, later commands use the new one.
        view.setOnClickListener(v -> presenter.wifiCommand(
                accountFamilyBean.getAppFamilyId(),
                electricBean.getAppElectricId(),
                CMD_UP_DOWN,
                port,
                interfaceSwitch));
    }

    /**
     * 按端口显示各部位的名称和图标
     */
    private void refreshPartViews() {
        // A null list leaves the layout's default names and icons in place.
        List<ElectricStatusBean> statusBeanList = electricBean.getElectricStatusBeanList();
        if (statusBeanList == null) {
            return;
        }
        for (ElectricStatusBean statusBean : statusBeanList) {
            // The icon is looked up for every status entry, including ones whose port matches no
            // case and is then ignored.
            int icon = IconSourceUtil.getElectricSubIconToWifiCareBed(statusBean.getElectricIcon());
            switch (statusBean.getZigBeePort()) {
                case PORT_BACK:
                    binding.tvBedBack.setText(statusBean.getSubElectricName());
                    binding.imageBedBack.setImageResource(icon);
                    break;
                case PORT_FOOT:
                    binding.tvBedFoot.setText(statusBean.getSubElectricName());
                    binding.imageBedFoot.setImageResource(icon);
                    break;
                case PORT_HEAD:
                    binding.tvBedHead.setText(statusBean.getSubElectricName());
                    binding.imageBedHead.setImageResource(icon);
                    break;
                case PORT_TAIL:
                    binding.tvBedTail.setText(statusBean.getSubElectricName());
                    binding.imageBedTail.setImageResource(icon);
                    break;
                case PORT_WHOLE_BED:
                    binding.tvWholeBed.setText(statusBean.getSubElectricName());
                    binding.imageWholeBed.setImageResource(icon);
                    break;
                case PORT_ROTATE:
                    // The rotate part shows only an icon; it has no name label.
                    binding.imageWifiBedRotate.setImageResource(icon);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 指令成功后，把该部位刚执行的按钮标为选中
     */
    @Override
    public void wifiCommandSuccess(@NotNull String cmd, int port, @NotNull String interfaceSwitch, @NotNull String message) {
        TextView[] group;
        switch (port) {
            case PORT_BACK:
                group = new TextView[]{binding.tvBedBackRise, binding.tvBedBackDrop, binding.tvBedBackStop};
                break;
            case PORT_FOOT:
                group = new TextView[]{binding.tvBedFootRise, binding.tvBedFootDrop, binding.tvBedFootStop};
                break;
            case PORT_HEAD:
                group = new TextView[]{binding.tvBedHeadRise, binding.tvBedHeadDrop, binding.tvBedHeadStop};
                break;
            case PORT_TAIL:
                group = new TextView[]{binding.tvBedTailRise, binding.tvBedTailDrop, binding.tvBedTailStop};
                break;
            case PORT_WHOLE_BED:
                group = new TextView[]{binding.tvWholeBedRise, binding.tvWholeBedDrop, binding.tvWholeBedStop};
                break;
            case PORT_ROTATE:
                group = new TextView[]{binding.tvBedFrameRotate, binding.tvBedFrameRestoration, binding.tvBedFrameStop};
                break;
            default:
                // An unknown port leaves every button's background unchanged.
                return;
        }
        // UP maps to index 0, DOWN to 1, and anything else, STOP included, to 2. For port 3 and
        // "down" the head drop button gets the highlighted background and head rise and head stop
        // get the plain one.
        int selected = UP.equals(interfaceSwitch) ? 0 : DOWN.equals(interfaceSwitch) ? 1 : 2;
        for (int i = 0; i < group.length; i++) {
            group[i].setBackgroundResource(i == selected ? R.drawable.bg_deecfb_corners_8 : R.drawable.bg_f3f5f7_corners_8);
        }
    }

    @Override
    public void wifiCommandFail(@NotNull String errorMessage) {
        // The presenter's error text is shown as is; no button background changes.
        showToastShort(errorMessage);
    }

    /**
     * 首页刷新实体(名称、子设备修改后)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean modifyElectricEvent) {
        // Every ElectricBean posted on the bus arrives here, so only one with this page's app
        // electric id replaces the current bean.
        if (electricBean.getAppElectricId() == modifyElectricEvent.getAppElectricId()) {
            electricBean = modifyElectricEvent;
            binding.title.toolbarTitle.setText(modifyElectricEvent.getElectricName());
            // Redraws part names and icons from the new status list; button highlights are left as
            // they were.
            refreshPartViews();
        }
    }

    /**
     * 设备被删除时关闭本页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectricEvent(DeleteElectricCommonEvent deleteElectricEvent) {
        // Closes only when the deleted device is the one shown here.
        if (electricBean.getAppElectricId() == deleteElectricEvent.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    /**
     * 显示掉线弹窗，点击维修后重新配网
     */
    private void showOffLineDialog() {
        // Only an isFailed value of 1 shows the dialog; for any other value the page opens without
        // it.
        if (electricBean.getIsFailed() == 1) {
            AirConditionControllerOffLineDialog dialog = new AirConditionControllerOffLineDialog(this,
                    R.drawable.ic_wifi_bed, electricBean.getElectricName());
            // Repair starts the same chain as the retry in showConnectFailedDialog: permissions,
            // location, Bluetooth, then scan.
            dialog.setOnRepairListener(this::checkPermissions);
            new XPopup.Builder(this)
                    .asCustom(dialog)
                    .show();
        }
    }

    /**
     * Fine location is always requested; Bluetooth scan and connect are added from API level S.
     */
    private List<String> blePermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        //Android 12以上需要动态蓝牙权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }
        return permissions;
    }

    private void checkPermissions() {
        // The explanation popup shows only when a permission is missing, but the request runs
        // either way, so its callback decides the next step.
        if (!XXPermissions.isGranted(this, blePermissions())) {
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_1));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();
        }
        requestBlePermissions();
    }

    /**
     * 请求定位和蓝牙权限
     */
    private void requestBlePermissions() {
        XXPermissions.with(this)
                .permission(blePermissions())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // Only a full grant goes on to the location check; a partial grant shows a
                        // toast and the chain stops until repair is tapped again.
                        if (all) {
                            checkLocationService();
                        } else {
                            //权限部分授予
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // Any denial leads here; confirming opens this app's details page, and
                        // onActivityResult with REQUEST_CODE_APP_SETTINGS then checks permissions
                        // again.
                        CommonDialog confirmDialog = new CommonDialog(WifiBedActivity.this);
                        confirmDialog.setTitle(getString(R.string.reminder));
                        confirmDialog.setContent(getString(R.string.network_need_position_jurisdiction));
                        confirmDialog.setConfirmStr(getString(R.string.set_up));
                        // Cancelling closes the whole control page, not just the dialog.
                        confirmDialog.setCancelListener(() -> finish());
                        confirmDialog.setConfirmListener(() -> {
                            //跳转App设置页
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
                        });
                        new XPopup.Builder(WifiBedActivity.this)
                                .asCustom(confirmDialog)
                                .show();
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 检查定位服务
     */
    private void checkLocationService() {
        // The GPS check runs only above API level P; on P and below the flow goes straight to the
        // Bluetooth check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle(getString(R.string.reminder));
                dialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                dialog.setConfirmStr(getString(R.string.set_up));
                // Cancel closes the page; confirm opens location settings, and the return re-runs
                // this check.
                dialog.setCancelListener(this::finish);
                dialog.setConfirmListener(() -> startActivityForResult(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_LOCATION_SETTINGS));
                new XPopup.Builder(this)
                        .asCustom(dialog)
                        .show();
            } else {
                checkBluetooth();
            }
        } else {
            checkBluetooth();
        }
    }

    /**
     * 检查蓝牙
     */
    @SuppressLint("MissingPermission")
    private void checkBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            //手机不支持蓝牙功能
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
        } else if (!bluetoothAdapter.isEnabled()) {
            // The answer arrives in onActivityResult with REQUEST_CODE_BLUETOOTH_ENABLE, which
            // scans unless the prompt was cancelled.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_CODE_BLUETOOTH_ENABLE);
        } else {
            startBleScan();
        }
    }

    /**
     * 扫描 4 秒，名称包含 SL70 和本设备 id 的即为本设备，找到后进入配网页面
     */
    @SuppressLint("MissingPermission")
    private void startBleScan() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        // With no scanner the method returns before showing loading, so neither a result nor a
        // failure dialog follows.
        if (scanner == null) {
            return;
        }
        showLoading(getString(R.string.search_bluetooth));
        // Clearing the map and connectedDevice makes each repair attempt start empty, so a device
        // from an earlier scan is not reused.
        deviceMap.clear();
        connectedDevice = null;
        // No filter is passed; scanCallback keeps only names starting with
        // AppConstants.Electric.SL_70.
        scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);

        // After four seconds the timer fires on the main thread, stops the scan and looks for this
        // bed among the collected results.
        Disposable disposable = Observable.timer(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    stopBleScan();
                    // Every name in deviceMap is non-null and starts with SL_70, because
                    // scanCallback stores only such results.
                    for (ScanResult scanResult : deviceMap.values()) {
                        String name = scanResult.getDevice().getName();
                        // The first result whose name also contains this bed's electric id is
                        // taken; map order is not defined, so with several matches any one of them
                        // may be picked.
                        if (name.contains(AppConstants.Electric.SL_70) && name.contains(electricBean.getElectricId())) {
                            connectedDevice = scanResult.getDevice();
                            break;
                        }
                    }
                    hideLoading();
                    // No match shows the failure dialog, whose retry runs the whole chain again.
                    if (connectedDevice == null) {
                        showConnectFailedDialog();
                    } else {
                        //跳转到配网界面
                        Intent intent = new Intent(this, WifiSwitchSetNetworkActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        // Unlike the add flow, this page's intent is not forwarded; the name and
                        // type are passed as separate extras.
                        intent.putExtra("electric_name", electricBean.getElectricName());
                        intent.putExtra("electric_type", electricBean.getElectricType());
                        intent.putExtra("BluetoothDevice", connectedDevice);
                        // 2 marks the repair path; the add-device list passes 1 to the same
                        // screen.
                        intent.putExtra("airConditionControllerConnectNetwork", 2);
                        startActivity(intent);
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * 连接设备失败弹窗
     */
    private void showConnectFailedDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.failed_to_connect_to_device));
        dialog.setContent(getString(R.string.connect_the_phone_when_it_is_close_to_the_device));
        dialog.setConfirmStr(getString(R.string.retry));
        // Retry restarts from the permission check, not from the scan.
        dialog.setConfirmListener(this::checkPermissions);
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    @SuppressLint("MissingPermission")
    private void stopBleScan() {
        // Also called from onDestroy whether or not a scan is running; a missing adapter or
        // scanner makes it do nothing.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.getBluetoothLeScanner() != null) {
            adapter.getBluetoothLeScanner().stopScan(scanCallback);
        }
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            String name = result.getDevice().getName();
            // Only named devices starting with SL_70 are kept, keyed by address so repeated hits
            // for one device replace each other.
            if (name != null && name.startsWith(AppConstants.Electric.SL_70)) {
                deviceMap.put(result.getDevice().getAddress(), result);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the current bean and finishes, like the toolbar arrow, instead of the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(electricBean);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each return from a settings screen re-enters the chain at the step that sent the user
        // away.
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            checkLocationService();
        } else if (requestCode == REQUEST_CODE_APP_SETTINGS) {
            checkPermissions();
        } else if (requestCode == REQUEST_CODE_BLUETOOTH_ENABLE) {
            // Cancelling the enable prompt only shows a toast and the page stays open; any other
            // result starts the scan.
            if (resultCode == Activity.RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                startBleScan();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the scan and clearing the timer here keeps the timer callback from running on a
        // destroyed page; unregistering balances the register call in initView.
        stopBleScan();
        EventBus.getDefault().unregister(this);
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
