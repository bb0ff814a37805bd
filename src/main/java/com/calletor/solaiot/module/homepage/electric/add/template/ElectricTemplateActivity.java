/*
 * Shows the add-device screen: a two-level linked grid of device templates whose taps are routed
 * by type string to the matching setup screen, and, when enabled, a Bluetooth auto-discovery flow.
 * Most setup screens receive this screen's incoming extras (family and room beans) copied onto
 * their intent. Device types that need a gateway go through openElectricGuide, which reads the
 * gateway list fetched in loadData. Auto-discovery runs as a chain: checkBluetoothPermissions,
 * then LocationPermissionCallback, then checkGpsEnabled, then startBluetoothAutoFind, which starts
 * AutoFindDeviceService; system screens re-enter the chain through onActivityResult. Discovery
 * results come back as broadcasts to AutoFindReceiver, which shows one dialog per device name and
 * tracks its display state in mAutoFindDevices.
 */
package com.calletor.solaiot.module.homepage.electric.add.template;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.electric_template.LinkageFirstAdapterConfig;
import com.calletor.solaiot.adapter.electric_template.LinkageSecondAdapterConfig;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricTemplateBean;
import com.calletor.solaiot.bean.find_device.AutoFindDeviceStatusBean;
import com.calletor.solaiot.bean.gateway.GatewayBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityElectricTemplateBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.GatewayOffLineDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.dialog.find_device.FindDeviceDialog;
import com.calletor.solaiot.module.homepage.electric.add.air_condition_companion.AirConditionCompanionSetNetworkActivity;
import com.calletor.solaiot.module.homepage.electric.add.air_condition_controller.AirConditionControllerResetActivity;
import com.calletor.solaiot.module.homepage.electric.add.air_condition_controller_mini.AirMiniResetActivity;
import com.calletor.solaiot.module.homepage.electric.add.camera.search_add.SearchCameraActivity;
import com.calletor.solaiot.module.homepage.electric.add.common.AddCommonElectricGuideActivity;
import com.calletor.solaiot.module.homepage.electric.add.common.SelectGatewayActivity;
import com.calletor.solaiot.module.homepage.electric.add.door_lock.AddDoorLockActivity;
import com.calletor.solaiot.module.homepage.electric.add.gateway.AddGatewayTipActivity;
import com.calletor.solaiot.module.homepage.electric.add.pad_control.ScanCodeAddPadControlActivity;
import com.calletor.solaiot.module.homepage.electric.add.ttlock.TTLockResetActivity;
import com.calletor.solaiot.module.homepage.electric.add.ttlock_gateway.TTLockGatewayAddTipActivity;
import com.calletor.solaiot.module.homepage.electric.add.tuya_device.TuyaSetNetworkActivity;
import com.calletor.solaiot.module.homepage.electric.add.voice_control.ScanCodeAddVoiceControlActivity;
import com.calletor.solaiot.module.homepage.electric.add.voice_panel.ScanCodeAddVoicePanelActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_controller.WifiControllerSetNetworkActivity;
import com.calletor.solaiot.module.homepage.electric.add.wifi_switch.WifiSwitchSelectDeviceActivity;
import com.calletor.solaiot.service.AutoFindDeviceService;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.net.NetWork;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择物品类别
 *
 */
public class ElectricTemplateActivity extends BaseMvpActivity<ElectricTemplateContract.View, ElectricTemplateContract.Presenter> implements ElectricTemplateContract.View, LinkageSecondAdapterConfig.ElectricOnClickListener {

    /**
     * Filled in setLayoutView; every view access goes through this binding, so setLayoutView must
     * run before the toolbar, status view or linkage setup touch it.
     */
    public ActivityElectricTemplateBinding mBinding;

    //家庭信息
    public AccountFamilyBean mFamilyBean;
    //房间信息
    public RoomBean mRoomBean;
    //网关列表
    public List<GatewayBean> mGatewayList;
    //自动发现的设备列表信息
    public List<AutoFindDeviceStatusBean> mAutoFindDevices;
    /**
     * Registered in initView and unregistered in onDestroy, so it receives discovery broadcasts
     * only while this screen exists.
     */
    public AutoFindReceiver mAutoFindReceiver;

