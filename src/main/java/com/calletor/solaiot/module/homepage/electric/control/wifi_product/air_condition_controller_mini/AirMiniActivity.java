/*
 * Shows one air-conditioner controller's list of remote-control entries, lets the user open,
 * rename or delete each one, and opens the settings and timing screens. List loads go through the
 * presenter, which reports back through the getListAirElectric callbacks, the delete success
 * callback and the modify success callback. EventBus events keep the list and the title in step
 * with other screens. When the controller is flagged offline, a repair chain checks permissions,
 * GPS and Bluetooth, then scans for a matching BLE device for four seconds and opens the network
 * setup screen. onActivityResult re-enters that chain after each system settings screen returns.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini;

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
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.air_condition_controller_mini.AirMiniListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirMiniBinding;
import com.calletor.solaiot.dialog.base.AirConditionControllerOffLineDialog;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.dialog.electric.ElectricOperateDialog;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerEvent;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.air_condition_controller.ModifyAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.air_condition_controller.RefreshAirConditionControllerEvent;
import com.calletor.solaiot.module.homepage.electric.add.air_condition_controller.AirConditionControllerSetNetworkActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini.single_control.AirMiniSingleControlActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini.timing.AirMiniTimingListActivity;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini.AirMiniSetActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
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
 * Acts as its own MVP view: createView returns this, so every presenter callback lands on this
 * activity's methods.
 */
public class AirMiniActivity extends BaseMvpActivity<AirMiniContract.View, AirMiniContract.Presenter> implements AirMiniContract.View{

    /**
     * The three beans come only from the launching intent; the other callbacks dereference them,
     * so they need initData to have run first.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * Replaced in place by modifyElectricName when a matching ElectricBean arrives on the bus.
     */
    public ElectricBean electricBean;
    public ActivityAirMiniBinding binding;
    public AirMiniListAdapter adapter;
    public PermissionDescriptionDialog permissionDialog;
    /**
     * Each request code is matched in onActivityResult to decide which step of the repair chain to
     * resume.
     */
    public static final int REQUEST_CODE_SETUP = 4;
    public static final int REQUEST_CODE_LOCATION_SETTINGS = 16;
    public static final int REQUEST_CODE_APP_SETTINGS = 32;
    public static final int REQUEST_CODE_ENABLE_BLUETOOTH = 48;
    /**
     * Set by the scan timer to the first scanned device whose name matches this controller, or
     * left null when none matches.
     */
    public BluetoothDevice device;
    /**
     * Keyed by device address, so repeated advertisements from one device collapse into a single
     * entry holding the latest result; cleared at the start of each scan.
     */
    public Map<String,ScanResult> scanResultMap;
    /**
     * A snapshot of the map's values, rebuilt each time the scan timer fires.
     */
    public List<ScanResult> scanResultList;
    /**
     * Holds the scan timer subscription so onDestroy can cancel a timer that has not fired yet.
     */
    public CompositeDisposable disposables;

    @Override
    public AirMiniContract.View createView() {
        // Returning this lets the presenter call back into the activity directly.
        return this;
    }

    @Override
    public AirMiniContract.Presenter createPresenter() {
        return new AirMiniPresenter();
    }

    @Override
    public View setLayoutView() {
        // The binding is kept in a field because nearly every other method reaches views through
        // it.
        binding = ActivityAirMiniBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These extra keys match the ones this screen itself puts on intents for the settings and
        // timing screens.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        setSettingClickListener();
        setRefreshListener();
        setItemClickListener();
        setItemLongClickListener();
        setTimingClickListener();
    }

