/*
 * Finds nearby TTLock door locks over Bluetooth and adds the chosen one to the family room passed
 * in by the previous screen. loadData starts a chain: the permission check and request, then
 * PermissionCallback, then checkBluetoothEnabled, then the refresh layout's auto refresh, whose
 * listener runs startScan. A timer ends each scan after three seconds and shows the devices
 * collected. Tapping a lock that is in setting mode asks for confirmation, initialises the lock
 * through the SDK and passes its lock data to the presenter, whose success comes back as
 * addElectricSuccess.
 */
package com.calletor.solaiot.module.homepage.electric.add.ttlock;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.ttlock.TTLockBluetoothListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityTtlockSelectDeviceBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.event.ttlock.AddTTLockEvent;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.InitLockCallback;
import com.ttlock.bl.sdk.callback.ScanLockCallback;
import com.ttlock.bl.sdk.entity.LockError;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TTLockSelectDeviceActivity extends BaseMvpActivity<TTLockSelectDeviceContract.View, TTLockSelectDeviceContract.Presenter> implements TTLockSelectDeviceContract.View {

    /**
     * Request codes that let onActivityResult tell a return from the app settings page apart from
     * a return from the system Bluetooth enable prompt.
     */
    public static final int REQUEST_CODE_SETTINGS = 32;
    public static final int REQUEST_CODE_ENABLE_BLUETOOTH = 48;

    /**
     * How long each scan runs before finishScanAfterDelay stops it and publishes the results.
     */
    public static final int SCAN_DELAY_SECONDS = 3;

    public ActivityTtlockSelectDeviceBinding binding;
    public CompositeDisposable disposables;
    /**
     * Devices found in the current scan: emptied when each scan starts, filled by the scan
     * callback and handed to the adapter when the timer fires.
     */
    public List<ExtendedBluetoothDevice> devices;
    public AccountFamilyBean familyBean;
    public RoomBean roomBean;
    public TTLockBluetoothListAdapter adapter;
    /**
     * Explanation dialog shown while permissions are pending; PermissionCallback dismisses it once
     * the request returns.
     */
    public PermissionDescriptionDialog permissionDialog;

    @Override
    public void addElectricSuccess() {
        // Needs familyBean and roomBean from the launching intent; the posted event carries the
        // ids of the room the lock was added to, and then the screen opens MainActivity and closes
        // itself.
        AddTTLockEvent event = new AddTTLockEvent();
        event.setAppFamilyId(familyBean.getAppFamilyId());
        event.setAppFloorId(familyBean.getAppFloorId());
        event.setAppRoomId(roomBean.getAppRoomId());
        EventBus.getDefault().post(event);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public TTLockSelectDeviceContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both beans come from the intent extras and are read later by addLock and
        // addElectricSuccess; if an extra is absent, its field stays null.
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
    }

    @Override
    public void initListener() {
        // Each pull to refresh, and each autoRefresh call made by the Bluetooth steps, starts a
        // new scan.
        binding.refresh.setOnRefreshListener(refreshLayout -> startScan());

        // Only devices in setting mode can be initialised; any other device is reported as already
        // added. The adapter is created in initView, so this must run after initView.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ExtendedBluetoothDevice bean = (ExtendedBluetoothDevice) adapter.getItem(position);
            if (bean.isSettingMode()) {
                showAddConfirm(bean);
            } else {
                showToastShort(getString(R.string.the_lock_has_been_added));
            }
        });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.nearby_door_locks));
    }

    @Override
    public void initView() {
        // Creates the shared state used by the scan and the timer before any listener or scan can
        // touch it.
        disposables = new CompositeDisposable();
        devices = new ArrayList<>();
        adapter = new TTLockBluetoothListAdapter(R.layout.adapter_ttlock_bluetooth_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewTtlockBluetoothList.setAdapter(adapter);
        binding.recyclerViewTtlockBluetoothList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void loadData() {
        // 先判断是否已经获取到权限，如果没获取就从新获取一次，获取到了就进一步判断蓝牙的启用情况
        requestPermissionsIfNeeded();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockSelectDeviceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TTLockSelectDeviceContract.Presenter createPresenter() {
        return new TTLockSelectDevicePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }
        // Stops a scan that may still be running if the screen closes before its timer fires,
        // because the clear above has just disposed that timer.
        stopScan();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 如果是从系统权限设置页面返回
        if (requestCode == REQUEST_CODE_SETTINGS) {
            // 重新检查权限状态并继续启动流程
            requestPermissionsIfNeeded();
        }
        // 如果是从蓝牙启用页面返回
        else if (requestCode == REQUEST_CODE_ENABLE_BLUETOOTH) {
            // 用户是否启用了蓝牙
            if (resultCode == 0) {
                // 用户拒绝开启蓝牙，提示并结束界面
                showToastShort(getString(R.string.failed_to_open_bluetooth));
                finish();
                return;
            }
            // Any result other than 0 (Activity.RESULT_CANCELED) starts the scan through the
            // refresh layout's listener.
            binding.refresh.autoRefresh();
        }
    }

    private void requestBluetoothPermissions() {
        List<String> permissions = new ArrayList<>();
        // Fine location is always requested; on API 31 and above the two runtime Bluetooth
        // permissions are added, so the list has one entry on API 30 and three on API 33.
        permissions.add("android.permission.ACCESS_FINE_LOCATION");

        if (Build.VERSION.SDK_INT >= 31) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }

        // PermissionCallback handles the outcome and either continues to checkBluetoothEnabled or
        // shows the settings dialog.
        XXPermissions.with(this)
                .permission(permissions)
                .request(new PermissionCallback(this));
    }

    /**
     * 检查蓝牙是否已启用，未启用则请求启用
     */
    @SuppressLint("MissingPermission")
    void checkBluetoothEnabled() {
        // 获取蓝牙适配器
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null when the hardware has no Bluetooth, so the screen closes.
        if (bluetoothAdapter == null) {
            // 设备不支持蓝牙
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function));
            finish();
            return;
        }

        if (!bluetoothAdapter.isEnabled()) {
            // 请求启用蓝牙
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The prompt's answer comes back in onActivityResult under
            // REQUEST_CODE_ENABLE_BLUETOOTH.
            startActivityForResult(enableBtIntent, REQUEST_CODE_ENABLE_BLUETOOTH);
        } else {
            // 蓝牙已启用，直接开始扫描
            binding.refresh.autoRefresh();
        }
    }

    /**
     * 检查权限，未获取时显示权限说明，然后请求权限
     */
    private void requestPermissionsIfNeeded() {
        // Builds the same permission list as requestBluetoothPermissions, so the explanation
        // dialog appears only when that request still has something to ask for.
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_FINE_LOCATION");

        if (Build.VERSION.SDK_INT >= 31) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }

        // 仅在需要时显示权限说明对话框
        if (!XXPermissions.isGranted(this, permissions)) {
            // The dialog is kept in permissionDialog so PermissionCallback can dismiss it; the
            // request below runs whether or not the dialog was shown, and its callback drives the
            // next step.
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_10));

            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();
        }

        // 请求权限
        requestBluetoothPermissions();
    }

    private void startScan() {
        // Clearing first makes each refresh show only the locks seen in this scan.
        devices.clear();
        // 开始扫描
        TTLockClient.getDefault().startScanLock(new ScanLockCallback() {
            @Override
            public void onScanLockSuccess(ExtendedBluetoothDevice extendedBluetoothDevice) {
                // 添加到列表, 去重
                for (ExtendedBluetoothDevice bean : devices) {
                    // A device already in the list is skipped, relying on
                    // ExtendedBluetoothDevice.equals to recognise a repeat report.
                    if (bean.equals(extendedBluetoothDevice)) {
                        return;
                    }
                }
                devices.add(extendedBluetoothDevice);
            }

            @Override
            public void onFail(LockError error) {
            }
        });
        // 延迟后停止扫描并更新UI
        finishScanAfterDelay();
    }

    private void stopScan() {
        TTLockClient.getDefault().stopScanLock();
    }

    public final void showAddConfirm(ExtendedBluetoothDevice bean) {
        CommonDialog dialog = new CommonDialog(this);

        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_add_this_device));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                addLock(bean);
            }
        });

        XPopup.Builder builder = new XPopup.Builder(this);
        builder.asCustom(dialog).show();
    }

    public final void fetchTtLockToken(int appFamilyId) {
        // A token JSON cached by an earlier fetch is applied at once, then a fresh token is
        // requested; when it arrives, its raw response replaces the cache and is applied again.
        String json = AppCacheUtils.getInstance().getTtLockToken();
        if (!TextUtils.isEmpty(json)) {
            saveTokenFromJson(json);
        }

        TTLockModel ttLockModel = new TTLockModel();
        ttLockModel.doGetToken(appFamilyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                AppCacheUtils.getInstance().setTtLockToken(data);
                saveTokenFromJson(data);
            }

            @Override
            public void onError(int code, String errorMsg) {

            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

    public final void addLock(ExtendedBluetoothDevice bean) {
        // Without a token the lock is not initialised: a fetch is started and the user is asked to
        // retry, because this call returns before the token arrives.
        if (TextUtils.isEmpty(MyApplication.getInstance().getTtLockToken())) {
            showToastShort(getString(R.string.add_failed_please_click_retry));
            fetchTtLockToken(familyBean.getAppFamilyId());
            return;
        }
        // The loading view covers the SDK's initialisation; onFail hides it again.
        showLoading(getString(R.string.adding_in));
        TTLockClient.getDefault().initLock(bean, new InitLockCallback() {
            @Override
            public void onInitLockSuccess(String lockData) {
                // The lock data from initLock is sent as the recordKey argument, together with the
                // room location, a display name string, the id "TTLock" and the current token.
                presenter.addElectric(familyBean.getAppFamilyId(), familyBean.getAppFloorId(), roomBean.getAppRoomId(),
                        getString(R.string.wi_fi_door_lock), "TTLock", lockData, MyApplication.getInstance().getTtLockToken());
            }

            @Override
            public void onFail(LockError error) {
                showToastShort(TTLockErrorUtils.errorCodeToDesc(TTLockSelectDeviceActivity.this, error.getIntErrorCode()));
                hideLoading();
            }
        });
    }

    // 延迟后停止扫描，结束刷新并显示列表和空数据提示
    public final void finishScanAfterDelay() {
        // The timer ticks on the io scheduler but is observed on the main thread, because the
        // handler touches the refresh layout and the adapter; adding it to disposables lets
        // onDestroy cancel it.
        Disposable disposable = Observable.timer(SCAN_DELAY_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    stopScan();
                    binding.refresh.finishRefresh();
                    adapter.setList(devices);
                    View view = getLayoutInflater().inflate(R.layout.view_adapter_empty_data, binding.recyclerViewTtlockBluetoothList, false);
                    TextView textView = view.findViewById(R.id.tv_empty_tip);
                    textView.setText(getString(R.string.air_condition_controller_no_find_device));
                    // The empty view shows the no-device tip when the scan found nothing.
                    adapter.setEmptyView(view);
                });
        disposables.add(disposable);
    }

    /**
     * Expects the text from aesUtils.decrypt to hold a token object with access_token, uid and
     * pwd, and copies those three values into MyApplication, where addLock reads the token; if
     * parsing throws, nothing is stored.
     */
    public final void saveTokenFromJson(String json) {
        try {
            AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
            JSONObject jsonObject = new JSONObject(aesUtils.decrypt(json));
            JSONObject tokenObject = jsonObject.optJSONObject("token");
            String token = tokenObject.optString("access_token");
            int uid = tokenObject.optInt("uid");
            String pwd = tokenObject.optString("pwd");
            MyApplication.getInstance().setTtLockToken(token);
            MyApplication.getInstance().setTtLockUid(uid);
            MyApplication.getInstance().setTtLockPwd(pwd);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
