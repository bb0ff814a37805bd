/*
 * Drives the door screen: it loads a door record through the presenter, shows its QR code and a
 * device list under three tabs, and opens doors either remotely through the presenter or locally
 * through the LibDevModel SDK. A local open runs a fixed chain of checks: pendingOpenMode records
 * which open was asked for, permissions are requested, PermissionCallback continues into the GPS
 * check, the Bluetooth check follows, and dispatchOpen starts the scan or single-device open.
 * Steps that leave for a settings screen resume in onActivityResult. SDK results come back through
 * managerCallback, which posts them to UiHandler so that showOpenResult runs on the main thread.
 */
package com.calletor.solaiot.module.door;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.door.DoorDeviceAdapter;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.bean.door.DoorBean;
import com.calletor.solaiot.bean.door.DoorDeviceBean;
import com.calletor.solaiot.databinding.FragmentDoorBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.module.homepage.electric.add.camera.qr_code_add.EnlargeQrCodeActivity;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.jakewharton.rxbinding2.view.RxView;
import com.king.zxing.util.CodeUtils;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DoorFragment extends BaseMvpFragment<DoorContract.View, DoorContract.Presenter> implements DoorContract.View {
    public FragmentDoorBinding binding;
    /**
     * Request codes for the screens this fragment starts for a result; onActivityResult tells the
     * returns apart by these distinct values (16, 32, 48).
     */
    public static final int REQUEST_GPS_SETTINGS = 16;
    public static final int REQUEST_APP_SETTINGS = 16 * 2;
    public static final int REQUEST_BLUETOOTH_ENABLE  = 16 * 3;
    /**
     * Handler message id for an SDK open result; the result code travels in the message bundle
     * under "result".
     */
    public static final int MSG_OPEN_RESULT = 68;
    /**
     * Latest explanation popup, created only when a permission is missing and null until then;
     * PermissionCallback dismisses it once the request ends.
     */
    public PermissionDescriptionDialog permissionDialog;
    public UiHandler uiHandler;
    /**
     * Selected tab: "1" remote open, "2" Bluetooth open, "3" door video; it is restored from
     * AppCacheUtils in initData and saved on every tab click.
     */
    public String currentFunction = "1";
    public DoorDeviceAdapter deviceAdapter;
    public DoorBean doorBean;
    /**
     * Device tapped on the Bluetooth tab, read by openBluetoothDoor only after the permission, GPS
     * and Bluetooth checks finish.
     */
    public DoorDeviceBean selectedDevice;
    /**
     * True while an SDK open is in flight; both open methods refuse to start another, and the flag
     * is cleared when the start call fails or when showOpenResult handles the callback.
     */
    public boolean operating = false;
    /**
     * 1：一键开门
     * 2：蓝牙开门
     * -1：清空状态，无操作
     */
    public int pendingOpenMode  = -1;
    /**
     * Handles SDK results on the looper it is built with, which is the main looper in initView.
     * The weak reference keeps a pending message from holding the fragment, and results that
     * arrive after the fragment is gone or detached are dropped.
     */
    public static class UiHandler extends Handler {
        public final WeakReference<DoorFragment> fragmentRef;

        public UiHandler(Looper looper, DoorFragment fragment) {
            super(looper);
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            DoorFragment fragment = fragmentRef.get();
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            switch (msg.what) {
                case MSG_OPEN_RESULT:
                    fragment.showOpenResult(msg.getData());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Used by PermissionCallback to dismiss the explanation popup after a request ends.
     */
    public static PermissionDescriptionDialog getPermissionDialog(DoorFragment fragment) {
        return fragment.permissionDialog;
    }

    /**
     * Used by PermissionCallback to continue the open flow at the GPS check after a full grant.
     */
    public static void proceedAfterPermission(DoorFragment fragment) {
        fragment.checkLocationService();
    }

    @Override
    public DoorContract.View createView() {
        return this;
    }

    /**
     * Called when a detail request ends, so the pull-to-refresh indicator stops whether or not
     * data arrived.
     */
    @Override
    public void getDoorDetailFinish() {
        binding.refresh.finishRefresh();
    }

    @Override
    public void getDoorDetailSuccess(DoorBean doorBean) {
        // Replaces the cached record; initUI then redraws the QR code, tab colours and list from
        // it.
        this.doorBean = doorBean;
        initUI();
    }

    @Override
    public void initData() {
        // Restores the last tab before initUI uses it to colour the tabs and fill the list.
        currentFunction = AppCacheUtils.getInstance().getDoorDeviceCurrentFunction();
    }

    @Override
    public void initListener() {
        setupRefresh();               //刷新
        setupQrToggle();              //二维码展开收起
        setupQrCodeClick();           //二维码放大
        setupOneClickOpen();          //一键开门
        setupSearch();                //搜索设备
        setupRemoteTab();             //远程开门
        setupBluetoothTab();          //蓝牙开门
        setupVideoTab();              //门口机视屏对讲
        setupItemClick();             //单项点击监听
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void initStatusView() {
        // The status view wraps the refresh layout; retry reloads with the same false flag that
        // pull-to-refresh uses.
        multipleStatusView = MultipleStatusView.attach(binding.refresh);
        if (null != multipleStatusView)
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                presenter.getDoorDetail(MyApplication.getInstance().getPhoneNumber(),
                        false);
            });
    }

    @Override
    public void initView() {
        uiHandler = new UiHandler(Looper.getMainLooper(), this);
        deviceAdapter = new DoorDeviceAdapter(R.layout.adapter_door_device);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerViewDoorDevice.setAdapter(deviceAdapter);
        binding.recyclerViewDoorDevice.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void loadData() {
        // The first load passes true and also asks for the cloud detail; refresh and retry pass
        // false and skip the cloud call.
        showLoadingView();
        presenter.getDoorDetail(MyApplication.getInstance().getPhoneNumber(), true);
        presenter.getDoorDetailByCloud(MyApplication.getInstance().getPhoneNumber());
    }

    @Override
    public View setLayoutView() {
        binding = FragmentDoorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public DoorContract.Presenter createPresenter() {
        return new DoorPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_APP_SETTINGS) {
            /*返回检查权限是否打开*/
            checkLocationPermission();
        } else if (requestCode == REQUEST_GPS_SETTINGS) {
            /*返回检查GPS是否打开*/
            checkLocationService();
        } else if (requestCode == REQUEST_BLUETOOTH_ENABLE) {
            // Declining the system Bluetooth prompt ends the flow with a toast; any other result
            // goes straight to dispatchOpen without checking the adapter again.
            if (resultCode == Activity.RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                dispatchOpen();
            }
        }
    }

    /**
     * Last check before opening: a missing adapter stops with a toast, a disabled one starts the
     * system enable prompt whose answer resumes in onActivityResult, and an enabled one opens at
     * once.
     */
    @SuppressLint("MissingPermission")
    private void checkBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        if (!adapter.isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, REQUEST_BLUETOOTH_ENABLE);
            return;
        }
        dispatchOpen();
    }

    /**
     * 检查GPS是否打开
     */
    private void checkLocationService() {
        // GPS is checked only above Android 9, and older systems go straight to the Bluetooth
        // check. Cancelling the dialog just closes it, so no door opens; choosing settings resumes
        // here on return and shows the dialog again if GPS is still off.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            //判断GPS是否正常启动
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                CommonDialog commonDialog = new CommonDialog(context);
                commonDialog.setTitle(getString(R.string.reminder));
                commonDialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                commonDialog.setConfirmStr(getString(R.string.set_up));
                commonDialog.setCancelListener(commonDialog::dismiss);
                commonDialog.setConfirmListener(() -> {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQUEST_GPS_SETTINGS);
                });
                new XPopup.Builder(context).asCustom(commonDialog).show();
            } else {
                checkBluetooth();
            }
        } else {
            checkBluetooth();
        }
    }

    /**
     * 检查扫描蓝牙权限
     */
    private void checkLocationPermission() {
        // Fine location is requested on every version; Android 12 and later also need the
        // Bluetooth scan and connect permissions.
        List<String> permissionList = new ArrayList<>();
        /*扫描蓝牙权限*/
        permissionList.add(Permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add(Permission.BLUETOOTH_SCAN);
            permissionList.add(Permission.BLUETOOTH_CONNECT);
        }
        // The explanation popup appears only when something is missing, but both branches make the
        // request, so the flow continues through PermissionCallback either way.
        if (!XXPermissions.isGranted(context, permissionList)) {
            permissionDialog = new PermissionDescriptionDialog(context);
            permissionDialog.setContent(getString(R.string.permission_description_1));
            new XPopup.Builder(context)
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

    private void requestPermissions() {
        // Builds the same permission list as checkLocationPermission, so the two must stay in
        // step.
        List<String> permissionList = new ArrayList<>();
        /*扫描蓝牙权限*/
        permissionList.add(Permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add(Permission.BLUETOOTH_SCAN);
            permissionList.add(Permission.BLUETOOTH_CONNECT);
        }
        XXPermissions.with(this).permission(permissionList)
                .request(new PermissionCallback(this));
    }

    public final void setupQrCodeClick(){
        RxView.clicks(binding.imageQrCode)
                .subscribe(unit -> {
                    // Before data loads the tap does nothing; the raw QR content, not the bitmap,
                    // is passed to the enlarge screen.
                    if (doorBean != null) {
                        Intent intent = new Intent(context, EnlargeQrCodeActivity.class);
                        intent.putExtra("qr_code_info", doorBean.getQrCode());
                        startActivity(intent);
                    }
                });
    }

private void initUI() {
        // 生成二维码
        if (doorBean != null) {
            generateQrCode();
            // Tab colours and the list both follow the restored tab, so a saved "3" shows an empty
            // list.
            updateTabColors(currentFunction);
            updateDeviceList(currentFunction,doorBean.getDoorDeviceBeanList());
        }
    }

    public final void generateQrCode() {
        // The 250dp QR bitmap is encoded on an IO thread and set on the main thread, and doorBean
        // is read on the IO thread when that work runs.
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
                    emitter.onNext(CodeUtils.createQRCode(doorBean.getQrCode(), SizeUtils.dp2px(250)));
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        binding.imageQrCode.setImageBitmap(bitmap);
                    }
                });
    }
    public final void updateDeviceList(String function,List<DoorDeviceBean> list) {

        // Tabs "1" and "2" show the given list and "3" clears it; any other value leaves the
        // adapter as it was. The empty view is reset after every update, so an empty or null list
        // shows the placeholder.
        switch (function) {
            case "1":
            case "2":
                deviceAdapter.setList(list);
                break;
            case "3":
                deviceAdapter.setList(null);
                break;
        }

        deviceAdapter.setEmptyView(R.layout.view_adapter_empty_data);
    }
    public final void openDoorByScan() {
        // Refuses while another open is in flight or before detail data has loaded.
        if(operating){
            showToastShort(context.getString(R.string.in_operation));
            return;
        }
        if(doorBean == null){
            showToastShort(context.getString(R.string.lack_data));
            return;
        }
        showLoading(getString(R.string.opening_the_door));
        ArrayList<LibDevModel> gatewayList  = new ArrayList<>();
        // Every device of the door record goes to the SDK, not only those left by the search
        // filter; each gets keyType 2, as on the Bluetooth path.
        for (DoorDeviceBean doorDeviceBean: doorBean.getDoorDeviceBeanList()) {
            LibDevModel gateway = new LibDevModel();
            gateway.devMac = doorDeviceBean.getDevMac();
            gateway.devType = doorDeviceBean.getDeviceModelValue();
            gateway.eKey = doorDeviceBean.getAppKey();
            gateway.devSn = doorDeviceBean.getDevSn();
            gateway.keyType = 2;
            gatewayList.add(gateway);
        }

        // operating is set before the call so the guard holds while the SDK works. A non-zero
        // return is treated as a failed start, and loading and the flag are reset here; for
        // example, a return of 3 shows the failure text followed by 3.
        operating = true;
        int result = LibDevModel.scanAndOpenDoor(context,
                gatewayList,
                5000,
                managerCallback);
        if (result != 0) {
            hideLoading();
            operating = false;
            showToastShort(getString(R.string.operator_fail) + result);
        }
    }

    /**
     * Shared by both SDK open calls. Only the int code is forwarded, not the SDK bundle, and
     * posting through uiHandler moves handling onto the main looper whatever thread calls
     * setResult.
     */
    public final LibInterface.ManagerCallback managerCallback = new LibInterface.ManagerCallback() {
        @Override
        public void setResult(int i, Bundle bundle) {
            Message msg1 = uiHandler.obtainMessage();
            msg1.what = MSG_OPEN_RESULT;
            Bundle data = new Bundle();
            data.putInt("result", i);
            msg1.setData(data);
            msg1.sendToTarget();
        }
    };

    public final void setupOneClickOpen(){
        RxView.clicks(binding.btnOneClickDoorOpen)
                .subscribe(unit -> {
                    // The mode is recorded before the permission chain starts because dispatchOpen
                    // reads it only at the end of that chain.
                    pendingOpenMode = 1;
                    checkLocationPermission();
                });
    }

    public final void dispatchOpen() {
        // Only modes 1 and 2 open anything; -1 does nothing.
        if (pendingOpenMode  == 1) {
            openDoorByScan();
        } else if (pendingOpenMode  == 2) {
            openBluetoothDoor();
        }
    }

    public final void setupQrToggle() {
        RxView.clicks(binding.layoutQrCodeOpenDoor)
                .subscribe(unit -> {
                    // Flips the QR panel between visible and gone, with the arrow pointing up
                    // while the panel is shown.
                    int visibility = binding.layoutQrCode.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                    binding.layoutQrCode.setVisibility(visibility);
                    binding.imageArrow.setImageResource(visibility == View.VISIBLE ? R.drawable.ic_up_arrow_blue : R.drawable.ic_down_arrow_blue);
                });
    }
    public final void openBluetoothDoor(){
        if(operating){
            showToastShort(context.getString(R.string.in_operation));
            return;
        }
        // Needs a device chosen on the Bluetooth tab as well as the door record.
        if(doorBean == null || selectedDevice == null){
            showToastShort(context.getString(R.string.lack_data));
            return;
        }
        showLoading(getString(R.string.opening_the_door));
        LibDevModel gateWay = new LibDevModel();
        gateWay.devMac = selectedDevice.getDevMac();
        gateWay.devType = selectedDevice.getDeviceModelValue();
        gateWay.eKey = selectedDevice.getAppKey();
        gateWay.devSn = selectedDevice.getDevSn();
        gateWay.keyType = 2;
        // Failure handling matches the scan path: a non-zero start flag resets loading and
        // operating, and a successful start finishes in showOpenResult.
        operating = true;
        // 通过SDK发起蓝牙开门
        int flag = LibDevModel.openDoor(context, gateWay, managerCallback);
        if (flag != 0) {
            hideLoading();
            operating = false;
            showToastShort(getString(R.string.operator_fail) + flag);
        }
    }


    /**
     * Ends the in-flight state for both open paths, then maps the code: 0 shows success, 48 and
     * -119 have their own messages, and anything else shows the unknown-error text with the code
     * appended, so 5 gives that text plus 5.
     */
    public final void showOpenResult(Bundle data){
        hideLoading();
        operating = false;
        int result = data.getInt("result");
        if(result == 0 ){
            showToastShort(getString(R.string.operator_success));
        }else if(result == 48){
            showToastShort(getString(R.string.tt_lock_error_1043));
        }else if(result == -119){
            showToastShort(getString(R.string.one_click_door_opening_did_not_scan_any_devices));
        }else {
            showToastShort(getString(R.string.unknown_error) + result);
        }
    }

    public final void remoteOpenDoor(DoorDeviceBean deviceBean){
        // Remote open goes through the presenter with the device serial, the user's phone and the
        // record's floor. It is reached only from tab "1" items, which come from doorBean, so
        // doorBean is set here.
        presenter.remoteOpenDoor(deviceBean.getDevSn(),
                MyApplication.getInstance().getPhoneNumber(),
                doorBean.getFloor());
    }

    public final void updateTabColors(String currentFunction) {
        // The selected tab gets blue text and a blue underline, the others grey text and a
        // transparent underline; an unknown value leaves all three unselected.
        binding.tvRemoteDoorOpen.setTextColor(currentFunction.equals("1") ? ContextCompat.getColor(context,R.color.color_0099ff)
                : ContextCompat.getColor(context, R.color.color_333333));
        binding.viewRemoteDoorOpen.setBackgroundColor(currentFunction.equals("1") ? ContextCompat.getColor(context,R.color.color_0099ff)
                : ContextCompat.getColor(context,R.color.transparent));
        binding.tvBluetoothDoorOpen.setTextColor(currentFunction.equals("2") ? ContextCompat.getColor(context, R.color.color_0099ff)
                : ContextCompat.getColor(context, R.color.color_333333));
        binding.viewBluetoothDoorOpen.setBackgroundColor(currentFunction.equals("2") ? ContextCompat.getColor(context, R.color.color_0099ff)
                : ContextCompat.getColor(context,R.color.transparent));
        binding.tvDoorVideo.setTextColor(currentFunction.equals("3") ? ContextCompat.getColor(context, R.color.color_0099ff)
                : ContextCompat.getColor(context, R.color.color_333333));
        binding.viewDoorVideo.setBackgroundColor(currentFunction.equals("3") ? ContextCompat.getColor(context, R.color.color_0099ff)
                : ContextCompat.getColor(context,R.color.transparent));
    }

    private void setupRefresh() {
        binding.refresh.setOnRefreshListener(refreshLayout -> presenter.getDoorDetail(
                MyApplication.getInstance().getPhoneNumber(), false));
    }

    public final void setupSearch(){
        binding.editDeviceSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters the full device list by a case-sensitive substring match on the name, so
                // empty text restores the whole list; without data, typing changes nothing.
                if(doorBean != null){
                    List<DoorDeviceBean> originalData = doorBean.getDoorDeviceBeanList();
                    List<DoorDeviceBean> filteredData = new ArrayList<>();
                    for (DoorDeviceBean device : originalData) {
                        if (device.getDevName().contains(s.toString())) {
                            filteredData.add(device);
                        }
                    }
                    updateDeviceList(currentFunction,filteredData);
                }
            }
        });
    }
    public final void setupRemoteTab(){
        RxView.clicks(binding.layoutRemoteDoorOpen)
                .subscribe(unit -> {
                        // Saves the choice, recolours the tabs, reloads the full list, then clears
                        // the search. Clearing fires afterTextChanged, which reloads the full list
                        // once more when data exists.
                        currentFunction = "1";
                        AppCacheUtils.getInstance().setDoorDeviceCurrentFunction(currentFunction);
                        updateTabColors(currentFunction);
                        updateDeviceList(currentFunction,doorBean == null ? null : doorBean.getDoorDeviceBeanList());
                        binding.editDeviceSearch.setText("");
                });
    }
    public final void setupBluetoothTab(){
        RxView.clicks(binding.layoutBluetoothDoorOpen)
                .subscribe(unit -> {
                        // Same steps as the remote tab, with function "2".
                        currentFunction = "2";
                        AppCacheUtils.getInstance().setDoorDeviceCurrentFunction(currentFunction);
                        updateTabColors(currentFunction);
                        updateDeviceList(currentFunction,doorBean == null ? null : doorBean.getDoorDeviceBeanList());
                        binding.editDeviceSearch.setText("");
                });
    }
    public final void setupVideoTab(){
        RxView.clicks(binding.layoutDoorVideo)
                .subscribe(unit -> {
                        // Same steps with function "3", which empties the list, so no device
                        // clicks can happen on this tab.
                        currentFunction = "3";
                        AppCacheUtils.getInstance().setDoorDeviceCurrentFunction(currentFunction);
                        updateTabColors(currentFunction);
                        updateDeviceList(currentFunction,doorBean == null ? null : doorBean.getDoorDeviceBeanList());
                        binding.editDeviceSearch.setText("");
                });
    }
    public final void setupItemClick() {
        deviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, which may be a filtered list.
            DoorDeviceBean deviceBean = deviceAdapter.getData().get(position);
            if(currentFunction.equals("1")){
                remoteOpenDoor(deviceBean);
            }else if(currentFunction.equals("2")){
                // Bluetooth items only start the permission chain, and the open itself happens
                // later in dispatchOpen; items on tab "3" are ignored.
                pendingOpenMode = 2;
                selectedDevice = deviceBean;
                checkLocationPermission();
            }
        });
    }
}
