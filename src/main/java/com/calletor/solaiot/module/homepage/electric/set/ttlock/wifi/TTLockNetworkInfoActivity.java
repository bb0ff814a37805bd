/*
 * Shows a Wi-Fi door lock's network details and lets the user toggle its Wi-Fi power-saving mode.
 * Details are loaded through the presenter on start, on retry and when a TTLockConfigNetworkEvent
 * arrives, then shown in either the no-network or the have-network layout. A toggle runs as a
 * chain: a reminder dialog, then location and Bluetooth permissions, then a check that Bluetooth
 * is on, then the lock SDK write. The server update is sent only after that write succeeds. The
 * powerSavingMode field is the shared state that drives both the label and the value written.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.wifi;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.ttlock.TTLockDetailBean;
import com.calletor.solaiot.databinding.ActivityTtlockNetworkInfoBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.ttlock.TTLockConfigNetworkEvent;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.SetLockConfigCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.TTLockConfigType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网络信息
 */
public class TTLockNetworkInfoActivity extends BaseMvpActivity<TTLockNetworkInfoContract.View,
        TTLockNetworkInfoContract.Presenter> implements TTLockNetworkInfoContract.View {

    /**
     * Created in setLayoutView, so every view access in the other callbacks depends on that having
     * run first.
     */
    public ActivityTtlockNetworkInfoBinding binding;

    /**
     * These beans are read from the launching Intent in initData and passed on unchanged to
     * TTLockNetworkSetActivity; the family id and electric id identify the lock in every presenter
     * request.
     */
    public AccountFamilyBean accountFamilyBean;//家庭

    public ElectricBean electricBean;//电器

    public RoomBean roomBean;//房间

    /**
     * Supplies getLockData() for the SDK power-saving write in setPowerSavingConfig.
     */
    public TTLockDetailBean ttLockDetailBean;//详情

    /*跳转设置页面的请求码*/
    public static final int appSettingsRequestCode = 32;

    /**
     * Request code for the system Bluetooth-enable prompt; onActivityResult uses it to tell this
     * result apart from the app-settings return (32).
     */
    public static final int bluetoothEnableRequestCode = 48;
    /**
     * Last known mode: 1 is shown as opened, 2 as closed, anything else as unknown; it stays 0
     * until the first successful detail load.
     */
    public int powerSavingMode;

    @Override
    public View setLayoutView() {
        // Inflating here, before the other init callbacks run, is what makes binding non-null for
        // them.
        binding = ActivityTtlockNetworkInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TTLockNetworkInfoContract.Presenter createPresenter() {
        return new TTLockNetworkInfoPresenter();
    }

    @Override
    public TTLockNetworkInfoContract.View createView() {
        return this;
    }

    @Override
    public void initStatusView() {
        // On retry the view switches back to loading and repeats the same detail request that
        // loadData makes.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    presenter.networkDetail(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        Intent intent = getIntent();
        // The keys must match those the caller used; getParcelableExtra returns null for a missing
        // key, and accountFamilyBean and electricBean are dereferenced in loadData.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        ttLockDetailBean = intent.getParcelableExtra("ttlock_detail_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.net_info));
    }

    @Override
    public void initView() {
        // Registration is required for ttLockConfigNetworkEvent to be delivered; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        // The presenter later replaces the loading view with the content, error or no-network
        // view, depending on the outcome.
        showLoadingView();
        presenter.networkDetail(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
    }

    @Override
    public void initListener() {
        initWifiNameClick();
        initSleepModeClick();
        initConfiguredNetworkClick();

        // Subscribes to taps on the sleep-mode row; each tap opens the reminder dialog that starts
        // the toggle chain.
        initSleepModeDialog();
    }

    @Override
    public void networkDetailEmpty() {
        // The presenter calls this for error code 2, after it has already switched to the content
        // view.
        binding.layoutNoNetwork.setVisibility(View.VISIBLE);
        binding.layoutHaveNetwork.setVisibility(View.GONE);
    }

    @Override
    public void networkDetailSuccess(int signalGrade, String wifiName, int powerSavingMode, String mac, int online) {
        binding.layoutNoNetwork.setVisibility(View.GONE);
        binding.layoutHaveNetwork.setVisibility(View.VISIBLE);

        // Stored so that setPowerSavingConfig can write the opposite value later.
        this.powerSavingMode = powerSavingMode;
        binding.tvWifiName.setText(wifiName);
        switch (powerSavingMode) {
            case 1:
                binding.tvSleepMode.setText(getString(R.string.opened));
                break;
            case 2:
                binding.tvSleepMode.setText(getString(R.string.closed));
                break;
            default:
                binding.tvSleepMode.setText(getString(R.string.unknown));
                break;
        }
        binding.tvMac.setText(mac);
        // Only 1 counts as online; every other value, including a missing field, shows offline.
        binding.tvStatus.setText(getString(online == 1 ? R.string.online : R.string.offline));
        // Grades 1 to 3 map to weak, medium and strong signal; for example, 0 from a missing field
        // shows unknown.
        switch (signalGrade) {
            case 1:
                binding.tvSignalValue.setText(getString(R.string.weak_signal));
                break;
            case 2:
                binding.tvSignalValue.setText(getString(R.string.in_the_signal));
                break;
            case 3:
                binding.tvSignalValue.setText(getString(R.string.strong_signal));
                break;
            default:
                binding.tvSignalValue.setText(getString(R.string.unknown));
                break;
        }
    }

    @Override
    public void updateSettingSuccess(int powerSavingMode) {
        // The value arrives already flipped by the presenter, so the next toggle writes the
        // opposite again.
        this.powerSavingMode = powerSavingMode;
        binding.tvSleepMode.setText(getString(powerSavingMode == 1 ? R.string.opened : R.string.closed));
    }

    @SuppressLint("CheckResult")
    public final void initWifiNameClick() {
        // throttleFirst drops repeated taps within one second, so a double tap starts only one
        // setup screen.
        RxView.clicks(binding.layoutWifiName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(TTLockNetworkInfoActivity.this, TTLockNetworkSetActivity.class);
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    intent.putExtra("ttlock_detail_bean", ttLockDetailBean);
                    startActivity(intent);
                });
    }

    @SuppressLint("CheckResult")
    public final void initSleepModeClick() {
        RxView.clicks(binding.layoutSleepMode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                });
    }

    @SuppressLint("CheckResult")
    public final void initConfiguredNetworkClick() {
        RxView.clicks(binding.btnConfiguredNetwork)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Opens the same setup screen with the same four extras as the Wi-Fi name row.
                    Intent intent = new Intent(TTLockNetworkInfoActivity.this, TTLockNetworkSetActivity.class);
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    intent.putExtra("ttlock_detail_bean", ttLockDetailBean);
                    startActivity(intent);
                });
    }

    @SuppressLint("CheckResult")
    public final void initSleepModeDialog() {
        RxView.clicks(binding.layoutSleepMode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    CommonDialog commonDialog = new CommonDialog(TTLockNetworkInfoActivity.this);
                    commonDialog.setTitle(getString(R.string.reminder));
                    commonDialog.setContent(getString(R.string.unable_to_operate_when_wifi_is_in_sleep_mode));

                    // Confirming does not toggle directly; it first runs the permission request.
                    commonDialog.setConfirmListener(new ConfirmPermissionListener(TTLockNetworkInfoActivity.this));

                    new XPopup.Builder(TTLockNetworkInfoActivity.this)
                            .asCustom(commonDialog)
                            .show();
                });

    }

    /**
     * Static, so it holds the activity only through this explicit field rather than through an
     * implicit outer reference.
     */
    private static class ConfirmPermissionListener implements CommonDialog.ConfirmListener {

        private final TTLockNetworkInfoActivity activity;

        public ConfirmPermissionListener(TTLockNetworkInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void confirmDialog() {
            requestPermissions(activity);
        }
    }

    /**
     * Static entry point so the dialog listener can reach the private requestBluetoothPermissions.
     */
    public static void requestPermissions(TTLockNetworkInfoActivity activity) {
        activity.requestBluetoothPermissions();
    }

    /**
     * 位置权限申请回调
     */
    private static class LocationPermissionCallback implements OnPermissionCallback {

        private final TTLockNetworkInfoActivity activity;

        public LocationPermissionCallback(TTLockNetworkInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDenied(@NonNull List<String> permissions, boolean never) {
            // Offers a shortcut to this app's system settings page; returning from it with code 32
            // makes onActivityResult request the permissions again.
            CommonDialog commonDialog = new CommonDialog(activity);
            commonDialog.setTitle(activity.getString(R.string.reminder));
            commonDialog.setContent(activity.getString(R.string.door_lock_equipment_requires_location_permission));
            commonDialog.setConfirmStr(activity.getString(R.string.set_up));
            commonDialog.setConfirmListener(() -> {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, appSettingsRequestCode);
            });
            new XPopup.Builder(activity).asCustom(commonDialog).show();
        }

        @Override
        public void onGranted(@NonNull List<String> permissions, boolean all) {
            // A partial grant stops the chain with a toast; only a full grant moves on to the
            // Bluetooth check.
            if (all) {
                proceedAfterPermission(activity);
            } else {
                activity.showToastShort(activity.getString(R.string.some_permissions_not_granted));
            }
        }
    }

    /**
     * Static bridge so the callback can reach the private checkBluetoothEnabled.
     */
    public static void proceedAfterPermission(TTLockNetworkInfoActivity activity) {
        activity.checkBluetoothEnabled();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from settings re-runs the permission request rather than assuming the user
        // granted anything.
        if (requestCode == appSettingsRequestCode) {
            requestBluetoothPermissions();
        } else if (requestCode == bluetoothEnableRequestCode) {
            // RESULT_CANCELED means the user declined the enable prompt; any other result goes on
            // to the lock write.
            if (resultCode == RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth));
            } else {
                setPowerSavingConfig();
            }
        }
    }

    /**
     * Writes the opposite of the current mode over Bluetooth, then reports it to the server. For
     * example, powerSavingMode 1 sends false, while 2 or 0 sends true.
     */
    public final void setPowerSavingConfig(){
        showLoading(getString(R.string.setting_up));
        TTLockClient.getDefault().setLockConfig(
                TTLockConfigType.WIFI_LOCK_POWER_SAVING_MODE,
                powerSavingMode != 1,
                ttLockDetailBean.getLockData(),
                new SetLockConfigCallback() {
                    @Override
                    public void onFail(LockError error) {
                        // Only the failure path hides the loading dialog here; on success it stays
                        // up until the presenter's endRequest hides it.
                        hideLoading();
                        showToastShort(getString(R.string.setting_failed) + "," + TTLockErrorUtils.errorCodeToDesc(TTLockNetworkInfoActivity.this, error.getIntErrorCode()));
                    }

                    @Override
                    public void onSetLockConfigSuccess(TTLockConfigType configType) {
                        // Passes the current, unflipped mode together with the fixed values 1 and
                        // 10; the presenter derives the new mode from it.
                        presenter.updateSetting(
                                accountFamilyBean.getAppFamilyId(),
                                electricBean.getElectricId(),
                                1,
                                10,
                                powerSavingMode
                        );
                    }
                });
    }

    private void requestBluetoothPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        // BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist only from Android 12 (API 31, S), so they are
        // added on those versions only; location is requested on all versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }
        XXPermissions.with(this)
                .permission(permissions)
                .request(new LocationPermissionCallback(this));
    }

    @SuppressLint("MissingPermission")
    private void checkBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on hardware without Bluetooth, which ends the chain with
        // a toast.
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
        } else {
            if (!bluetoothAdapter.isEnabled()) {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The system prompt's outcome returns through onActivityResult with code 48.
                startActivityForResult(enableBtIntent, bluetoothEnableRequestCode);
            } else {
                setPowerSavingConfig();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ttLockConfigNetworkEvent(TTLockConfigNetworkEvent event) {
        // Reloads the details after the network is reconfigured; unlike loadData, it does not show
        // the loading view first.
        presenter.networkDetail(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
    }

}