    @Override
    public void initStatusView() {
        // attach can return null, and in that case no retry listener is installed.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView == null) {
            return;
        }
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                // Retry repeats the same request as loadData, with the loading view shown again
                // first.
                presenter.getListAirElectric(accountFamilyBean.getAppFamilyId(),electricBean.getAppElectricId(),electricBean.getElectricId());
            }
        });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // modifyElectricName rewrites this title later if the controller is renamed elsewhere.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; every @Subscribe method below depends on
        // this registration.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        // Both collections are created here, before any scan can start, because the scan callback
        // and the timer write into them.
        scanResultList = new ArrayList<>();
        scanResultMap = new HashMap<>();
        adapter = new AirMiniListAdapter(R.layout.adapter_air_mini_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirMiniList.setLayoutManager(linearLayoutManager);
        binding.recyclerViewAirMiniList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The offline dialog is raised before the list request, so a controller with isFailed
        // equal to 1 offers repair while its remotes still load.
        showOfflineDialog();
        showLoadingView();
        presenter.getListAirElectric(accountFamilyBean.getAppFamilyId(),electricBean.getAppElectricId(),electricBean.getElectricId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionController(DeleteAirConditionControllerEvent deleteAirConditionControllerEvent){
        // Closes this screen when the controller it shows was deleted somewhere else.
        if (electricBean.getElectricId().equals(deleteAirConditionControllerEvent.getMasterDeviceId())){
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionControllerRemote(DeleteAirConditionControllerRemoteEvent deleteAirConditionControllerRemoteEvent){
        List<AirConditionRemoteControlBean> data = adapter.getData();
        if (data.size()==0){
            return;
        }
        // Removes only the first row whose electric id equals the event's remote id; the break
        // stops further matching.
        for (int i = 0; i < data.size(); i++) {
            AirConditionRemoteControlBean airConditionRemoteControlBean = data.get(i);
            if (deleteAirConditionControllerRemoteEvent.getRemoteId().equals(airConditionRemoteControlBean.getElectricId())){
                adapter.removeAt(i);
                break;
            }
        }
    }

    @Override
    public void deleteAirElectricSuccess(int position) {
        // Builds the event before removing the row, because position indexes the list as it was
        // before removeAt.
        DeleteAirConditionControllerRemoteEvent deleteAirConditionControllerRemoteEvent = new DeleteAirConditionControllerRemoteEvent();
        deleteAirConditionControllerRemoteEvent.setMasterDeviceId(electricBean.getElectricId());
        AirConditionRemoteControlBean item = adapter.getData().get(position);
        deleteAirConditionControllerRemoteEvent.setRemoteId(item.getElectricId());
        adapter.removeAt(position);
        // This activity is subscribed to the same event, so it also receives its own post; by then
        // the row is gone, so that handler removes only another row that carries the same id, if
        // one exists.
        EventBus.getDefault().post(deleteAirConditionControllerRemoteEvent);
    }

    @Override
    public void getListAirElectricEmpty() {
        // The empty view is set before the list is cleared, so the adapter shows the placeholder
        // instead of a blank list.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
        adapter.setList(null);
    }

    @Override
    public void getListAirElectricFinish() {
        // Stops the pull-to-refresh animation started from setRefreshListener.
        binding.refresh.finishRefresh();
    }

    @Override
    public void getListAirElectricSuccess(List<AirConditionRemoteControlBean> list) {
        adapter.setList(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyAirConditionControllerRemote(ModifyAirConditionControllerRemoteEvent modifyAirConditionControllerRemoteEvent){
        List<AirConditionRemoteControlBean> data = adapter.getData();
        if (data.size()==0){
            return;
        }
        // Renames the first row whose electric id matches the event. An event posted by
        // modifyAirElectricSuccess comes back here too, and just writes the same name again.
        for (int i = 0; i < data.size(); i++) {
            AirConditionRemoteControlBean airConditionRemoteControlBean = data.get(i);
            if (modifyAirConditionControllerRemoteEvent.getRemoteId().equals(airConditionRemoteControlBean.getElectricId())){
                adapter.getData().get(i).setElectricName(modifyAirConditionControllerRemoteEvent.getRemoteName());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void modifyAirElectricSuccess(String name, int position) {
        // position is the index captured when the long-click dialog opened, so it relies on the
        // list not changing while the rename request is pending.
        adapter.getData().get(position).setElectricName(name);
        adapter.notifyItemChanged(position);

        ModifyAirConditionControllerRemoteEvent modifyAirConditionControllerRemoteEvent = new ModifyAirConditionControllerRemoteEvent();
        modifyAirConditionControllerRemoteEvent.setMasterDeviceId(electricBean.getElectricId());
        modifyAirConditionControllerRemoteEvent.setRemoteId(adapter.getData().get(position).getElectricId());
        modifyAirConditionControllerRemoteEvent.setRemoteName(name);
        EventBus.getDefault().post(modifyAirConditionControllerRemoteEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean){
        // Any ElectricBean posted on the bus reaches this method, but only one with the same app
        // electric id replaces the held bean and the title.
        if(this.electricBean.getAppElectricId() == electricBean.getAppElectricId()){
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from app settings re-checks permissions, returning from location settings
        // re-checks GPS, and the Bluetooth prompt either starts the scan or shows a toast when
        // cancelled.
        if (requestCode == REQUEST_CODE_APP_SETTINGS){
            checkPermissions();
        } else if (requestCode == REQUEST_CODE_LOCATION_SETTINGS){
            checkGpsEnabled();
        }else if (requestCode == REQUEST_CODE_ENABLE_BLUETOOTH){
            if(resultCode == RESULT_CANCELED){
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            }else{
                startScan2();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any running scan and disposes the pending timer, so its callback cannot open
        // dialogs or screens after the activity is destroyed.
        EventBus.getDefault().unregister(this);
        stopBleScan();
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAirConditionController(RefreshAirConditionControllerEvent refreshAirConditionControllerEvent){
        // Reloads the list without showing the loading view.
        presenter.getListAirElectric(accountFamilyBean.getAppFamilyId(),electricBean.getAppElectricId(),electricBean.getElectricId());
    }

    private void setSettingClickListener() {
        // throttleFirst ignores further taps within one second, so a quick double tap opens only
        // one settings screen.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirMiniActivity.this, AirMiniSetActivity.class);
                        intent.putExtra("account_family_bean",accountFamilyBean);
                        intent.putExtra("room_bean",roomBean);
                        intent.putExtra("electric_bean",electricBean);
                        startActivity(intent);
                    }
                });
    }

    private void setRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh repeats the list request, and getListAirElectricFinish ends the
                // animation.
                presenter.getListAirElectric(accountFamilyBean.getAppFamilyId(),electricBean.getAppElectricId(),electricBean.getElectricId());
            }
        });
    }

    /**
     * 遥控点击事件
     */
    private void setItemClickListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(AirMiniActivity.this, AirMiniSingleControlActivity.class);
                intent.putExtra("account_family_bean",accountFamilyBean);
                intent.putExtra("room_bean",roomBean);
                // The cast selects the Parcelable overload of putExtra for the tapped remote
                // entry.
                intent.putExtra("air_condition_remote_control_bean",(Parcelable) AirMiniActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * 定时点击事件
     */
    private void setTimingClickListener() {
        RxView.clicks(binding.layoutTiming)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirMiniActivity.this, AirMiniTimingListActivity.class);
                        intent.putExtra("account_family_bean",accountFamilyBean);
                        intent.putExtra("room_bean",roomBean);
                        intent.putExtra("electric_bean",electricBean);
                        // Passes the whole current list of remote entries along with the
                        // controller bean.
                        intent.putParcelableArrayListExtra("AirConditionRemoteControlBeanList", (ArrayList<? extends Parcelable>) adapter.getData());
                        startActivity(intent);
                    }
                });
    }

    private void setItemLongClickListener() {
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ElectricOperateDialog electricOperateDialog = new ElectricOperateDialog(AirMiniActivity.this);
                electricOperateDialog.setLayoutSortGone(false);
                electricOperateDialog.setLayoutMoveGone(false);
                electricOperateDialog.setLayoutCollectionGone(false);
                // Only delete and rename get listeners; each lambda captures the long-pressed
                // position.
                electricOperateDialog.setElectricDeleteListener(() -> deleteItem(position));
                electricOperateDialog.setElectricRenameListener(() -> renameItem(position));
                new XPopup.Builder(AirMiniActivity.this)
                        .asCustom(electricOperateDialog)
                        .show();
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    private void deleteItem(int position){
        // The item is read when the dialog opens, and confirm sends its app electric id along with
        // the position.
        AirConditionRemoteControlBean item = adapter.getData().get(position);
        CommonDeleteDialog deleteDialog = new CommonDeleteDialog(this);
        deleteDialog.setContent(item.getElectricName());
        deleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // The controller's electric id is passed as the master id, and success returns
                // through deleteAirElectricSuccess with the same position.
                presenter.deleteAirElectric(accountFamilyBean.getAppFamilyId(),accountFamilyBean.getAppFloorId(),
                        roomBean.getAppRoomId(),item.getAppElectricId(),electricBean.getElectricId(),position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(deleteDialog)
                .show();
    }

    private void renameItem(int position){
        AirConditionRemoteControlBean item = adapter.getData().get(position);
        CommonEditDialog commonEditDialog = new CommonEditDialog(this);
        commonEditDialog.setTitle(getString(R.string.modify_name));
        commonEditDialog.setEditContent(item.getElectricName());
        commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
            @Override
            public void confirm(String content) {
                // content is the edited text, and success returns through modifyAirElectricSuccess
                // with that name and position.
                presenter.modifyAirElectric(accountFamilyBean.getAppFamilyId(),accountFamilyBean.getAppFloorId(),
                        roomBean.getAppRoomId(),item.getAppElectricId(),content,electricBean.getElectricId(),position);
            }
        });
        new XPopup.Builder(this)
                .asCustom(commonEditDialog)
                .show();
    }

    private void checkPermissions() {
        // Fine location is always requested; on Android 12 (API 31) and later, BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT are added. requestPermissions builds the same list.
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }
        // Both branches call requestPermissions; the only difference is that the explanation popup
        // is shown first when something is missing.
        if (!XXPermissions.isGranted(this, permissions)) {
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_1));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();
            requestPermissions();
        }else{
            requestPermissions();
        }
    }

    private void requestPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // The chain moves on to the GPS check only when every permission is
                        // granted; a partial grant shows a toast and stops there.
                        if (allGranted) {
                            checkGpsEnabled();
                        }else{
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        // The explanation popup is dismissed in both outcomes, because it was only
                        // shown alongside the system request.
                        if(permissionDialog != null){
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        CommonDialog commonDialog = new CommonDialog(AirMiniActivity.this);
                        commonDialog.setTitle(getString(R.string.reminder));
                        commonDialog.setContent(getString(R.string.network_need_position_jurisdiction));
                        commonDialog.setConfirmStr(getString(R.string.set_up));
                        // Cancelling this dialog closes the whole activity, not just the dialog.
                        commonDialog.setCancelListener(AirMiniActivity.this::finish);
                        commonDialog.setConfirmListener(() -> {
                            //跳转到系统界面的设置页面
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            // When the user returns from app settings, onActivityResult runs
                            // checkPermissions again.
                            startActivityForResult(intent,REQUEST_CODE_APP_SETTINGS);
                        });
                        new XPopup.Builder(AirMiniActivity.this)
                                .asCustom(commonDialog)
                                .show();

                        if(permissionDialog != null){
                            permissionDialog.dismiss();
                        }
                    }
                });
    }

    private void checkGpsEnabled() {
        // The GPS check applies only above API 28; on older versions the chain goes straight to
        // Bluetooth.
        if (android.os.Build.VERSION.SDK_INT > 28){
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                CommonDialog commonDialog = new CommonDialog(AirMiniActivity.this);
                commonDialog.setTitle(getString(R.string.reminder));
                commonDialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                commonDialog.setConfirmStr(getString(R.string.set_up));
                commonDialog.setCancelListener(AirMiniActivity.this::finish);
                // Confirm opens location settings, and their return re-runs checkGpsEnabled
                // through onActivityResult.
                commonDialog.setConfirmListener(() -> startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS),REQUEST_CODE_LOCATION_SETTINGS));
                new XPopup.Builder(AirMiniActivity.this)
                        .asCustom(commonDialog)
                        .show();
            }else{
                checkBluetoothEnabled();
            }
        }else {
            checkBluetoothEnabled();
        }
    }

    @SuppressLint("MissingPermission")
    private void checkBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter means the device has no Bluetooth, so the chain ends with a toast.
        if (bluetoothAdapter == null){
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
        }else{
            if (bluetoothAdapter.isEnabled()){
                startScan2();
            }else{
                // The system enable prompt's result is handled in onActivityResult under
                // REQUEST_CODE_ENABLE_BLUETOOTH.
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_CODE_ENABLE_BLUETOOTH);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void startScan2() {
        // The loading popup stays up for the whole scan and is hidden when the timer fires.
        showLoading(getString(R.string.search_bluetooth));
        // Clearing the map stops devices from an earlier scan from matching this one.
        scanResultMap.clear();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        // No filters are given, so every advertisement is reported, and scanCallback keeps only
        // names starting with SLV1.
        bluetoothLeScanner.startScan(null, scanSettings, scanCallback);
        // The scan runs for a fixed four seconds; the timer then stops it and evaluates the
        // results on the main thread.
        Disposable disposable = Observable.timer(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        stopBleScan();
                        List<ScanResult> collect = new ArrayList<>(scanResultMap.values());
                        scanResultList.clear();
                        scanResultList.addAll(collect);
                        // The expected name is SLV1, an underscore, then this controller's
                        // electric id; for example, id 123 gives SLV1_123.
                        String bleName = "SLV1"+"_"+electricBean.getElectricId();
                        // Reset first, so a device matched by an earlier scan is not reused.
                        AirMiniActivity.this.device = null;
                        for (ScanResult scanResult : scanResultList) {
                            BluetoothDevice device = scanResult.getDevice();
                            if (device.getName().equals(bleName)){
                                AirMiniActivity.this.device = device;
                                break;
                            }
                        }
                        // The loop variable is out of scope here, so device refers to the field
                        // set by the loop.
                        if (device == null){
                            showConnectFailedDialogs();
                        }else{
                            // 跳转蓝牙配网页
                            Intent intent = new Intent(AirMiniActivity.this, AirConditionControllerSetNetworkActivity.class);
                            intent.putExtra("account_family_bean",accountFamilyBean);
                            intent.putExtra("room_bean",roomBean);
                            intent.putExtra("BluetoothDevice",device);
                            intent.putExtra("airConditionControllerConnectNetwork",2);
                            startActivity(intent);
                        }
                        hideLoading();
                    }
                });
        // Added to disposables so onDestroy can cancel it.
        disposables.add(disposable);
    }

    @SuppressLint("MissingPermission")
    private void stopBleScan() {
        // Both null checks matter because onDestroy calls this even when the device has no
        // Bluetooth adapter or Bluetooth is off, in which case getBluetoothLeScanner returns null.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null){
            BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            if (bluetoothLeScanner != null){
                bluetoothLeScanner.stopScan(scanCallback);
            }
        }
    }

    /**
     * A single final instance is used, because stopScan only stops a scan when given the same
     * callback that startScan was given.
     */
    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            String deviceName = result.getDevice().getName();
            // Devices without a name are skipped, and among the rest only names starting with SLV1
            // are kept; a later result for the same address overwrites the earlier one.
            if (deviceName != null){
                if (deviceName.startsWith("SLV1")){
                    scanResultMap.put(result.getDevice().getAddress(),result);
                }
            }
        }
    };

    private void showConnectFailedDialogs(){
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.failed_to_connect_to_device));
        commonDialog.setContent(getString(R.string.mobile_phone_near_central_air_conditioning_controller));
        commonDialog.setConfirmStr(getString(R.string.retry));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // Retry restarts the whole repair chain from the permission check.
                checkPermissions();
            }
        });
        new XPopup.Builder(this)
                .asCustom(commonDialog)
                .show();
    }

    private void showOfflineDialog(){
        // Integer.parseInt("1") is simply 1, so the dialog appears only when isFailed equals 1;
        // its repair action enters the permission chain.
        if(electricBean.getIsFailed() == Integer.parseInt("1")){
            AirConditionControllerOffLineDialog airConditionControllerOffLineDialog = new AirConditionControllerOffLineDialog(this,R.drawable.ic_air_mini_big,electricBean.getElectricName());
            airConditionControllerOffLineDialog.setOnRepairListener(this::checkPermissions);
            new XPopup.Builder(this)
                    .asCustom(airConditionControllerOffLineDialog)
                    .show();
        }
    }
}
