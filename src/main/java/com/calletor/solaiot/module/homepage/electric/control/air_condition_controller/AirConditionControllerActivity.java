/*
 * Lists the remotes of one air-condition controller device and lets the user open one, rename or
 * delete it, select several for group control, or open the timing and settings screens. Family,
 * room and device beans come from the launching Intent, and every presenter request is built from
 * their ids. Presenter callbacks update the adapter's list, whose positions those requests carry
 * back. EventBus events posted here or by other screens keep the list and title in step. If the
 * device bean is marked failed, a repair chain runs: permissions, location service, Bluetooth on,
 * a four-second BLE scan, then the network setup screen for the matching device.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller;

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
import com.calletor.solaiot.dialog.electric.ElectricOperateDialog;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerEvent;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.air_condition_controller.ModifyAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.air_condition_controller.RefreshAirConditionControllerEvent;
import com.calletor.solaiot.module.homepage.electric.add.air_condition_controller.AirConditionControllerSetNetworkActivity;
import com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.single_control.AirConditionSingleControlActivity;
import com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.timing.AirConditionTimingListActivity;
import com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.total_control.AirConditionTotalControlActivity;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_controller.AirConditionControllerSetActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own MVP view: createView returns this, so the presenter's success, empty and
 * finish callbacks below all land on this instance.
 */