    /**
     * Request codes for the three system screens this activity opens; onActivityResult uses them
     * to pick which step of the discovery chain to resume.
     */
    public static final int REQUEST_LOCATION_SETTINGS = 0x10;
    public static final int REQUEST_APP_SETTINGS = 0x20;
    public static final int REQUEST_BLUETOOTH_ENABLE = 0x30;

    /**
     * Stores the two beans under the keys initData reads back. Because most start methods copy
     * this intent's extras forward, these same keys also reach the next setup screens.
     */
    public static void openActivity(Context context, AccountFamilyBean familyBean, RoomBean roomBean) {
        Intent intent = new Intent(context, ElectricTemplateActivity.class);
        intent.putExtra("account_family_bean", familyBean);
        intent.putExtra("room_bean", roomBean);
        context.startActivity(intent);
    }

    @Override
    public View setLayoutView() {
        mBinding = ActivityElectricTemplateBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initListener() {
    }

    @Override
    public ElectricTemplateContract.Presenter createPresenter() {
        return new ElectricTemplatePresenter();
    }

    @Override
    public ElectricTemplateContract.View createView() {
        return this;
    }

    @Override
    public void initToolBar() {
        // The back arrow closes this screen.
        mBinding.title.toolbar.setNavigationOnClickListener(v -> finish());
        mBinding.title.toolbarTitle.setText(getString(R.string.add_device));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Either bean is null if the caller left the extra out; loadData and openElectricGuide
        // dereference mFamilyBean without a check.
        mFamilyBean = intent.getParcelableExtra("account_family_bean");
        mRoomBean = intent.getParcelableExtra("room_bean");
    }

    @Override
    public void initStatusView() {
        // Retry reloads only the template list. The gateway list is not fetched again here;
        // openElectricGuide fetches it again when it is still null.
        multipleStatusView = MultipleStatusView.attach(mBinding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    presenter.getElectricTemplate();
                }
            });
        }
    }

    @Override
    public void initView() {
        mAutoFindDevices = new ArrayList<>();
        mAutoFindReceiver = new AutoFindReceiver();
        //创建IntentFilter
        IntentFilter mFilter = new IntentFilter();
        //添加action
        mFilter.addAction("app_auto_find_device");
        ContextCompat.registerReceiver(this, mAutoFindReceiver, mFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void loadData() {
        presenter.getElectricTemplate();
        // The template and gateway requests are independent and report back through
        // getElectricTemplateResult and getHostListResult. Until the gateway result arrives,
        // mGatewayList stays null.
        presenter.getHostList(String.valueOf(mFamilyBean.getAppFamilyId()));
    }

    @Override
    public void getElectricTemplateResult(List<ElectricTemplateBean> electricList) {
        // LinkageSecondAdapterConfig is given this activity as its click listener, so a tap on a
        // template item lands in onClick below.
        mBinding.linkage.init(electricList, new LinkageFirstAdapterConfig(), new LinkageSecondAdapterConfig(this));
        mBinding.linkage.setGridMode(true);
        // Discovery starts only when the cached auto-find setting is on, and only after the
        // templates have loaded.
        if (AppCacheUtils.getInstance().getAutoFindDevice()) {
            //第一步先请求位置权限
            checkBluetoothPermissions();
        }
    }

    @Override
    public void getHostListResult(List<GatewayBean> gatewayBeans) {
        this.mGatewayList = gatewayBeans;
        // Sets each gateway's online flag from the live connection the application holds for that
        // device id. A gateway with no connection object counts as offline, the same as one that
        // exists but is not connected.
        for (int i = 0; i < gatewayBeans.size(); i++) {
            GatewayBean gatewayBean = gatewayBeans.get(i);
            NetWork gateway = MyApplication.getInstance().getGateway(gatewayBean.getDevId());
            gatewayBean.setOnLine(gateway != null && gateway.isConnected());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from app settings re-runs the full chain, because the user may have changed
        // any of the permissions. Coming back from location settings re-checks GPS only, since
        // permissions were already granted to reach that screen.
        if (requestCode == REQUEST_APP_SETTINGS) {
            //返回到应用之后重新执行查找设备逻辑
            checkBluetoothPermissions();
        } else if (requestCode == REQUEST_LOCATION_SETTINGS) {
            //重新检测GPS是否已经开启
            checkGpsEnabled();
        } else if (requestCode == REQUEST_BLUETOOTH_ENABLE) {
            // If the user declines to turn Bluetooth on, the chain stops here with a toast and is
            // not retried.
            if (resultCode == RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
                return;
            }
            //蓝牙已开启,启动查找服务
            AutoFindDeviceService autoFindDeviceService = AutoFindDeviceService.INSTANCE;
            // The service does its own permission check before it starts. If that check fails,
            // nothing happens and no message is shown.
            if (autoFindDeviceService.checkPermission(this)) {
                autoFindDeviceService.startService();
            }
        }
    }

    @Override
    public void onClick(ElectricTemplateBean.ItemInfo item) {
        // Dispatch uses exact, case-sensitive type strings, so similar names take different flows.
        // For example, "multilamp" goes through the gateway check while "WifiMultilamp" goes to
        // the Wi-Fi selection screen. Any unlisted type ends in the unsupported toast.
        switch (item.getElectricType()) {
            case "AirCompanion"://中央空调伴侣
                //跳转到添加空调伴侣流程页面
                startAirConditionCompanionActivity();
                break;
            case "JTB300505":
                startAirConditionControllerResetActivity();
                break;
            case "JTB300507":
                startAirMiniResetActivity();
                break;
            case "wifiController":
                //跳转到wifi控制器添加流程页面
                startWifiControllerSetNetworkActivity();
                break;
            case "Pad":
                checkCameraPermissionForPad();
                break;
            case "MusicBoxScr":
                checkCameraPermissionForVoiceControl();
                break;
            case "MusicBoxMini":
                checkCameraPermissionForVoicePanel();
                break;
            case "TTLock"://门锁
                startTtLockResetActivity();
                break;
            case "NBLock":
                //nb门锁
                startAddDoorLockActivity();
                break;
            case "TivDoorBell":
                // The four camera types share one search screen and differ only in the type string
                // passed with it.
                startBrirolinCameraActivity("TivDoorBell");
                break;
            case "Tiv":
                startBrirolinCameraActivity("Tiv");
                break;
            case "TivTiny":
                startBrirolinCameraActivity("TivTiny");
                break;
            case "TivStereo":
                startBrirolinCameraActivity("TivStereo");
                break;
            case "WifiTeaService":
            case "WifiRollerShutter":
            case "WifiBed":
            case "WifiSofa":
            case "SmartPetHouseDog":
            case "WifiMultilamp":
            case "WifiCareBed":
            case "SmartPetHouse":
            case "WifiCurtain2g":
                // These Wi-Fi types go to a selection screen that also receives the item's name
                // and type.
                startWifiSwitchSelectDeviceActivity(item);
                break;
            case "WifiSmartSwitch":
            case "WifiAirMosquitoNet":
            case "WifiThermostat":
                // These types use the Tuya network setup screen.
                startTuyaSetNetworkActivity(item);
                break;
            case "ZB-IPDH08":
                startSearchCameraActivity();
                break;
            case "LockGateway"://ttlock网关
                startTtLockGatewayTipActivity();
                break;
            case "zigBeeGateway":
                //网关添加流程界面
                startAddGatewayTipActivity();
                break;
            case "CompoundSwitch":
            case "TeaCabinet":
            case "FlameSensor":
            case "SLSSZ010F":
            case "sightpanel":
            case "rollershutter":
            case "sightpanel2":
            case "sightpanel3":
            case "multilamp":
            case "FingerBotPlus":
            case "TeaService":
            case "lSCurtain":
            case "JTB100806":
            case "SmartBreaker":
            case "DualToneLightPro":
            case "SmokeDetector":
            case "HumitureSensor":
            case "ZG-205Z":
            case "Waterdetector":
            case "doorsensor":
            case "SignalRepeater":
            case "curtain2g":
            case "curtain":
            case "switchSocket":
            case "multilamp2":
            case "multilamp3":
            case "multilamp4":
            case "HumanSensor":
            case "RGBLight":
            case "DualToneLight":
            case "infraredSensors":
            case "doormagnetic":
                //去选择网关
                openElectricGuide(item);
                break;
            default:
                showToastShort(getString(R.string.this_appliance_is_not_currently_supported));
                break;
        }
    }

    /**
     * 下一步展示网关信息之后跳转
     */
    public final void openElectricGuide(ElectricTemplateBean.ItemInfo item) {
        //跳转到网关设置
        if (mGatewayList == null) {
            // The list has not arrived yet, so it is only requested. The tap itself is not
            // replayed; the user must tap again once getHostListResult has stored the list.
            presenter.getHostList(String.valueOf(mFamilyBean.getAppFamilyId()));
        } else if (mGatewayList.size() == 0) {
            showToastShort(getString(R.string.missing_gateway_please_add_gateway_first));
        } else if (mGatewayList.size() == 1) {
            // With one gateway, its live connection is looked up by device id. No connection
            // object means the gateway is unknown to the application, and the flow stops with a
            // toast.
            NetWork gateway = MyApplication.getInstance().getGateway(mGatewayList.get(0).getDevId());
            if (gateway == null) {
                showToastShort(getString(R.string.intelligent_gateway_does_not_exist));
                return;
            }
            // When the gateway is offline, the phone's own network is checked first. If the phone
            // is offline, the user sees a network error instead of the gateway-offline dialog.
            if (!gateway.isConnected()) {
                //判断手机网络是否可用
                if (!NetworkUtils.isConnected()) {
                    showToastShort(getString(R.string.network_request_error_4));
                    return;
                }
                //弹窗提示
                new XPopup.Builder(this).asCustom(new GatewayOffLineDialog(this, gateway.getDeviceName(), gateway.getDeviceId())).show();
                return;
            }
            // With one online gateway, selection is skipped and its id goes straight to the guide
            // screen.
            AddCommonElectricGuideActivity.openActivity(this, mFamilyBean, mRoomBean, mGatewayList.get(0).getDevId(), item.getElectricName(), item.getElectricType());
        } else {
            // With two or more gateways, the user picks one on the selection screen, which
            // receives the whole list.
            SelectGatewayActivity.openActivity(this, mFamilyBean, mRoomBean, (ArrayList<GatewayBean>) this.mGatewayList, item.getElectricName(), item.getElectricType());
        }
    }

    public final void startAddDoorLockActivity() {
        Intent intent = new Intent(this, AddDoorLockActivity.class);
        // Copies every extra of the intent that opened this screen, including the family and room
        // beans, onto the new intent.
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    /**
     * 添加万能空调控制器流程页面
     */
    public final void startAirConditionControllerResetActivity() {
        Intent intent = new Intent(this, AirConditionControllerResetActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    /**
     * 添加智能空调控制器流程页面
     */
    public final void startAirMiniResetActivity() {
        Intent intent = new Intent(this, AirMiniResetActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    /**
     * add gateway tip
     */
    public final void startAddGatewayTipActivity() {
        Intent intent = new Intent(this, AddGatewayTipActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    /**
     * add ttlock gateway tip
     */
    public final void startTtLockGatewayTipActivity() {
        Intent intent = new Intent(this, TTLockGatewayAddTipActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    /**
     * Shared by the camera flows and the Bluetooth flow, and read by LocationPermissionCallback.
     * Each check method replaces it, and each callback dismisses whichever one it holds at that
     * moment.
     */
    public PermissionDescriptionDialog permissionDescriptionDialog;

    /**
     * 检测平板相机权限
     */
    public final void checkCameraPermissionForPad() {
        // When the permission is missing, an explanation dialog is shown above the system prompt.
        // Both branches then make the same request, so only the dialog differs between them.
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            //第一步先请求相机权限
            permissionDescriptionDialog = new PermissionDescriptionDialog(this);
            permissionDescriptionDialog.setContent(getString(R.string.permission_description_4));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDescriptionDialog)
                    .show();
            requestCameraPermissionForPad();
        } else {
            requestCameraPermissionForPad();
        }
    }

    /**
     * 请求相机权限
     */
    public final void requestCameraPermissionForPad() {
        // On a full grant this opens the pad scan screen. Every outcome, granted or denied,
        // dismisses the explanation dialog if one exists.
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            //跳转到扫描二维码页面(进入页面开始扫码)
                            Intent intent = new Intent(ElectricTemplateActivity.this, ScanCodeAddPadControlActivity.class);
                            intent.putExtras(getIntent());
                            startActivity(intent);
                        } else {
                            //如果 all 为 false，则代表仅有一部分权限被授予了
                            //提示部分权限被禁止
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        if (permissionDescriptionDialog != null) {
                            permissionDescriptionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // never is true when the permission has been permanently refused, so the
                        // message asks the user to grant it by hand.
                        if (never) {
                            //权限被永久拒绝,提示手动授予
                            showToastShort(getString(R.string.permission_denied_authorization_grant_manually));
                        } else {
                            //提示权限未授予
                            showToastShort(getString(R.string.permission_not_granted));
                        }
                        if (permissionDescriptionDialog != null) {
                            permissionDescriptionDialog.dismiss();
                        }
                    }
                });
    }

    //---------------------------- wifi开关controller---------------------------------------------------------------------------

    public final void startWifiControllerSetNetworkActivity() {
        Intent intent = new Intent(this, WifiControllerSetNetworkActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    /**
     * 跳转到搜索摄像头页面,并传递设备类型
     */
    public final void startBrirolinCameraActivity(String electricType) {
        // The class name is written out in full because a different SearchCameraActivity is
        // already imported for the "ZB-IPDH08" type.
        Intent intent = new Intent(ElectricTemplateActivity.this, com.calletor.solaiot.module.homepage.electric.add.brirolin_camera.search_add.SearchCameraActivity.class);
        intent.putExtras(getIntent());
        intent.putExtra("electric_type", electricType);
        startActivity(intent);
    }

    /**
     * 检测相机权限
     */
    public final void checkCameraPermissionForVoiceControl() {
        // Same pattern as the pad flow, but with the permission_description_3 text instead of
        // permission_description_4.
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            //第一步先请求相机权限
            permissionDescriptionDialog = new PermissionDescriptionDialog(this);
            permissionDescriptionDialog.setContent(getString(R.string.permission_description_3));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDescriptionDialog)
                    .show();
            requestCameraPermissionForVoiceControl();
        } else {
            requestCameraPermissionForVoiceControl();
        }
    }

    /**
     * 请求相机权限
     */
    public final void requestCameraPermissionForVoiceControl() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            //跳转到扫描二维码页面(进入页面开始扫码)
                            Intent intent = new Intent(ElectricTemplateActivity.this, ScanCodeAddVoiceControlActivity.class);
                            intent.putExtras(getIntent());
                            startActivity(intent);
                        } else {
                            //如果 all 为 false，则代表仅有一部分权限被授予了
                            //提示部分权限被禁止
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        if (permissionDescriptionDialog != null) {
                            permissionDescriptionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        if (never) {
                            //权限被永久拒绝,提示手动授予
                            showToastShort(getString(R.string.permission_denied_authorization_grant_manually));
                        } else {
                            //提示权限未授予
                            showToastShort(getString(R.string.permission_not_granted));
                        }
                        if (permissionDescriptionDialog != null) {
                            permissionDescriptionDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 检测相机权限
     */
    public final void checkCameraPermissionForVoicePanel() {
        // Same as the voice-control check, including the permission_description_3 text; only the
        // screen reached after the grant differs.
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            //第一步先请求相机权限
            permissionDescriptionDialog = new PermissionDescriptionDialog(this);
            permissionDescriptionDialog.setContent(getString(R.string.permission_description_3));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDescriptionDialog)
                    .show();
            requestCameraPermissionForVoicePanel();
        } else {
            requestCameraPermissionForVoicePanel();
        }
    }

    /**
     * 请求相机权限
     */
    public final void requestCameraPermissionForVoicePanel() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            //跳转到扫描二维码页面(进入页面开始扫码)
                            Intent intent = new Intent(ElectricTemplateActivity.this, ScanCodeAddVoicePanelActivity.class);
                            intent.putExtras(getIntent());
                            startActivity(intent);
                        } else {
                            //如果 all 为 false，则代表仅有一部分权限被授予了
                            //提示部分权限被禁止
                            showToastShort(getString(R.string.some_permissions_not_granted));
                        }
                        if (permissionDescriptionDialog != null) {
                            permissionDescriptionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        if (never) {
                            //权限被永久拒绝,提示手动授予
                            showToastShort(getString(R.string.permission_denied_authorization_grant_manually));
                        } else {
                            //提示权限未授予
                            showToastShort(getString(R.string.permission_not_granted));
                        }
                        if (permissionDescriptionDialog != null) {
                            permissionDescriptionDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 添加wifi开关选择设备类型
     */
    public final void startWifiSwitchSelectDeviceActivity(ElectricTemplateBean.ItemInfo item) {
        Intent intent = new Intent(ElectricTemplateActivity.this, WifiSwitchSelectDeviceActivity.class);
        intent.putExtras(getIntent());
        // Name and type are added on top of the copied extras so the next screen knows which Wi-Fi
        // device was picked.
        intent.putExtra("electric_name", item.getElectricName());
        intent.putExtra("electric_type", item.getElectricType());
        startActivity(intent);
    }

    /**
     * 添加涂鸦设备配网页面
     */
    public final void startTuyaSetNetworkActivity(ElectricTemplateBean.ItemInfo item) {
        // Passes the beans explicitly through openActivity instead of copying this screen's
        // extras.
        TuyaSetNetworkActivity.openActivity(this, mFamilyBean, mRoomBean, item.getElectricName(), item.getElectricType());
    }

    /**
     * 添加TTLock门锁流程页面
     */
    public final void startTtLockResetActivity() {
        Intent intent = new Intent(this, TTLockResetActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    /**
     * 打开中央空调伴侣配对界面
     */
    public final void startAirConditionCompanionActivity() {
        Intent intent = new Intent(this, AirConditionCompanionSetNetworkActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    /**
     * 跳转到搜索摄像头页面
     */
    private void startSearchCameraActivity() {
        Intent intent = new Intent(this, SearchCameraActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    /**
     * Handles each discovery broadcast. Names on the application's ignore list are dropped. A new
     * name gets a dialog and is recorded as displayed. A known name gets a dialog again only if
     * its earlier dialog was dismissed. Example: the list holds "A" while its dialog is still
     * showing. A broadcast for "A" does nothing; a broadcast for "B" finds no match, so it shows a
     * dialog and appends "B" as displayed.
     */
    public class AutoFindReceiver extends BroadcastReceiver {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra named "BluetoothDevice" carries a ScanResult; broadcasts without it are
            // ignored.
            ScanResult bluetoothDevice = intent.getParcelableExtra("BluetoothDevice");
            if (bluetoothDevice == null) {
                return;
            }
            List<String> autoFindDeviceIgnore = MyApplication.getInstance().getAutoFindDeviceIgnore();
            for (String name : autoFindDeviceIgnore) {
                if (name.equals(bluetoothDevice.getDevice().getName())) {
                    return;
                }
            }
            // Devices are told apart by advertised name only, so two devices with the same name
            // share one entry and one dialog at a time.
            int i = 0;
            //已记录过的设备只在未展示时再次展示
            while (i < mAutoFindDevices.size()) {
                if (mAutoFindDevices.get(i).getScanResult().getDevice().getName().equals(bluetoothDevice.getDevice().getName())) {
                    //判断已经展示的状态.如果处于展示的不处理;如果没有处于展示的则展示并改为展示状态
                    for (int j = 0; j < mAutoFindDevices.size(); j++) {
                        AutoFindDeviceStatusBean statusBean = mAutoFindDevices.get(j);
                        if (statusBean.getScanResult().getDevice().getName().equals(bluetoothDevice.getDevice().getName())) {
                            if (!statusBean.isDisplay()) {
                                // The dialog is shown and the entry marked displayed together, so
                                // repeated broadcasts during display are ignored until the dismiss
                                // listener clears the flag.
                                showFindDeviceDialog(bluetoothDevice);
                                statusBean.setDisplay(true);
                            }
                            break;
                        }
                    }
                    // Leaving the loop early keeps i below the list size, which stops the add step
                    // below from running for a known name.
                    break;
                }
                i++;
            }
            //列表里没有该设备时,展示弹窗并加入列表
            if (i == mAutoFindDevices.size()) {
                showFindDeviceDialog(bluetoothDevice);
                mAutoFindDevices.add(new AutoFindDeviceStatusBean(bluetoothDevice, true));
            }
        }
    }

    @SuppressLint("MissingPermission")
    public final void showFindDeviceDialog(ScanResult device) {
        // The dialog gets the current family and room so a device added from it is placed there.
        FindDeviceDialog findDeviceDialog = new FindDeviceDialog(this, device, mFamilyBean, mRoomBean);
        // On dismiss, clears the display flag of the first entry with the same name. This lets the
        // next broadcast for that device show it again.
        findDeviceDialog.setDismissListener(scanResult -> {
            //弹窗销毁后修改列表中对应设备的状态
            for (int i = 0; i < mAutoFindDevices.size(); i++) {
                AutoFindDeviceStatusBean statusBean = mAutoFindDevices.get(i);
                if (statusBean.getScanResult().getDevice().getName().equals(scanResult.getDevice().getName())) {
                    statusBean.setDisplay(false);
                    break;
                }
            }
        });
        new XPopup.Builder(this)
                .asCustom(findDeviceDialog)
                .show();
    }

    /**
     * 判断GPS是否打开,没打开则提示去设置界面打开
     */
    public final void checkGpsEnabled() {
        // On API 29 and above the GPS provider must be on before scanning. For example, SDK_INT 29
        // takes this branch, while 28 goes straight to the Bluetooth step.
        if (Build.VERSION.SDK_INT > 28) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (isGpsEnabled) {
                //开启蓝牙,执行扫描
                startBluetoothAutoFind();
            } else {
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setTitle(getString(R.string.reminder));
                commonDialog.setContent(getString(R.string.network_need_gps_jurisdiction));
                commonDialog.setConfirmStr(getString(R.string.set_up));
                commonDialog.setCancelListener(commonDialog::dismiss);
                // Confirm opens location settings, and the return re-enters checkGpsEnabled
                // through onActivityResult. Cancel only closes the dialog, which ends the chain.
                commonDialog.setConfirmListener(() -> startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS));
                new XPopup.Builder(this)
                        .asCustom(commonDialog)
                        .show();
            }
        } else {
            //开启蓝牙,执行扫描
            startBluetoothAutoFind();
        }
    }

    /**
     * 第一步:检查位置权限
     */
    public final void checkBluetoothPermissions() {
        // 如果要Android12以上版本，则要求位置权限和附近的设备权限
        List<String> permissions = new ArrayList<>();
        // Fine location is always requested. Scan and connect are added from API 31 (S) on.
        // requestBluetoothPermissions builds the same list, so the two must stay in step.
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }
        // The explanation dialog appears only when something is missing; either way the request
        // goes ahead.
        if (!XXPermissions.isGranted(this, permissions)) {
            //第一步先请求位置权限
            permissionDescriptionDialog = new PermissionDescriptionDialog(this);
            permissionDescriptionDialog.setContent(getString(R.string.permission_description_12));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDescriptionDialog)
                    .show();
            requestBluetoothPermissions();
        } else {
            requestBluetoothPermissions();
        }
    }

    public final void requestBluetoothPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Permission.BLUETOOTH_SCAN);
            permissions.add(Permission.BLUETOOTH_CONNECT);
        }
        // LocationPermissionCallback moves on to checkGpsEnabled on a full grant, or offers app
        // settings on denial.
        XXPermissions.with(this)
                .permission(permissions)
                .request(new LocationPermissionCallback(this));

    }

    /**
     * 权限都没有问题,判断蓝牙是否打开,没打开先打开蓝牙开启服务
     */
    @SuppressLint("MissingPermission")
    public final void startBluetoothAutoFind() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the phone has no Bluetooth, so discovery cannot run.
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The user's answer comes back under REQUEST_BLUETOOTH_ENABLE, and onActivityResult
            // starts the service if Bluetooth was turned on.
            startActivityForResult(enabler, REQUEST_BLUETOOTH_ENABLE);
        } else {
            //开启服务
            AutoFindDeviceService autoFindDeviceService = AutoFindDeviceService.INSTANCE;
            if (autoFindDeviceService.checkPermission(this)) {
                autoFindDeviceService.startService();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁广播
        unregisterReceiver(mAutoFindReceiver);
    }
}