public class AirConditionControllerActivity extends BaseMvpActivity<AirConditionControllerContract.View, AirConditionControllerContract.Presenter>
        implements AirConditionControllerContract.View {

    /**
     * Created in setLayoutView; every view reference in this class goes through it, so it must
     * exist before the toolbar, status view and listener setup read it.
     */
    private ActivityAirConditionControllerBinding binding;

    /**
     * Its data list is the one list of remotes on screen; rename and delete send a position to the
     * presenter, and the success callbacks use that same position to find the row again.
     */
    private AirConditionControllerListAdapter adapter;

    //账号家庭
    public AccountFamilyBean accountFamilyBean;
    //房间
    public RoomBean roomBean;
    //电器
    public ElectricBean electricBean;

    //蓝牙搜索结果
    private List<ScanResult> scanResults;
    //蓝牙搜索结果
    private Map<String, ScanResult> scanResultMap;
    //蓝牙设备
    private BluetoothDevice bluetoothDevice;

    /**
     * Holds the scan timeout subscription so onDestroy can cancel a pending timer; the RxView
     * click subscriptions are not added to it.
     */
    private CompositeDisposable disposables;
    /**
     * Request codes let onActivityResult tell which screen returned: app settings re-checks
     * permissions, location settings re-checks the location service, and the Bluetooth enable
     * prompt starts the scan unless it was cancelled.
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 0x0010;
    private static final int REQUEST_CODE_APP_SETTINGS = 0x0020;
    private static final int REQUEST_CODE_ENABLE_BLUETOOTH = 0x0030;

    /**
     * Kept as a field so both permission callbacks can dismiss the explanation popup once the
     * system request resolves; it stays null until permissions are first found missing.
     */
    private PermissionDescriptionDialog permissionDialog;

    /**
     * Collects BLE advertisements while the scan from startBluetoothScan runs; it only fills
     * scanResultMap, and the timer in that method reads the map after the scan is stopped.
     */
    private final ScanCallback scanCallback = new ScanCallback() {

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            //过滤掉空名称的蓝牙设备，以SLV1开头的蓝牙设备
            String deviceName = result.getDevice().getName();
            // Dropping null names here means every device later read back from the map has a
            // non-null name, which the exact-name comparison after the scan relies on.
            if (deviceName == null || !deviceName.startsWith("SLV1"))
                return;
            // Keyed by MAC address, so repeated advertisements from one device replace the earlier
            // result instead of adding duplicates; a device seen ten times in four seconds leaves
            // one entry.
            scanResultMap.put(result.getDevice().getAddress(), result);
        }
    };

    /**
     * Attaches the multi-state view to the content layout; its retry button reissues the same list
     * request that loadData makes.
     */
    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loading state is shown first so a retry gives feedback before the
                    // presenter answers.
                    showLoadingView();
                    presenter.getListAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(),
                            electricBean.getAppElectricId(), electricBean.getElectricId());
                }
            });
        }
    }

    @Override
    public AirConditionControllerContract.Presenter createPresenter() {
        return new AirConditionControllerPresenter();
    }

    @Override
    public AirConditionControllerContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionControllerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Reads the three beans passed by the previous screen under fixed keys; none is null-checked,
     * so every later method that reads their ids assumes the caller supplied all three.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    /**
     * Only wires listeners; each call reads either the adapter or the binding, so both must
     * already be created when this runs.
     */
    @Override
    public void initListener() {
        //设置
        bindSettingsClick();
        //刷新
        initRefreshListener();
        //item的点击监听
        bindItemClick();
        //item选中状态切换
        bindItemChildClick();
        //item的长按监听
        bindItemLongClick();
        //全部控制
        bindOverallControlClick();
        //底部整体控制
        bindToOverallControlClick();

        //底部定时
        bindTimingClick();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(this::onBackClick);
        // The title starts from the electric bean; modifyElectricName replaces it when an update
        // for this device arrives through EventBus.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        // Registration here is balanced by unregister in onDestroy; without it none of the
        // @Subscribe methods below would be called.
        EventBus.getDefault().register(this);
        disposables = new CompositeDisposable();
        // Both scan containers are created once and reused; startBluetoothScan clears the map and
        // the timer callback clears the list before each search.
        scanResults = new ArrayList<>();
        scanResultMap = new HashMap<>();

        // The adapter starts empty; getListAirElectricSuccess or getListAirElectricEmpty fills it
        // once the presenter answers.
        adapter = new AirConditionControllerListAdapter(R.layout.adapter_air_condition_controller_list);
        binding.recyclerViewAirConditionControllerList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewAirConditionControllerList.setAdapter(adapter);
    }

    /**
     * The failed-device check does not stop the list request; both run on every load, so the
     * offline dialog can appear while the list is loading.
     */
    @Override
    public void loadData() {
        //设备故障时弹窗
        showOfflineDialogIfFailed();

        showLoadingView();
        //获取遥控列表
        presenter.getListAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(),
                electricBean.getAppElectricId(), electricBean.getElectricId());
    }

    /**
     * Pull-to-refresh repeats the same list request without the loading view;
     * getListAirElectricFinish stops the refresh animation when the presenter reports back.
     */
    private void initRefreshListener() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getListAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(),
                        electricBean.getAppElectricId(), electricBean.getElectricId());
            }
        });
    }

    private void bindSettingsClick() {
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // opens the settings screen once.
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

    private void bindItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //点击每一项，跳转到单项控制界面
                Intent intent = new Intent(AirConditionControllerActivity.this, AirConditionSingleControlActivity.class);
                intent.putExtra("account_family_bean", accountFamilyBean);
                intent.putExtra("room_bean", roomBean);
                // The single control screen receives the tapped remote bean plus the family and
                // room beans, but not the controller's electric bean.
                intent.putExtra("air_condition_remote_control_bean", (Parcelable) AirConditionControllerActivity.this.adapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    private void bindItemChildClick() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Toggles the tapped row's selected flag in place and passes the payload
                // "image_choice" to notifyItemChanged, which partial-bind code in the adapter can
                // use to redraw only part of the row. The select-all label is left as it is; only
                // bindOverallControlClick changes it.
                List<AirConditionRemoteControlBean> list = AirConditionControllerActivity.this.adapter.getData();
                list.get(position).setSelected(!list.get(position).isSelected());
                AirConditionControllerActivity.this.adapter.notifyItemChanged(position, "image_choice");
            }
        });
    }

    private void bindItemLongClick() {
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Three layout flags are set to false before showing the dialog; only delete and
                // rename listeners are attached, and each captures the long-pressed position.
                ElectricOperateDialog electricOperateDialog = new ElectricOperateDialog(AirConditionControllerActivity.this);
                electricOperateDialog.setLayoutSortGone(false);
                electricOperateDialog.setLayoutMoveGone(false);
                electricOperateDialog.setLayoutCollectionGone(false);
                //删除
                electricOperateDialog.setElectricDeleteListener(() -> confirmDeleteRemote(position));
                //重命名
                electricOperateDialog.setElectricRenameListener(() -> showRenameDialog(position));
                new XPopup.Builder(AirConditionControllerActivity.this)
                        .asCustom(electricOperateDialog)
                        .show();
                // Returning true consumes the long press so the plain item click does not also
                // open the single control screen.
                return true;
            }
        });
    }

    /**
     * 全部控制
     */
    private void bindOverallControlClick() {
        // Unlike the other buttons this one has no throttle; each tap flips the state, so rapid
        // taps just toggle back and forth.
        RxView.clicks(binding.layoutOverallControl)
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object o) throws Exception {
                        // The current label decides the branch: when it reads the select-all text,
                        // every remote is marked selected and the label switches to cancel;
                        // otherwise all are cleared and it switches back. Two taps on a three-item
                        // list select all three, then clear all three.
                        if (binding.tvOverallControl.getText().toString().equals(getString(R.string.all_select))) {
                            binding.tvOverallControl.setText(getString(R.string.cancel_all_select));
                            binding.imageOverallControl.setImageResource(R.drawable.icon_check_circle);
                            for (AirConditionRemoteControlBean bean : adapter.getData()) {
                                bean.setSelected(true);
                            }
                        } else {
                            binding.tvOverallControl.setText(getString(R.string.all_select));
                            binding.imageOverallControl.setImageResource(R.drawable.icon_no_check_circle);
                            for (AirConditionRemoteControlBean bean : adapter.getData()) {
                                bean.setSelected(false);
                            }
                        }
                        // A full refresh is used because every row's selection may have changed.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void bindTimingClick() {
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

    /**
     * 整体控制
     */
    private void bindToOverallControlClick() {
        RxView.clicks(binding.layoutToOverallControl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object o) throws Exception {
                        // Only rows whose selected flag is set go to group control; with none
                        // selected a toast is shown and no screen starts.
                        List<AirConditionRemoteControlBean> list = adapter.getData();
                        List<AirConditionRemoteControlBean> newList = new ArrayList<>();
                        for (AirConditionRemoteControlBean bean : list) {
                            if (bean.isSelected()) {
                                newList.add(bean);
                            }
                        }
                        if (newList.size() <= 0) {
                            showToastShort(getString(R.string.select_at_least_one_air_conditioner));
                            return;
                        }
                        Intent intent = new Intent(AirConditionControllerActivity.this, AirConditionTotalControlActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        // ArrayList is Serializable, so the selected subset travels in the Intent
                        // under this key alongside the family, room and controller beans.
                        intent.putExtra("air_condition_remote_control_bean_list", (Serializable) newList);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 删除遥控
     */
    private void confirmDeleteRemote(int position) {
        // The bean is read when the dialog opens, but the delete request carries the position,
        // which deleteAirElectricSuccess uses to remove the row, so that index must still point to
        // the same remote when the answer returns.
        AirConditionRemoteControlBean bean = adapter.getData().get(position);
        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(AirConditionControllerActivity.this);
        commonDeleteDialog.setContent(bean.getElectricName());
        commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {

            @Override
            public void confirm() {
                // The remote's own app id names the row to delete, while the controller's electric
                // id is sent alongside as the parent device.
                presenter.deleteAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(),
                        bean.getAppElectricId(), electricBean.getElectricId(), position);
            }
        });
        new XPopup.Builder(AirConditionControllerActivity.this)
                .asCustom(commonDeleteDialog)
                .show();
    }

    private void showRenameDialog(int position) {
        // The edit field is prefilled with the current name; the new text goes to the presenter
        // with the row position, and modifyAirElectricSuccess writes it back at the same index.
        AirConditionRemoteControlBean bean = adapter.getData().get(position);
        CommonEditDialog commonEditDialog = new CommonEditDialog(AirConditionControllerActivity.this);
        commonEditDialog.setTitle(getString(R.string.modify_name));
        commonEditDialog.setEditContent(bean.getElectricName());
        commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {

            @Override
            public void confirm(String content) {
                //修改名称
                presenter.modifyAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(),
                        roomBean.getAppRoomId(), bean.getAppElectricId(), content,//数据id与设备id都传递过去
                        electricBean.getElectricId(), position);
            }
        });
        new XPopup.Builder(AirConditionControllerActivity.this)
                .asCustom(commonEditDialog)
                .show();
    }

    private void openLocationSettings() {
        // The result returns under REQUEST_CODE_LOCATION_SETTINGS, which reruns
        // checkLocationService, so the check repeats until GPS is on or the user cancels the
        // dialog.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_LOCATION_SETTINGS);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Shown when the scan ends without the expected device; retry restarts the whole chain from
     * the permission check rather than only rescanning.
     */
    private void showConnectFailedDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.failed_to_connect_to_device));
        commonDialog.setContent(getString(R.string.mobile_phone_near_central_air_conditioning_controller));
        commonDialog.setConfirmStr(getString(R.string.retry));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                //检查蓝牙权限
                checkBluetoothPermissions();
            }
        });
        new XPopup.Builder(this)
                .asCustom(commonDialog)
                .show();
    }

    /**
     * Builds the same permission set as requestPermissions: fine location always, plus
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT from Android 12 (API 31). When any is missing an
     * explanation popup is shown first; in both branches requestPermissions runs next.
     */
    private void checkBluetoothPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }
        //如果蓝牙权限没有打开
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
        } else {
            requestPermissions();
        }
    }

    /**
     * On a full grant the chain continues to checkLocationService; a partial grant only shows a
     * toast and stops there. Denial offers a dialog to open app settings or finish this screen.
     */
    private void requestPermissions() {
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
                        // all is true only when every requested permission was granted; location
                        // granted but BLUETOOTH_SCAN refused on API 31+ gives false here.
                        if (all) {
                            //所有权限都被授予
                            checkLocationService();
                        } else {
                            //部分权限被授予
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        // Dismissed only after the outcome, so the explanation stays visible while
                        // the system prompt is up.
                        if (permissionDialog != null)
                            permissionDialog.dismiss();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        //权限被拒绝就提示用户去应用设置界面打开权限
                        CommonDialog commonDialog = new CommonDialog(AirConditionControllerActivity.this);
                        commonDialog.setTitle(getString(R.string.reminder));
                        commonDialog.setContent(getString(R.string.network_need_position_jurisdiction));
                        commonDialog.setConfirmStr(getString(R.string.set_up));
                        // Cancelling leaves the screen, since the repair flow cannot continue
                        // without these permissions.
                        commonDialog.setCancelListener(() -> finishActivity());
                        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {

                            @Override
                            public void confirmDialog() {
                                openAppSettings();
                            }
                        });
                        new XPopup.Builder(AirConditionControllerActivity.this)
                                .asCustom(commonDialog)
                                .show();
                        if (permissionDialog != null)
                            permissionDialog.dismiss();
                    }
                });
    }

    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens this app's system details page; coming back triggers onActivityResult with
        // REQUEST_CODE_APP_SETTINGS, which checks the permissions again.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS);
    }

    private void finishActivity() {
        AirConditionControllerActivity.this.finish();
    }

    @Override
    public void getListAirElectricSuccess(List<AirConditionRemoteControlBean> list) {
        // Replaces the whole list, so the previous beans and their selection flags give way to the
        // new ones; the select-all label is not reset.
        adapter.setList(list);
    }

    @Override
    public void getListAirElectricEmpty() {
        // The empty layout is set before the list is emptied so the adapter has it to show once no
        // items remain.
        adapter.setEmptyView(R.layout.view_adapter_empty_data);
        adapter.setList(null);
    }

    @Override
    public void modifyAirElectricSuccess(String electricName, int position) {
        // Renames the row in place, then posts a ModifyAirConditionControllerRemoteEvent keyed by
        // controller id and remote electric id. This activity is registered too, so its own
        // modifyAirConditionControllerRemote receives the event and sets the same name again.
        adapter.getData().get(position).setElectricName(electricName);
        adapter.notifyItemChanged(position);
        //通知其他界面遥控名称已修改
        ModifyAirConditionControllerRemoteEvent event = new ModifyAirConditionControllerRemoteEvent();
        event.setMasterDeviceId(electricBean.getElectricId());
        event.setRemoteId(adapter.getData().get(position).getElectricId());
        event.setRemoteName(electricName);
        EventBus.getDefault().post(event);
    }

    @Override
    public void deleteAirElectricSuccess(int position) {
        //创建DeleteAirConditionControllerRemoteEvent
        DeleteAirConditionControllerRemoteEvent event = new DeleteAirConditionControllerRemoteEvent();
        event.setMasterDeviceId(electricBean.getElectricId());
        // The remote id is read before removeAt, because after removal the index points to another
        // row or past the end.
        AirConditionRemoteControlBean bean = adapter.getData().get(position);
        event.setRemoteId(bean.getElectricId());

        //删除本地界面
        adapter.removeAt(position);
        // Posted after local removal; this activity's own deleteAirConditionControllerRemote also
        // receives it and removes a row only if another still carries that id.
        EventBus.getDefault().post(event);
    }

    @Override
    public void getListAirElectricFinish() {
        // Stops the pull-to-refresh animation started by the refresh listener.
        binding.refresh.finishRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electric) {
        // Any ElectricBean posted on EventBus reaches this method; only one whose app electric id
        // matches this device replaces the local bean and title, and later requests then use the
        // new bean's ids.
        if (electricBean.getAppElectricId() == electric.getAppElectricId()) {
            electricBean = electric;
            binding.title.toolbarTitle.setText(electric.getElectricName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionController(DeleteAirConditionControllerEvent event) {
        // Closes this screen when the deleted controller is the one shown here, matched by
        // electric id.
        if (electricBean.getElectricId().equals(event.getMasterDeviceId())) {
            AirConditionControllerActivity.this.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAirConditionController(RefreshAirConditionControllerEvent event) {
        // Re-requests the list with the current beans; no loading view is shown, so the list
        // updates in place.
        presenter.getListAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(),
                electricBean.getAppElectricId(), electricBean.getElectricId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyAirConditionControllerRemote(ModifyAirConditionControllerRemoteEvent event) {
        // Linear search by remote electric id; the first match is renamed and redrawn and the loop
        // stops, while an empty list or no match leaves the screen unchanged.
        List<AirConditionRemoteControlBean> list = adapter.getData();
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                AirConditionRemoteControlBean bean = list.get(i);
                if (event.getRemoteId().equals(bean.getElectricId())) {
                    //修改界面
                    adapter.getData().get(i).setElectricName(event.getRemoteName());
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionControllerRemote(DeleteAirConditionControllerRemoteEvent event) {
        // Same search as the rename handler, removing only the first row whose electric id equals
        // the event's remote id.
        List<AirConditionRemoteControlBean> list = adapter.getData();
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                AirConditionRemoteControlBean bean = list.get(i);
                if (event.getRemoteId().equals(bean.getElectricId())) {
                    adapter.removeAt(i);
                    return;
                }
            }
        }
    }

    private void showOfflineDialogIfFailed() {
        // Compares the failed flag with 1; any other value skips both the dialog and the repair
        // flow.
        if (electricBean.getIsFailed() != Integer.parseInt("1"))
            return;
        AirConditionControllerOffLineDialog dialog = new AirConditionControllerOffLineDialog(
                this,
                R.drawable.ic_air_condition_controller_big,
                electricBean.getElectricName()
        );

        // 设置重新配网点击监听
        dialog.setOnRepairListener(() -> {
            // Repair starts the same chain as the connect-failed retry: permissions, location
            // service, Bluetooth, scan.
            checkBluetoothPermissions();
        });

        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * Shows a toast and stops if the phone has no Bluetooth adapter; if Bluetooth is off it asks
     * the system to enable it and continues in onActivityResult; otherwise it scans at once.
     */
    @SuppressLint("MissingPermission")
    private void checkBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                startActivityForResult(
                        new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                        REQUEST_CODE_ENABLE_BLUETOOTH
                );
            } else {
                startBluetoothScan();
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void startBluetoothScan() {
        // The loading overlay stays up for the whole four-second scan and is hidden at the end of
        // the timer callback.
        showLoading(getString(R.string.search_bluetooth));
        // Clearing first keeps results from an earlier scan from matching in this one.
        scanResultMap.clear();
        BluetoothLeScanner bluetoothLeScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        // A null filter list scans all nearby devices; the name filtering happens in scanCallback.
        bluetoothLeScanner.startScan(null, settings, scanCallback);
        // After four seconds the scan is stopped and the results are checked on the main thread;
        // the subscription goes into disposables so onDestroy can cancel a timer still pending.
        Disposable disposable = Observable.timer(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void accept(Long aLong) throws Exception {
                        stopBluetoothScan();
                        Collection<ScanResult> results = scanResultMap.values();
                        // The map values are copied into scanResults, so the search below runs
                        // over a snapshot taken after scanning stopped.
                        List<ScanResult> list = new ArrayList<>(results);
                        scanResults.clear();
                        scanResults.addAll(list);
                        // Needs an exact name: "SLV1_" followed by this controller's electric id.
                        // Devices that passed the SLV1 prefix filter but carry another id are
                        // skipped; an id of ABC needs the name SLV1_ABC.
                        String expectedName = "SLV1_" + electricBean.getElectricId();
                        // Reset before the search so a device found in an earlier scan cannot be
                        // reused.
                        bluetoothDevice = null;
                        //获取符合条件的蓝牙设备
                        for (ScanResult scanResult : scanResults) {
                            BluetoothDevice scanBluetoothDevice = scanResult.getDevice();
                            if (scanBluetoothDevice.getName().equals(expectedName)) {
                                bluetoothDevice = scanBluetoothDevice;
                                break;
                            }
                        }
                        //是否有蓝牙设备
                        if (bluetoothDevice == null) {
                            showConnectFailedDialog();
                        } else {
                            //处理有蓝牙设备的情况
                            Intent intent = new Intent(AirConditionControllerActivity.this, AirConditionControllerSetNetworkActivity.class);
                            intent.putExtra("account_family_bean", accountFamilyBean);
                            intent.putExtra("room_bean", roomBean);
                            intent.putExtra("BluetoothDevice", bluetoothDevice);
                            // The found device goes to the network setup screen with the family
                            // and room beans and the fixed value 2 under the
                            // airConditionControllerConnectNetwork key.
                            intent.putExtra("airConditionControllerConnectNetwork", 2);
                            startActivity(intent);
                        }
                        hideLoading();
                    }
                });
        disposables.add(disposable);
    }

    @SuppressLint("MissingPermission")
    private void stopBluetoothScan() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The null checks let onDestroy call this even when the phone has no adapter or Bluetooth
        // is off, when getBluetoothLeScanner can return null.
        if (bluetoothAdapter != null) {
            BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void checkLocationService() {
        // On Android 9 and below the location check is skipped and the chain goes straight to
        // Bluetooth.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            checkBluetoothEnabled();
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; when it is off a dialog offers location settings, and
        // cancelling it closes the screen.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            CommonDialog commonDialog = new CommonDialog(AirConditionControllerActivity.this);
            commonDialog.setTitle(getString(R.string.reminder));
            commonDialog.setContent(getString(R.string.network_need_gps_jurisdiction));
            commonDialog.setConfirmStr(getString(R.string.set_up));
            commonDialog.setCancelListener(() -> finish());
            commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {

                @Override
                public void confirmDialog() {
                    openLocationSettings();
                }
            });
            new XPopup.Builder(AirConditionControllerActivity.this)
                    .asCustom(commonDialog)
                    .show();
        } else {
            checkBluetoothEnabled();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each returning screen resumes the chain at the step it interrupted.
        if (requestCode == REQUEST_CODE_APP_SETTINGS) {
            checkBluetoothPermissions();
        } else if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            checkLocationService();
        } else if (requestCode == REQUEST_CODE_ENABLE_BLUETOOTH) {
            // RESULT_CANCELED means the user did not turn Bluetooth on; the flow stops with a
            // toast and no scan, and any other result starts the scan.
            if (resultCode == RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                startBluetoothScan();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, stops any running scan, and clears the pending timer so its
        // callback cannot act on a finished activity.
        EventBus.getDefault().unregister(this);
        stopBluetoothScan();
        if (disposables != null) {
            disposables.clear();
        }
    }
}
